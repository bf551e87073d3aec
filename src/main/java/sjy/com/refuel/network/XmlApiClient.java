package sjy.com.refuel.network;

import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.y;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public class XmlApiClient {
    private static ApiService apiService;

    private XmlApiClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.a(HttpLoggingInterceptor.Level.NONE);

        y.a clientBuilder = new y.a();
        clientBuilder.a(loggingInterceptor);
        apiService = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10/")
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(clientBuilder.a())
                .build()
                .create(ApiService.class);

    }
    public static ApiService getService() {
        if (apiService==null){
            synchronized (XmlApiClient.class){
                if (apiService==null){

                    new XmlApiClient();
                }
            }
        }

        return apiService;
    }

}
