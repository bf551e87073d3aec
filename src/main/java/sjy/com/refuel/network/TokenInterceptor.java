package sjy.com.refuel.network;

import java.io.IOException;

import okhttp3.aa;
import okhttp3.ac;
import okhttp3.u;
import okhttp3.v;

import sjy.com.refuel.global.RefuelAppication;

public class TokenInterceptor implements v {
    // 为每个请求追加 session_token 和随机参数 t
    @Override
    public ac intercept(v.a chain) throws IOException {
        aa request = chain.request();
        u.a builder=request.a().o().a(request.a().b()).d(request.a().f())
                .a("session_token",RefuelAppication.currentUser==null?"":RefuelAppication.currentUser.getSession_token())
                .a("t",(int) (Math.random() * 1000000)+"");

        return chain.proceed(request.e().a(request.b(),request.d()).a(builder.c()).a());
    }


}
