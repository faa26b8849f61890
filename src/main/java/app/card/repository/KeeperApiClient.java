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

import d.j.d.j_2;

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

import n.c0;
import n.f_2;
import n.y;

import q.d0;
import q.g0;
import q.h0;
import q.i0;
import q.i_2;
import q.l_2;
import q.m_2;
import q.o0.n_2;
import q.o0.q_2;
import q.o0.r;
import q.z;

public final class KeeperApiClient {
    public static final KeeperApiClient instance = new KeeperApiClient();


    public static KeeperService service;

    // Builds the HTTP client and the proxy implementing KeeperService
     static {

        d0 platform = d0.b;
        List<l_2.a> addedConverterFactories = new ArrayList<>();
        ArrayList<q.e.a> addedCallAdapterFactories = new ArrayList<>();


        Objects.requireNonNull("https://api.vault-app.example", "baseUrl == null");
        y.a urlBuilder = new y.a();
        urlBuilder.d(null, "https://api.vault-app.example");
        y baseUrl = urlBuilder.a();
        Objects.requireNonNull(baseUrl, "baseUrl == null");


        // The last path segment is empty only when the URL ends in "/"; relative endpoint paths
        // are resolved against it.
        List<String> pathSegments = baseUrl.g_2;
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }

        c0.a clientBuilder = new c0.a();
        {
            // Request logging is added but its level is set to NONE, so nothing is logged until
            // the level changes.
            n.o0.a loggingInterceptor = new n.o0.a(null, 1);
            loggingInterceptor.b_3 = n.o0.a.a_2.NONE;
            clientBuilder.c_3.add(loggingInterceptor);
        }

        // Both timeouts are 60 seconds; the helper converts and range-checks the value before
        // storing it.
        clientBuilder.s_2 = n.n0.c.e("timeout", 60L, TimeUnit.SECONDS);
        clientBuilder.t_2 = n.n0.c.e("timeout", 60L, TimeUnit.SECONDS);

        c0 client = new c0(clientBuilder);
        Objects.requireNonNull(client, "client == null");


        f_2.a callFactory = client;
        Objects.requireNonNull(callFactory, "factory == null");

        q.n0.a.a converterFactory = new q.n0.a.a(new j_2());
        addedConverterFactories.add(Objects.requireNonNull(converterFactory,
                "factory == null"));


        f_2.a callFactory1 = client;
        // The client is never null here, so this fallback never runs.
        if (callFactory1 == null) callFactory1 = new c0(new c0.a());

        // Results of async calls are delivered through the platform's callback executor.
        Executor callbackExecutor = platform.a();

        ArrayList<q.e.a> callAdapterFactories = new ArrayList<>(addedCallAdapterFactories);

        // Call adapter order matters: the first factory that accepts a return type wins, so the
        // platform factory goes ahead of the executor-based one when present.
        m_2 callbackAdapterFactory = new m_2(callbackExecutor);
        callAdapterFactories.addAll(
                platform.a ? Arrays.asList(i_2.a, callbackAdapterFactory) :
                        Collections.singletonList(callbackAdapterFactory));


        // Capacity is exact: one built-in converter, the added ones, and one more when the
        // platform flag is set.
        ArrayList<l_2.a> converterFactories = new ArrayList<>(1 +
                addedConverterFactories.size() + (platform.a ? 1 : 0));


        // The built-in converter goes first so it handles its types before the JSON converter
        // registered below.
        converterFactories.add(new q.c());
        converterFactories.addAll(addedConverterFactories);
        converterFactories.addAll(
                platform.a ? Collections.singletonList(z.a) : Collections.emptyList());

        i0 retrofit = new i0(callFactory1, baseUrl, Collections.unmodifiableList(converterFactories),
                Collections.unmodifiableList(callAdapterFactories), callbackExecutor, false);

