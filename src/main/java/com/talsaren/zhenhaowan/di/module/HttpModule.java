/*
 * Builds the network stack Dagger injects: one OkHttpClient and one Retrofit per component, from
 * which ApiStores is created. configureClient and createRetrofit are static so code outside Dagger
 * can build an identically set-up client, which ApiClient does. Request bodies are written by
 * fastjson, and responses are parsed with a ParserConfig that can also build non-static
 * inner-class beans, after which any BaseResponseBean receives the raw text it was parsed from.
 */
package com.talsaren.zhenhaowan.di.module;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.parser.deserializer.JavaBeanDeserializer;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.blankj.utilcode.util.NetworkUtils;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.retrofit.ApiStores;
import com.talsaren.zhenhaowan.retrofit.LogInterceptor;
import com.talsaren.zhenhaowan.retrofit.NoNetworkException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Network bindings: OkHttp (no-network check, logging, timeouts) and Retrofit on
 * Constants.API_BASE_URL with the fastjson converter and the RxJava2 call adapter.
 */
@Module
public class HttpModule {

    /**
     * One limit shared by connect, read and write; each phase is timed separately, and failed
     * connections may be retried, so a whole call can run well past 15 seconds.
     */
    private static final int TIMEOUT_SECONDS = 15;

    @Singleton
    @Provides
    Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    @Singleton
    @Provides
    OkHttpClient.Builder provideOkHttpBuilder() {
        return new OkHttpClient.Builder();
    }

    @Singleton
    @Provides
    OkHttpClient provideClient(OkHttpClient.Builder builder) {
        return configureClient(builder).build();
    }

    @Singleton
    @Provides
    Retrofit provideLeyouRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return createRetrofit(builder, client, Constants.API_BASE_URL);
    }

    @Singleton
    @Provides
    ApiStores providesNetworkService(Retrofit retrofit) {
        return retrofit.create(ApiStores.class);
    }

    /**
     * The interceptors and timeouts every client of the API uses.
     */
    public static OkHttpClient.Builder configureClient(OkHttpClient.Builder builder) {
        // Interceptors run in the order they are added: the connectivity check comes first, so an
        // offline call never reaches LogInterceptor or the network.
        return builder
                .addInterceptor(chain -> {
                    // Fails fast (mapped to ERROR_CODE_NET_CONNECTION_EXCEPTION) when the device is
                    // offline.
                    if (!NetworkUtils.isConnected()) {
                        throw new NoNetworkException();
                    }
                    return chain.proceed(chain.request());
                })
                .addInterceptor(new LogInterceptor())
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);
    }

    /**
     * Only FastJsonConverterFactory is registered, so every request and response type declared in
     * ApiStores goes through fastjson; Retrofit requires baseUrl to end in a slash when it has a
     * path.
     */
    public static Retrofit createRetrofit(Retrofit.Builder builder, OkHttpClient client, String baseUrl) {
        return builder
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(new FastJsonConverterFactory())
                // Synchronous calls on the subscribing (io) thread; errors reach onError.
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Request beans go out as their fastjson form (nulls dropped, as signed). Responses are read
     * with fastjson; a BaseResponseBean also gets the raw body text, which checkSign() verifies.
     */
    public static final class FastJsonConverterFactory extends Converter.Factory {
        /**
         * Every request body is labelled JSON in UTF-8, matching the UTF-8 bytes that
         * JSON.toJSONBytes produces.
         */
        private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

        /**
         * Several response beans are non-static member classes of their presenters; they are made
         * with no enclosing instance (they never use it), which fastjson does not do by itself.
         */
        private static final ParserConfig PARSER_CONFIG = new ParserConfig() {
            @Override
            public ObjectDeserializer createJavaBeanDeserializer(Class<?> clazz, Type type) {
                // Top-level and static nested classes take fastjson's normal path; only non-static
                // member classes get the custom deserializer below.
                if (!clazz.isMemberClass() || Modifier.isStatic(clazz.getModifiers())) {
                    return super.createJavaBeanDeserializer(clazz, type);
                }
                return new JavaBeanDeserializer(this, clazz, type) {
                    @Override
                    public Object createInstance(DefaultJSONParser parser, Type t) {
                        try {
                            // Java gives a non-static member class's no-argument constructor a
                            // hidden first parameter of the enclosing type, so the lookup asks for
                            // exactly that signature; a bean declaring only other constructors
                            // throws NoSuchMethodException, reported below as a JSONException.
                            Constructor<?> c = clazz.getDeclaredConstructor(clazz.getEnclosingClass());
                            // Needed because the constructors of inner classes inside presenters
                            // may be private or package-private.
                            c.setAccessible(true);
                            // The cast makes null the single enclosing argument rather than a null
                            // varargs array, which would mean no arguments at all.
                            return c.newInstance((Object) null);
                        } catch (ReflectiveOperationException e) {
                            // Thrown from the converter, this reaches the Rx subscriber's onError
                            // through Retrofit, carrying the class name.
                            throw new JSONException("create instance error, " + clazz.getName(), e);
                        }
                    }
                };
            }
        };

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // One converter serves every response type; type is captured so parseObject knows the
            // full generic target, e.g. BaseResponseBean<UserInfoResponseBean>.
            return (Converter<ResponseBody, Object>) body -> {
                try {
                    // The whole body is read into memory once, because the same text is needed
                    // both for parsing and for setRawBody.
                    String text = body.string();
                    Object value = JSON.parseObject(text, type, PARSER_CONFIG);
                    // Only BaseResponseBean results get the raw text; any other type is returned
                    // exactly as parsed.
                    if (value instanceof BaseResponseBean) {
                        ((BaseResponseBean<?>) value).setRawBody(text);
                    }
                    return value;
                } finally {
                    // The body is closed even when parsing throws, which releases the underlying
                    // connection.
                    body.close();
                }
            };
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            // Default fastjson settings omit null fields, e.g. an UnbindRequestBean whose platform
            // was never set produces no platform key.
            return (Converter<Object, RequestBody>) value -> RequestBody.create(MEDIA_TYPE, JSON.toJSONBytes(value));
        }
    }
}
