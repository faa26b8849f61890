package com.fb.keeper;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.card.repository.AccountRepository;
import app.shared.base.util.prefs.store.Preferences;
import backend.KeeperBackend;
import com.fb.keeper.model.Login;
import com.fb.keeper.model.LoginResponse;
import com.fb.keeper.model.Register;
import com.fb.keeper.model.User;
import java.util.function.BooleanSupplier;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/** The shared test helper: the backend replacement, a signed-in session, and waiting for the app. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Starts the backend replacement once per JVM on loopback and points the app at it. */
    public static synchronized void startBackend() {
        // The system property marks that the server is running and carries its URL; synchronized
        // keeps two callers from starting two servers.
        if (System.getProperty("keeper.api.url") == null) {
            try {
                System.setProperty("keeper.api.url", KeeperBackend.start(0));
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Registers the user if new (else logs in) and writes the session the app's login writes; returns the userId. */
    public static String signIn(String email, String password) {
        // Started here too, so a test may sign in without a @BeforeClass.
        startBackend();
        LoginResponse response = call((scope, continuation) ->
                AccountRepository.INSTANCE.register(new Register(email, email, password, "5550100", email.split("@")[0]), continuation));
        // An already registered email gives a response with no user, so the second call logs in
        // instead.
        if (response.getUser() == null) {
            response = call((scope, continuation) -> AccountRepository.INSTANCE.doLogin("email", "", new Login(email, password), continuation));
        }
        User user = response.getUser();
        // When there is no user, the response is expected to carry an error.
        if (user == null) throw new AssertionError("sign-in failed: " + response.getError().getMessage());
        // commit writes at once, so a splash started right after sees a logged-in, onboarded
        // session.
        Preferences.preferences().edit().putBoolean("login", true).putBoolean("onbaording", false).putString("token", response.getJwt())
                .putString("userId", user.get_id()).putString("name", user.getName()).putString("username", user.getUsername())
                .putString("email", user.getEmail()).putString("mobile", user.getPhone())
                .putBoolean("user_notification", user.getNotification()).commit();
        return user.get_id();
    }

    /**
     * runBlocking holds the test thread until the suspend call returns; it declares
     * InterruptedException, so Java must catch it.
     */
    private static LoginResponse call(Function2<CoroutineScope, Continuation<? super LoginResponse>, Object> block) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Idles the main looper until the condition holds; fails after 5 s. */
    public static void waitFor(BooleanSupplier condition) {
        // The condition is checked before each pass, so one that already holds returns without
        // idling. At 20 ms a pass, 5 s gives about 250 tries.
        for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met within 5 s");
            // Runs the tasks queued on the main looper, so posted callbacks reach the condition.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
