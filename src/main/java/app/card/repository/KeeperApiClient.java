package app.card.repository;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class KeeperApiClient {
    public static final KeeperApiClient instance = new KeeperApiClient();

    public static KeeperService service;

    // Builds the HTTP client and the proxy implementing KeeperService
     static {
        // The backend's address; the system property points the app at another server (tests, start command).
        String baseUrl = System.getProperty("keeper.api.url", "https://api.vault-app.example");

        // Request logging is added but its level is set to NONE, so nothing is logged until
        // the level changes.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // Both timeouts are 60 seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .build();
        service = new Retrofit.Builder().baseUrl(baseUrl).client(client)
                .addConverterFactory(GsonConverterFactory.create(new Gson())).build().create(KeeperService.class);
    }
}
