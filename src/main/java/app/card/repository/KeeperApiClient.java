/*
 * Sets up, once when the class loads, the shared Retrofit proxy for the KeeperService interface.
 * The static initializer reads the base URL, requires a trailing slash, builds an OkHttp client
 * with a silent logging interceptor and 60-second timeouts, and registers a Gson converter. It
 * then checks the service interface and every interface it extends for type parameters, and stores
 * the proxy in the static service field.
 */
package app.card.repository;

import com.fb.keeper.model.BooleanResponse;
import com.fb.keeper.model.Card;
import com.fb.keeper.model.Icon;
import com.fb.keeper.model.Login;
import com.fb.keeper.model.LoginResponse;
import com.fb.keeper.model.Note;
import com.fb.keeper.model.Password;
import com.fb.keeper.model.Question;
import com.fb.keeper.model.Register;
import com.fb.keeper.model.Settings;
import com.fb.keeper.model.SimpleCard;
import com.fb.keeper.model.SimpleNote;
import com.fb.keeper.model.SimplePassword;
import com.fb.keeper.model.User;


import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;




public final class KeeperApiClient {
    public static final KeeperApiClient instance = new KeeperApiClient();


    /**
     * Assigned only by the static initializer. If any check below throws, the class cannot
     * initialize, so a failed setup shows up as ExceptionInInitializerError on first access.
     */
    public static KeeperService service;

    // Builds the HTTP client and the proxy implementing KeeperService
     static {

        List<Converter.Factory> addedConverterFactories = new ArrayList<>();
        // This list stays empty, so only Retrofit's own call adapters apply.
        ArrayList<CallAdapter.Factory> addedCallAdapterFactories = new ArrayList<>();


        Objects.requireNonNull("https://api.vault-app.example", "baseUrl == null");
        // The system property points the app at another server (tests, the start command).
        HttpUrl baseUrl = HttpUrl.get(System.getProperty("keeper.api.url", "https://api.vault-app.example"));
        Objects.requireNonNull(baseUrl, "baseUrl == null");


        List<String> pathSegments = baseUrl.pathSegments();
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // Level NONE logs nothing, but the interceptor is already installed, so raising the
            // level here is enough to print request and response traffic.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            clientBuilder.addInterceptor(loggingInterceptor);
        }

        // A call fails when connecting, or any single read, waits longer than 60 seconds.
        clientBuilder.connectTimeout(60L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(60L, TimeUnit.SECONDS);

        OkHttpClient client = clientBuilder.build();
        Objects.requireNonNull(client, "client == null");


        Call.Factory callFactory = client;
        Objects.requireNonNull(callFactory, "factory == null");

        // A Gson instance with default settings maps JSON to and from the model classes, so JSON
        // keys must match the declared field names unless the models say otherwise.
        GsonConverterFactory converterFactory = GsonConverterFactory.create(new Gson());
        addedConverterFactories.add(Objects.requireNonNull(converterFactory,
                "factory == null"));


        Call.Factory callFactory1 = client;
        if (callFactory1 == null) callFactory1 = new OkHttpClient();

        // Retrofit's builder adds the platform's callback executor, its call adapters after the
        // added ones, and its built-in converter ahead of the JSON converter registered above.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().callFactory(callFactory1).baseUrl(baseUrl);
        for (Converter.Factory factory : addedConverterFactories) retrofitBuilder.addConverterFactory(factory);
        for (CallAdapter.Factory factory : addedCallAdapterFactories) retrofitBuilder.addCallAdapterFactory(factory);
        Retrofit retrofit = retrofitBuilder.build();

        Class<KeeperService> serviceClass = KeeperService.class;
        if (!serviceClass.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        } else {
            // Breadth-first walk over KeeperService and every interface it inherits. A type
            // parameter on any of them is rejected, and the message adds the KeeperService name
            // when the offender is an inherited interface.
            ArrayDeque<Class<?>> check = new ArrayDeque<>(1);
            check.add(serviceClass);
            while (!check.isEmpty()) {
                Class<?> candidate = check.removeFirst();
                if (candidate.getTypeParameters().length != 0) {
                    StringBuilder message = new StringBuilder("Type parameters are unsupported on ").append(candidate.getName());
                    if (candidate != serviceClass) {
                        message.append(" which is an interface of ").append(serviceClass.getName());
                    }

                    throw new IllegalArgumentException(message.toString());
                }

                Collections.addAll(check, candidate.getInterfaces());
            }

            // Each method called on the proxy becomes an HTTP request built from the Retrofit
            // instance above.
            service = retrofit.create(serviceClass);
        }
    }
}
