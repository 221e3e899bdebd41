/*
 * OkHttp interceptor that lets each request run through the rest of the chain and then logs one
 * summary block: method, status code, url, elapsed time, request headers, request body and the
 * full response body. The response is returned as is, so callers still read its body after the
 * logging.
 */
package com.talsaren.zhenhaowan.retrofit;

import android.util.Log;

import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

public class LogInterceptor implements Interceptor {
    private static final String TAG = "LogInterceptor";
    private static final Charset UTF8 = Charset.forName("UTF-8");


    public LogInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Log.d(TAG, "before chain,request()");
        Request request = chain.request();
        long t1 = System.nanoTime();
        Response response = chain.proceed(request);
        long t2 = System.nanoTime();
        // Converts elapsed nanoseconds to milliseconds: a call taking 2,500,000 ns logs 2.5.
        double time = (double) (t2 - t1) / 1000000.0D;
        String method;
        // Only GET, POST, PUT and DELETE are named; any other method logs as an empty line.
        if (request.method().equals("GET")) {
            method = "GET";
        } else if (request.method().equals("POST")) {
            method = "POST";
        } else if (request.method().equals("PUT")) {
            method = "PUT";
        } else if (request.method().equals("DELETE")) {
            method = "DELETE";
        } else {
            method = "";
        }

        BufferedSource source = response.body().source();
        source.request(Long.MAX_VALUE);  // request the entire body.
        Buffer buffer = source.buffer();  // buffer the entire body.
        // Reading a clone of the buffer leaves the buffered bytes in place, so the body the caller
        // reads afterwards is still complete.
        LogUtils.i("OkHttp Interceptor",
                "\n"
                        + "--------------------"
                        + "  begin"
                        + "--------------------" + "\n"
                        + method
                        + "\n" + "network code-> "
                        + response.code()
                        + "\n" + "url-> "
                        + request.url()
                        + "\n" + "time-> "
                        + time
                        + "\n" + "request headers-> "
                        + request.headers()
                        + "request-> "
                        + bodyToString(request.body())
                        + "\n" + "body-> "
                        + buffer.clone().readString(UTF8));
        return response;
    }

    /**
     * Copies the request body into a fresh Buffer and reads it as UTF-8. A null body, as GET
     * requests have, gives an empty string, and a write failure gives "did not work".
     */
    private static String bodyToString(final RequestBody request) {
        if (request == null) {
            return "";
        }
        try {
            final Buffer buffer = new Buffer();
            request.writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }
}
