/*
 * Builds and hands out one shared Retrofit instance whose OkHttp client keeps a disk cache and
 * sends every call through cacheControlInterceptor. getRetrofit creates it lazily under the class
 * lock. setBaseUrl swaps the address and clears the instance, so the next getRetrofit call
 * rebuilds it. The interceptor asks NetUtil about connectivity: offline requests are forced to the
 * cache, online ones get the Myencrypt and Mytime headers, and either way the response's
 * Cache-Control is rewritten so the cache can serve it later.
 */
package com.my.meiyouapp.http;

import com.my.meiyouapp.common.BaseApplication;
import com.my.meiyouapp.utils.NetUtil;

import java.io.File;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {

    /**
     * Volatile so the unlocked null check in getRetrofit sees a fully built instance. Null means
     * the next getRetrofit call builds one.
     */
    private static volatile Retrofit retrofit = null;
    /** 接口地址：默认是线上地址，系统属性 meiyou.baseUrl 或 setBaseUrl 可指向别的服务器（如本机的替身服务）。 */
    private static volatile String baseUrl = System.getProperty("meiyou.baseUrl", "https://www.api.example/index.php/shopapi/");
    /**
     * Connectivity is checked again after proceed, so if the link drops mid-call the response
     * still gets the offline cache headers.
     */
    private static final Interceptor cacheControlInterceptor = chain -> {
            Request request;
            //没网，设置从缓存中获取
            if (!NetUtil.isNetWorkConnected()) {
                request = chain.request().newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
            } else {//有网
                request = chain.request().newBuilder()
                        .addHeader("Myencrypt", NetUtil.getNetWorkHeader())
                        .addHeader("Mytime", String.valueOf(NetUtil.getSecondTimestamp(new Date())))
                        .build();
            }
            final Response response = chain.proceed(request);
            Response response1;
            if (NetUtil.isNetWorkConnected()) {
                String cacheControl = request.cacheControl().toString();
                response1 = response.newBuilder()
                        .header("Cache-Control", cacheControl)
                        .removeHeader("Pragma")
                        .build();
            } else {
                // 60 * 60 * 24 * 7 = 604800 seconds, so cached data up to one week past expiry may
                // be served offline.
                int maxStale = 60 * 60 * 24 * 7;
                response1 = response.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .removeHeader("Pragma")
                        .build();
            }
            return response1;
    };

    /**
     * Needs BaseApplication.appContext set before the first call. The cache holds up to 1024 *
     * 1024 * 50 = 52428800 bytes under HttpCache. The second null check stops two racing threads
     * from building two clients.
     */
    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            synchronized (RetrofitFactory.class) {
                if (retrofit == null) {
                    //指定缓存路径
                    final Cache cache = new Cache(new File(BaseApplication.appContext.getCacheDir(), "HttpCache"), 1024 * 1024 * 50);
                    OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
                            .cache(cache)
                            .addInterceptor(cacheControlInterceptor)
                            .connectTimeout(25L, TimeUnit.SECONDS)
                            .readTimeout(15L, TimeUnit.SECONDS)
                            .writeTimeout(15L, TimeUnit.SECONDS)
                            .retryOnConnectionFailure(true);
                    retrofit = new Retrofit.Builder()
                            .baseUrl(baseUrl)
                            .client(okHttpClientBuilder.build())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build();
                }
            }
        }
        return retrofit;
    }

    /**
     * Uses the same class lock as the build in getRetrofit, so a reset cannot land mid-build.
     * Retrofit instances already handed out keep the old URL, and Retrofit rejects a base URL
     * whose path lacks a trailing slash at the next build.
     */
    public static synchronized void setBaseUrl(String url) {
        baseUrl = url;
        retrofit = null;
    }

}
