/*
 * OkHttp interceptor that adds an Authorization header to every request, computed again on each
 * call by AESCrypt.encrypt from the two constant strings below.
 */
package com.pelravo.srfinder.api;

import java.io.IOException;
import java.security.GeneralSecurityException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {

    private final static String SECRET = "YOUR_SECRET";
    private final static String ACCESS_TOKEN ="YOUR_ACCESS_TOKEN";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String hash_key = null;
        try {
            hash_key = AESCrypt.encrypt(ACCESS_TOKEN, SECRET);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        // newBuilder copies the original request, so the header is added without changing the
        // request held by the chain.
        Request newRequest = request.newBuilder()
                .addHeader("Authorization", hash_key)
                .build();

        return chain.proceed(newRequest);
    }
}
