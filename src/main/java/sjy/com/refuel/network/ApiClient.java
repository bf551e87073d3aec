/*
 * Builds one shared Retrofit ApiService on first use and returns that same instance afterwards.
 * The base URL is chosen from environment, and the refuel.server property can replace it. The
 * service gets a Gson converter that carries the login reply adapter, an RxJava 2 call adapter,
 * and an OkHttp client that runs TokenInterceptor on every request.
 */
package sjy.com.refuel.network;

import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import com.common.global.AppGlobal;

public class ApiClient {

    private static ApiService apiService;

    private static Retrofit.Builder retrofitBuilder;
    /**
     * Read only when getService first builds the service. It must be exactly "Dev" or "pro", and
     * changing it later has no effect because the built service stays cached.
     */
    public static String environment="pro";
    /** 设置：系统属性 refuel.server，服务器根地址如 http://127.0.0.1:8765/ ；未设时用各处代码自己的地址 */
    public static final String SERVER_PROPERTY = "refuel.server";

    /** 设置了 refuel.server 时返回它（以 / 结尾），否则返回 own（代码原来的地址） */
    public static String server(String own) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return own;
        }
        // Retrofit rejects a base URL whose path does not end in a slash, so one is added when it
        // is missing.
        return server.endsWith("/") ? server : server + "/";
    }

    public static ApiService getService() {
        if (apiService==null){
            switch (environment) {
                case "Dev":
                    retrofitBuilder= new Retrofit.Builder().baseUrl(server("http://203.0.113.10/"));
                    break;
                case "pro":
                    retrofitBuilder=
                     new Retrofit.Builder().baseUrl(server("https://api.service.example/"));
                    break;
            }
            apiService=retrofitBuilder.client(buildHttpClient())
                    .addConverterFactory(GsonConverterFactory.create(buildGson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);

        }

        return apiService;
    }


    // 登录回复按原样留给 AppGlobal，两代 RetLogin 由同一份回复得出
    private static Gson buildGson() {
        return new GsonBuilder().registerTypeAdapterFactory(AppGlobal.LOGIN_REPLY).create();
    }

    private static OkHttpClient buildHttpClient() {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(loggingInterceptor);
        // Runs after the logging interceptor, so that interceptor would see each URL before
        // session_token and t are added.
        clientBuilder.addInterceptor(new TokenInterceptor());
        // Only the connect timeout is shortened; read and write timeouts keep OkHttp's defaults.
        clientBuilder.connectTimeout(5, TimeUnit.SECONDS);

        return clientBuilder.build();
    }
}
