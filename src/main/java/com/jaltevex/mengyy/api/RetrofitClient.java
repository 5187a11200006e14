/*
 * Builds one shared OkHttp/Retrofit stack and hands out ApiService proxies from it. getApiService
 * builds a RetrofitClient on first use. Its constructor creates the OkHttpClient once, with a disk
 * cache and a 15-second connect timeout, then binds a Retrofit to API_BASE_URL with RxJava2 call
 * adapters and Gson conversion. Every call passes through headerInterceptor, which stamps token
 * and device headers, optionally logs, forces cache reads when offline and rewrites Cache-Control
 * on responses so the cache can serve them. MyApp.getInstance() must already return the
 * application before the first call.
 */
package com.jaltevex.mengyy.api;

import com.orhanobut.hawk.Hawk;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.ApiHeaders;
import com.jaltevex.mengyy.app.MyApp;
import com.jaltevex.mengyy.util.LogUtils;
import com.jaltevex.mengyy.util.NetworkUtil;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 统一创建Api链接
 */
public class RetrofitClient {

    public static final int CACHE_MAX_AGE_SECONDS = 60;
    /**
     * 60*60*24 = 86,400 seconds per day, times 7 = 604,800 seconds. Offline, cached responses up
     * to a week old may be served.
     */
    public static final int CACHE_MAX_STALE_SECONDS = 60*60*24*7;
    public static final String CACHE_CONTROL_MAX_AGE_PREFIX = "Cache-Control: public, max-age=";
    public static final String CACHE_CONTROL_OFFLINE_VALUE = "only-if-cached, max-stale=" + CACHE_MAX_STALE_SECONDS;
    public static final String CACHE_CONTROL_NO_CACHE_VALUE = "max-age=0";

    /**
     * Assigned as a side effect of the constructor. getApiService checks this field, not an
     * instance, to decide whether to build.
     */
    private static Retrofit retrofit;
    private static OkHttpClient okHttpClient;

    /**
     * Registered as both an application and a network interceptor, so it runs once per call and
     * again for each network request that call makes.
     */
    private Interceptor headerInterceptor = new Interceptor() {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();

            // header() replaces any same-named header already copied from the original request.
            // The token falls back to an empty string, so x-token is always sent, even before
            // login.
            Request.Builder requestBuilder = request.newBuilder()
                    .headers(request.headers())
                    .header("x-token", Hawk.get("hawk_user_token", ""))
                    .header("x-client", ApiHeaders.getDefaultPlatform())
                    .header("x-system", ApiHeaders.getDeviceId())
                    .header("x-sysversion", ApiHeaders.getChannel())
                    .header("x-device", ApiHeaders.getOsVersion())
                    .header("x-nettype", ApiHeaders.getNetworkType())
                    .header("x-area", ApiHeaders.getUserAgent())
                    .header("x-channel", ApiHeaders.getDefaultChannel())
                    .header("x-version", ApiHeaders.getLanguage())
                    .header("x-longlat", ApiHeaders.getRegion())
                    .header("x-adv", ApiHeaders.getDefaultFlag())
                    .method(request.method(), request.body());

            request = requestBuilder.build();

            if(ApiConfig.httpLogEnabled) {
                // headers carry the user token, so they are not logged
                LogUtils.log("HTTP", "url:" + request.url() + " conn:" + chain.connection());
            }

            // FORCE_CACHE makes OkHttp answer only from the disk cache. With no cached entry, the
            // call fails with a 504 response instead of touching the network.
            if (!NetworkUtil.isNetworkAvailable()) {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
            }

            Response response = chain.proceed(request);

            if(ApiConfig.httpLogEnabled && !"gzip".equalsIgnoreCase(response.header("Content-Encoding"))) {
                // string() consumes the one-shot body stream, so the response is rebuilt below
                // with a new body holding the same text and content type. Without that, callers
                // would receive an already-drained body.
                String responseResult = response.body().string();
                LogUtils.log("HTTP", responseResult);

                MediaType contentType = response.body().contentType();
                ResponseBody responseBody = ResponseBody.create(contentType, responseResult);
                response = response.newBuilder().body(responseBody).build();
            }

            if (NetworkUtil.isNetworkAvailable()) {
                String cacheControl = request.cacheControl().toString();
                return response.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", cacheControl)
                        .build();
            }else {
                return response.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + CACHE_MAX_STALE_SECONDS)
                        .build();
            }
        }
    };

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
        // The client is built only once. The interceptor it registers belongs to the first
        // RetrofitClient instance, and later instances reuse that client.
        if(okHttpClient == null) {
            synchronized (RetrofitClient.class) {
                if(okHttpClient == null) {
                    // 1024*1024*100 = 104,857,600 bytes, a 100 MiB cache kept in "HttpCache" under
                    // the app cache directory.
                    okhttp3.Cache cache = new okhttp3.Cache(new File(MyApp.getInstance().getCacheDir(), "HttpCache"), 1024*1024*100);

                    okHttpClient = new OkHttpClient.Builder()
                            .cache(cache)
                            .addInterceptor(headerInterceptor)
                            .addNetworkInterceptor(headerInterceptor)
                            .retryOnConnectionFailure(true)
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
    }

    private static RetrofitClient createInstance() {
        return new RetrofitClient();
    }

    /**
     * The Retrofit instance is built only while retrofit is still null. Each call then returns a
     * fresh proxy from retrofit.create backed by the shared client.
     */
    public static ApiService getApiService() {
        if(retrofit == null) createInstance();
        return retrofit.create(ApiService.class);
    }
}
