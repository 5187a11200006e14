/*
 * Gives typed access to the private "share_data" SharedPreferences file, and keeps the logged-in
 * user with the Hawk library. putValue and getValue pick the typed editor or getter from the
 * runtime type of the value or of the default. Writes go through ApplyHelper, which applies
 * asynchronously when Editor.apply exists and commits otherwise. saveUserInfo and loadUserInfo
 * keep the user entity, its token and a circle flag under fixed Hawk keys.
 */
package com.jaltevex.mengyy.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.jaltevex.mengyy.module.bean.UserInfoEntity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class SharedPrefUtil {
    public static final String SHARE_DATA_NAME = "share_data";

    /**
     * value must be non-null, because a null fails every instanceof check and reaches toString.
     * Any other type is stored as its string form, e.g. the Double 1.5 is saved as "1.5" and has
     * to be read back with a String default.
     */
    public static void putValue(Context context,String key, Object value){
        SharedPreferences spf = context.getSharedPreferences(SHARE_DATA_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        if(value instanceof String){
            editor.putString(key,(String)value);
        }else if(value instanceof Integer){
            editor.putInt(key,(int)value);
        }else if(value instanceof Boolean){
            editor.putBoolean(key,(boolean)value);
        }else if(value instanceof Float){
            editor.putFloat(key,(float)value);
        }else if(value instanceof Long){
            editor.putLong(key,(long)value);
        }else{
            editor.putString(key,value.toString());
        }
        ApplyHelper.applyOrCommit(editor);
    }

    /**
     * The type of the default picks the getter, so it must match how the value was stored; reading
     * an int key with a String default makes SharedPreferences throw ClassCastException. A null
     * default, or an unsupported type such as Double, returns null without reading.
     */
    public static Object getValue(Context context, String key, Object defaultValue){
        SharedPreferences spf = context.getSharedPreferences(SHARE_DATA_NAME,Context.MODE_PRIVATE);
        if(defaultValue instanceof String){
            return spf.getString(key,(String)defaultValue);
        }else if(defaultValue instanceof Integer){
            return spf.getInt(key,(int)defaultValue);
        }else if(defaultValue instanceof Boolean){
            return spf.getBoolean(key,(boolean)defaultValue);
        }else if(defaultValue instanceof Float){
            return spf.getFloat(key,(float) defaultValue);
        }else if(defaultValue instanceof Long){
            return spf.getLong(key,(Long)defaultValue);
        }else{
            return null;
        }
    }

    public static void remove(Context context, String key){
        SharedPreferences spf = context.getSharedPreferences(SHARE_DATA_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.remove(key);
        ApplyHelper.applyOrCommit(editor);
    }

    public static void clear(Context context){
        SharedPreferences spf = context.getSharedPreferences(SHARE_DATA_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.clear();
        ApplyHelper.applyOrCommit(editor);
    }

    public static boolean contains(Context context, String key){
        SharedPreferences spf = context.getSharedPreferences(SHARE_DATA_NAME,Context.MODE_PRIVATE);
        return spf.contains(key);
    }

    public static Map<String,?> getAll(Context context){
        SharedPreferences spf = context.getSharedPreferences(SHARE_DATA_NAME,Context.MODE_PRIVATE);
        // Returns every entry in the file; the returned map must not be modified.
        return spf.getAll();
    }

    public static void saveUserInfo(UserInfoEntity info) {
        // The token is also stored on its own under a separate key.
        com.orhanobut.hawk.Hawk.put("hawk_user_token",info.getToken());
        // Copies the push token into userToken before the entity is stored, so the loaded info
        // carries it as userToken.
        info.setUserToken(info.getPushToken());
        com.orhanobut.hawk.Hawk.put("hawk_user_info",info);
        // Only bizState "1" writes the circle flag, and the value stored is the token; any other
        // state leaves an earlier flag in place.
        if ("1".equals(info.getBizState())) {
            //标记已有圈子
            com.orhanobut.hawk.Hawk.put("hawk_has_circle",info.getToken());
        }
    }

    public static UserInfoEntity loadUserInfo(){
        // Falls back to a new empty UserInfoEntity when nothing is stored under the key.
        return com.orhanobut.hawk.Hawk.get("hawk_user_info",new UserInfoEntity());
    }

    private static class ApplyHelper{
        /**
         * Looked up once when the class loads; null means Editor has no apply method.
         */
        private static final Method applyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                Class<SharedPreferences.Editor> cls = SharedPreferences.Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException unused) {

            }

            return null;
        }

        public static void applyOrCommit(SharedPreferences.Editor editor) {
            if (applyMethod != null) {
                try {
                    // apply updates memory at once and writes to disk in the background; any
                    // reflection failure falls through to commit.
                    applyMethod.invoke(editor);
                    return;
                } catch (InvocationTargetException ie) {
                    // fallthrough
                } catch (IllegalAccessException ie) {
                    // fallthrough
                } catch (IllegalArgumentException ie) {
                    // fallthrough
                }
            }
            // Reached only when apply is missing or calling it threw; commit writes synchronously.
            editor.commit();
        }
    }
}
