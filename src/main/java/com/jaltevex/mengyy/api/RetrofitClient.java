package com.jaltevex.mengyy.api;

import com.a.a.h;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.ApiHeaders;
import com.jaltevex.mengyy.app.MyApp;
import com.jaltevex.mengyy.util.LogUtils;
import com.jaltevex.mengyy.util.NetworkUtil;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.ab;
import okhttp3.ad;
import okhttp3.ae;
import okhttp3.d;
import okhttp3.w;
import okhttp3.x;
import okhttp3.z;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 统一创建Api链接
 */
public class RetrofitClient {

    public static final int CACHE_MAX_AGE_SECONDS = 60;
    /**
     * 60*60*24*7 = 604,800 seconds, which is one week. The offline Cache-Control in the
     * interceptor uses the same value.
     */
    public static final int CACHE_MAX_STALE_SECONDS = 60*60*24*7;
    public static final String CACHE_CONTROL_MAX_AGE_PREFIX = "Cache-Control: public, max-age=";
    public static final String CACHE_CONTROL_OFFLINE_VALUE = "only-if-cached, max-stale=" + CACHE_MAX_STALE_SECONDS;
    public static final String CACHE_CONTROL_NO_CACHE_VALUE = "max-age=0";

    private static Retrofit retrofit;
    private static z okHttpClient;

    /**
     * Runs for every call: it adds the token and device headers, rebuilds the request when
     * offline, optionally logs, and then rewrites the response's Cache-Control.
     */
    private w headerInterceptor = new w() {
        @Override
        public ad intercept(w.a chain) throws IOException {
            ab request = chain.request();

            ab.a requestBuilder = request.f()
                    .a(request.c())
                    .a("x-token", (String)h.b("hawk_user_token", ""))
                    .a("x-client", ApiHeaders.getDefaultPlatform())
                    .a("x-system", ApiHeaders.getDeviceId())
                    .a("x-sysversion", ApiHeaders.getChannel())
                    .a("x-device", ApiHeaders.getOsVersion())
                    .a("x-nettype", ApiHeaders.getNetworkType())
                    .a("x-area", ApiHeaders.getUserAgent())
                    .a("x-channel", ApiHeaders.getDefaultChannel())
                    .a("x-version", ApiHeaders.getLanguage())
                    .a("x-longlat", ApiHeaders.getRegion())
                    .a("x-adv", ApiHeaders.getDefaultFlag())
                    .a(request.b(), request.d());

            request = requestBuilder.d();

            if(ApiConfig.httpLogEnabled) {
                // headers carry the user token, so they are not logged
                LogUtils.log("HTTP", "url:" + request.a() + " conn:" + chain.connection());
            }

            // The offline request is rebuilt from the request that already carries the added
            // headers, so those headers are kept.
            if (!NetworkUtil.isNetworkAvailable()) {
                request = request.f()
                        .a(d.b)
                        .d();
            }

            ad response = chain.proceed(request);

            // A response body can be read only once. After logging, a new body is built from the
            // same string and content type.
            if(ApiConfig.httpLogEnabled) {
                String responseResult = response.h().string();
                LogUtils.log("HTTP", responseResult);

                x contentType = response.h().contentType();
                ae responseBody = ae.create(contentType, responseResult);
                response = response.i().a(responseBody).a();
            }

            if (NetworkUtil.isNetworkAvailable()) {
                String cacheControl = request.g().toString();
                return response.i()
                        .b("Pragma")
                        .a("Cache-Control", cacheControl)
                        .a();
            }else {
                return response.i()
                        .b("Pragma")
                        .a("Cache-Control", "public, only-if-cached, max-stale=" + CACHE_MAX_STALE_SECONDS)
                        .a();
            }
        }
    };

    /**
     * The instance itself is discarded. Construction exists to fill the static retrofit field,
     * which getApiService then reads.
     */
    private RetrofitClient() {
        initHttpClient();

        retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.API_BASE_URL)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    private void initHttpClient() {
        // The client is built once and shared. The second null check inside the lock stops two
        // threads from both building it.
        if(okHttpClient == null) {
            synchronized (RetrofitClient.class) {
                if(okHttpClient == null) {
                    // The size argument works out to 1024*1024*100 = 104,857,600.
                    okhttp3.c cache = new okhttp3.c(new File(MyApp.getInstance().getCacheDir(), "HttpCache"), 1024*1024*100);

                    okHttpClient = new z.a()
                            .a(cache)
                            .a(headerInterceptor)
                            .b(headerInterceptor)
                            .c(true)
                            .a(15, TimeUnit.SECONDS)
                            .c();
                }
            }
        }
    }

    private static RetrofitClient createInstance() {
        return new RetrofitClient();
    }

    public static ApiService getApiService() {
        if(retrofit == null) createInstance();
        // Each call creates a new service proxy from the shared Retrofit instance.
        return retrofit.create(ApiService.class);
    }
}
