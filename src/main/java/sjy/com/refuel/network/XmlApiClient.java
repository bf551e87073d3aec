/*
 * Lazily builds a second ApiService that decodes replies as XML through SimpleXml instead of Gson.
 * Its client has no TokenInterceptor, so its requests carry no session_token or t. Its base URL is
 * fixed but can still be replaced through ApiClient.server.
 */
package sjy.com.refuel.network;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public class XmlApiClient {
    private static ApiService apiService;

    /**
     * The constructor's only effect is to fill the static apiService field; getService discards
     * the instance itself.
     */
    private XmlApiClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(loggingInterceptor);
        apiService = new Retrofit.Builder()
                .baseUrl(ApiClient.server("http://203.0.113.10/"))
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(clientBuilder.build())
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