        Class<KeeperService> service1 = KeeperService.class;
        if (!service1.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        } else {
            // Walks the service interface and every superinterface breadth-first, rejecting any
            // with type parameters, since generic service declarations are refused here.
            ArrayDeque<Class<?>> check = new ArrayDeque<>(1);
            check.add(service1);
            while (!check.isEmpty()) {
                Class<?> candidate = (Class)check.removeFirst();
                if (candidate.getTypeParameters().length != 0) {
                    StringBuilder message = new StringBuilder("Type parameters are unsupported on ").append(candidate.getName());
                    if (candidate != service1) {
                        message.append(" which is an interface of ").append(service1.getName());
                    }

                    throw new IllegalArgumentException(message.toString());
                }

                Collections.addAll(check, candidate.getInterfaces());
            }

            // Only when eager validation is on are all methods parsed up front, so annotation
            // errors surface at startup rather than on first call.
            if (retrofit.f) {
                d0 platform2 = d0.b;


                for (Method method : service1.getDeclaredMethods()) {
                    // Default and static methods carry no request annotations and are skipped.
                    boolean isDefaultMethod = platform2.a && method.isDefault();
                    boolean isVirtualStaticMethod = Modifier.isStatic(method.getModifiers());
                    if (!isDefaultMethod && !isVirtualStaticMethod) {
                        retrofit.b(method);
                    }
                }
            }


            // Each call on the proxy is routed through the handler, which builds and runs the HTTP
            // request for the invoked method.
            Object  object  = Proxy.newProxyInstance(service1.getClassLoader(),
                    new Class<?>[]{service1}, new h0(retrofit, service1));

            service = (KeeperService) object;
        }
    }

    /**
     * Every method is a suspending call: the trailing Continuation receives the wrapped response.
     * Paths start with "/", so they resolve from the host root.
     */
    public interface KeeperService {

        @q.o0.f_2("/icons")
        Object getIcons(@q.o0.i_2("Authorization") String authorization, @r("tag_contains") String tag, Continuation<? super g0<List<Icon>>> continuation);

        @q.o0.f_2("/questions")
        Object getQuestions(Continuation<? super g0<List<Question>>> continuation);

        @q.o0.f_2("/auth/google/callback")
        Object googleCallback(@r("access_token") String accessToken, Continuation<? super g0<LoginResponse>> continuation);

        @q.o0.f_2("/auth/facebook/callback")
        Object facebookCallback(@r("access_token") String accessToken, Continuation<? super g0<LoginResponse>> continuation);

        @q.o0.f_2("/settings")
        Object getSettings(@r("type") String type, Continuation<? super g0<List<Settings>>> continuation);

        @q.o0.m_2("/auth/local")
        Object login(@q.o0.a Login login, Continuation<? super g0<LoginResponse>> continuation);

        @q.o0.m_2("/auth/local/register")
        Object register(@q.o0.a Register register, Continuation<? super g0<LoginResponse>> continuation);

        /**
         * Form-encoded request: each annotated field becomes a form field in the body.
         */
        @q.o0.e
        @q.o0.m_2("/auth/forgot-password")
        Object forgotPassword(@q.o0.c("email") String email, Continuation<? super g0<BooleanResponse>> continuation);

        @q.o0.e
        @q.o0.m_2("/auth/reset-password")
        Object resetPassword(@q.o0.c("password") String password, @q.o0.c("passwordConfirmation") String passwordConfirmation, @q.o0.c("code") String code, Continuation<? super g0<BooleanResponse>> continuation);

        /**
         * The password, phone, notification and active updates all hit the same user endpoint,
         * each sending one form field.
         */
        @q.o0.e
        @n_2("/users/{userId}")
        Object updateUserPassword(@q.o0.c("password") String password, @q.o0.i_2("Authorization") String authorization, @q_2("userId") String userId, Continuation<? super g0<User>> continuation);

        @q.o0.f_2("/users/me")
        Object getCurrentUser(@q.o0.i_2("Authorization") String authorization, Continuation<? super g0<User>> continuation);

        @q.o0.e
        @n_2("/users/{userId}")
        Object updateUserPhone(@q.o0.c("phone") String phone, @q.o0.i_2("Authorization") String authorization, @q_2("userId") String userId, Continuation<? super g0<User>> continuation);

        @q.o0.e
        @n_2("/users/{userId}")
        Object updateUserNotification(@q.o0.c("notification") boolean notification, @q.o0.i_2("Authorization") String authorization, @q_2("userId") String userId, Continuation<? super g0<User>> continuation);

        @q.o0.e
        @n_2("/users/{userId}")
        Object updateUserActive(@q.o0.c("active") boolean active, @q.o0.i_2("Authorization") String authorization, @q_2("userId") String userId, Continuation<? super g0<User>> continuation);

        @q.o0.f_2("/notes")
        Object getNotes(@q.o0.i_2("Authorization") String authorization, @r("user") String user, Continuation<? super g0<List<Note>>> continuation);

        @q.o0.m_2("/notes")
        Object createNote(@q.o0.a SimpleNote note, @q.o0.i_2("Authorization") String authorization, Continuation<? super g0<Note>> continuation);

        @n_2("/notes/{noteId}")
        Object updateNote(@q.o0.a SimpleNote note, @q.o0.i_2("Authorization") String authorization, @q_2("noteId") String noteId, Continuation<? super g0<Note>> continuation);

        /**
         * The note delete response is typed as a Card.
         */
        @q.o0.b("/notes/{noteId}")
        Object deleteNote(@q.o0.i_2("Authorization") String authorization, @q_2("noteId") String noteId, Continuation<? super g0<Card>> continuation);

        @q.o0.f_2("/cards")
        Object getCards(@q.o0.i_2("Authorization") String authorization, @r("user") String user, Continuation<? super g0<List<Card>>> continuation);

        /**
         * The card create response is typed as a Password.
         */
        @q.o0.m_2("/cards")
        Object createCard(@q.o0.a SimpleCard card, @q.o0.i_2("Authorization") String authorization, Continuation<? super g0<Password>> continuation);

        @q.o0.b("/cards/{cardId}")
        Object deleteCard(@q.o0.i_2("Authorization") String authorization, @q_2("cardId") String cardId, Continuation<? super g0<Card>> continuation);

        @q.o0.f_2("/passwords")
        Object getPasswords(@q.o0.i_2("Authorization") String authorization, @r("user") String user, Continuation<? super g0<List<Password>>> continuation);

        @q.o0.m_2("/passwords")
        Object createPassword(@q.o0.a SimplePassword password, @q.o0.i_2("Authorization") String authorization, Continuation<? super g0<Password>> continuation);

        @n_2("/passwords/{passwordId}")
        Object updatePassword(@q.o0.a SimplePassword password, @q.o0.i_2("Authorization") String authorization, @q_2("passwordId") String passwordId, Continuation<? super g0<Password>> continuation);

        @q.o0.b("/passwords/{passwordId}")
        Object deletePassword(@q.o0.i_2("Authorization") String authorization, @q_2("passwordId") String passwordId, Continuation<? super g0<Password>> continuation);

        /**
         * Same endpoint as getPasswords, filtered by a name substring instead of by user.
         */
        @q.o0.f_2("/passwords")
        Object searchPasswords(@q.o0.i_2("Authorization") String authorization, @r("name_contains") String name, Continuation<? super g0<List<Password>>> continuation);
    }
}
