/*
 * Declares the HTTP endpoints the app calls on its backend through Retrofit: sign-in and
 * registration, password reset, user profile updates, listing, creating, updating and deleting
 * notes, cards and stored passwords, and icon, question and settings lookups. Every method is a
 * suspend function returning a Retrofit Response, so a non-2xx reply comes back as a Response for
 * the caller to inspect rather than as an exception, while a network failure is thrown to the
 * caller. Calls that need a signed-in user take the Authorization header value as a parameter, so
 * the caller passes the token on each such call.
 */
package app.card.repository

import com.fb.keeper.model.BooleanResponse
import com.fb.keeper.model.Card
import com.fb.keeper.model.Icon
import com.fb.keeper.model.Login
import com.fb.keeper.model.LoginResponse
import com.fb.keeper.model.Note
import com.fb.keeper.model.Password
import com.fb.keeper.model.Question
import com.fb.keeper.model.Register
import com.fb.keeper.model.Settings
import com.fb.keeper.model.SimpleCard
import com.fb.keeper.model.SimpleNote
import com.fb.keeper.model.SimplePassword
import com.fb.keeper.model.User
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

    /**
     * Every path begins with "/", which Retrofit resolves against the host of the base URL and
     * drops any path the base URL itself carries.
     */
    interface KeeperService {

        /**
         * The tag argument is sent as the tag_contains query parameter, so the server filters the
         * icons by their tag text.
         */
        @GET("/icons")
        suspend fun getIcons(@Header("Authorization") authorization: String, @Query("tag_contains") tag: String): Response<List<Icon>>

        @GET("/questions")
        suspend fun getQuestions(): Response<List<Question>>

        /**
         * Both social callbacks send the provider's access token as a query parameter and expect
         * the same LoginResponse shape as local login.
         */
        @GET("/auth/google/callback")
        suspend fun googleCallback(@Query("access_token") accessToken: String): Response<LoginResponse>

        @GET("/auth/facebook/callback")
        suspend fun facebookCallback(@Query("access_token") accessToken: String): Response<LoginResponse>

        @GET("/settings")
        suspend fun getSettings(@Query("type") type: String): Response<List<Settings>>

        @POST("/auth/local")
        suspend fun login(@Body login: Login): Response<LoginResponse>

        @POST("/auth/local/register")
        suspend fun register(@Body register: Register): Response<LoginResponse>

        /**
         * FormUrlEncoded sends each Field as a form body entry instead of a serialized object;
         * Retrofit requires at least one Field on such a method.
         */
        @FormUrlEncoded
        @POST("/auth/forgot-password")
        suspend fun forgotPassword(@Field("email") email: String): Response<BooleanResponse>

        @FormUrlEncoded
        @POST("/auth/reset-password")
        suspend fun resetPassword(@Field("password") password: String, @Field("passwordConfirmation") passwordConfirmation: String, @Field("code") code: String): Response<BooleanResponse>

        /**
         * This method and the three PUT methods below target the same user path; each sends only
         * its own single form field, so each call changes one attribute of the user whose id fills
         * the path.
         */
        @FormUrlEncoded
        @PUT("/users/{userId}")
        suspend fun updateUserPassword(@Field("password") password: String, @Header("Authorization") authorization: String, @Path("userId") userId: String): Response<User>

        @GET("/users/me")
        suspend fun getCurrentUser(@Header("Authorization") authorization: String): Response<User>

        @FormUrlEncoded
        @PUT("/users/{userId}")
        suspend fun updateUserPhone(@Field("phone") phone: String, @Header("Authorization") authorization: String, @Path("userId") userId: String): Response<User>

        @FormUrlEncoded
        @PUT("/users/{userId}")
        suspend fun updateUserNotification(@Field("notification") notification: Boolean, @Header("Authorization") authorization: String, @Path("userId") userId: String): Response<User>

        @FormUrlEncoded
        @PUT("/users/{userId}")
        suspend fun updateUserActive(@Field("active") active: Boolean, @Header("Authorization") authorization: String, @Path("userId") userId: String): Response<User>

        /**
         * getNotes, getCards and getPasswords all filter by the user query parameter rather than
         * by the token alone.
         */
        @GET("/notes")
        suspend fun getNotes(@Header("Authorization") authorization: String, @Query("user") user: String): Response<List<Note>>

        @POST("/notes")
        suspend fun createNote(@Body note: SimpleNote, @Header("Authorization") authorization: String): Response<Note>

        /**
         * The note id goes into the path while the body carries the new content, so the same
         * SimpleNote type serves both create and update.
         */
        @PUT("/notes/{noteId}")
        suspend fun updateNote(@Body note: SimpleNote, @Header("Authorization") authorization: String, @Path("noteId") noteId: String): Response<Note>

        @DELETE("/notes/{noteId}")
        suspend fun deleteNote(@Header("Authorization") authorization: String, @Path("noteId") noteId: String): Response<Card>

        @GET("/cards")
        suspend fun getCards(@Header("Authorization") authorization: String, @Query("user") user: String): Response<List<Card>>

        @POST("/cards")
        suspend fun createCard(@Body card: SimpleCard, @Header("Authorization") authorization: String): Response<Password>

        @DELETE("/cards/{cardId}")
        suspend fun deleteCard(@Header("Authorization") authorization: String, @Path("cardId") cardId: String): Response<Card>

        @GET("/passwords")
        suspend fun getPasswords(@Header("Authorization") authorization: String, @Query("user") user: String): Response<List<Password>>

        @POST("/passwords")
        suspend fun createPassword(@Body password: SimplePassword, @Header("Authorization") authorization: String): Response<Password>

        @PUT("/passwords/{passwordId}")
        suspend fun updatePassword(@Body password: SimplePassword, @Header("Authorization") authorization: String, @Path("passwordId") passwordId: String): Response<Password>

        @DELETE("/passwords/{passwordId}")
        suspend fun deletePassword(@Header("Authorization") authorization: String, @Path("passwordId") passwordId: String): Response<Password>

        /**
         * Shares the GET /passwords path with getPasswords; the two differ only in the query
         * parameter, name_contains here and user there, and this one sends no user filter.
         */
        @GET("/passwords")
        suspend fun searchPasswords(@Header("Authorization") authorization: String, @Query("name_contains") name: String): Response<List<Password>>
    }
