/*
 * Serializes objects to JSON through one lazily created Gson instance shared by both methods. The
 * JSON is returned either as a plain string or wrapped in an OkHttp request body typed as UTF-8
 * JSON.
 */
package com.jaltevex.mengyy.util;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GsonUtil {

    private static Gson gson;
    public static RequestBody toJsonRequestBody(Map<String,Object> map){
        if (gson==null){
            gson=new Gson();
        }
        String mapToJson = gson.toJson(map);
        return RequestBody.
                create(MediaType.parse("application/json;charset=UTF-8"), mapToJson);
    }

    public static String toJson(Object src) {
        if (gson==null){
            gson=new Gson();
        }
        return gson.toJson(src);
    }

}
