/*
 * Rewrites each outgoing request's URL so it carries session_token and a fresh random t, keeping
 * the method and body unchanged.
 */
package sjy.com.refuel.network;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import sjy.com.refuel.global.RefuelAppication;

public class TokenInterceptor implements Interceptor {
    // 为每个请求追加 session_token 和随机参数 t
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // a request that names its token (logging out, after the user is cleared) keeps it
        String token = request.url().queryParameter("session_token");
        // setQueryParameter replaces any existing session_token, while t is appended.
        // (int)(Math.random()*1000000) lies in 0..999999; for example, 0.4237 gives 423700.
        HttpUrl.Builder builder=request.url().newBuilder().scheme(request.url().scheme()).host(request.url().host())
                .setQueryParameter("session_token", token != null ? token : RefuelAppication.sessionToken())
                .addQueryParameter("t",(int) (Math.random() * 1000000)+"");

        return chain.proceed(request.newBuilder().method(request.method(),request.body()).url(builder.build()).build());
    }


}
