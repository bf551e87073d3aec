package sjy.com.refuel.network;

import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.y;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static ApiService apiService;

    private static Retrofit.Builder retrofitBuilder;
    public static String environment="pro";
    public static ApiService getService() {
        if (apiService==null){
            switch (environment) {
                case "Dev":
                    retrofitBuilder= new Retrofit.Builder().baseUrl(("http://203.0.113.10/"));
                    break;
                case "pro":
                    retrofitBuilder=
                     new Retrofit.Builder().baseUrl("https://api.service.example/");
                    break;
            }
            apiService=retrofitBuilder.client(buildHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);

        }

        return apiService;
    }


    private static y buildHttpClient() {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor().a(HttpLoggingInterceptor.Level.NONE);

        y.a clientBuilder = new y.a();
        clientBuilder.a(loggingInterceptor);
        clientBuilder.a(new TokenInterceptor());
        clientBuilder.a(5, TimeUnit.SECONDS);

        return clientBuilder.a();
    }
}
