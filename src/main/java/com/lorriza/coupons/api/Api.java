/*
 * Builds one shared Retrofit service and keeps handing it out until the configured server address
 * changes. getDefault compares the current AppConfig address with the one the service was last
 * built for. On first use, or when they differ, it builds an OkHttp client with 15-second timeouts
 * and a header-adding interceptor. It then builds a Retrofit instance that parses replies with
 * Gson and returns RxJava Observables. The two static fields are read and written together under
 * the class lock.
 */
package com.lorriza.coupons.api;

import com.lorriza.coupons.appconfig.AppConfig;
import com.lorriza.coupons.util.SharedPrefsUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit access to the app's server. The service is built for AppConfig.getBaseUrl() and built
 * again when that address changes; every request carries the saved token in the "token" header.
 */
public class Api {

    /**
     * The cached service and the base URL it was built with; only getDefault changes them, and it
     * changes both together.
     */
    private static ApiService apiService;
    private static String apiBaseUrl;

    /**
     * Synchronized so that two threads that both see a changed address cannot build two services
     * at once or leave the fields out of step.
     */
    public static synchronized ApiService getDefault(int hostType) {
        String baseUrl = AppConfig.getBaseUrl();
        if (apiService == null || !baseUrl.equals(apiBaseUrl)) {
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            // The token is read on each request, not when the client is built, so
                            // a later sign-in or sign-out takes effect without rebuilding the
                            // service.
                            Request request = chain.request().newBuilder()
                                    .header("token", "" + SharedPrefsUtils.getValue("UserTOKEN"))
                                    .build();
                            return chain.proceed(request);
                        }
                    })
                    .build();
            apiService = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            // Set only after the build returns. If Retrofit rejects the address and throws,
            // apiService and apiBaseUrl keep their old values and the next call tries again.
            apiBaseUrl = baseUrl;
        }
        return apiService;
    }

    /**
     * The replies are always read fresh from the server.
     */
    public static String getCacheControl() {
        return "no-cache";
    }
}
