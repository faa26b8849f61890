/*
 * Wraps the account endpoints of KeeperApiClient.service and PasswordRepository.apiService as
 * suspend calls that catch any Exception and return false, null, an empty list or a generic
 * LoginResponse instead. The object keeps a bearer header and user id in shared mutable fields set
 * by init. changeAccount reloads them itself, but the other update calls and getCurrentUser use
 * whatever was last loaded, so init must run first. Login and register turn a failed response into
 * a LoginResponse whose ApiError holds the server's first message.
 */
package app.card.repository

import android.content.Context

import com.fb.keeper.model.ApiError
import com.fb.keeper.model.Login
import com.fb.keeper.model.LoginResponse
import com.fb.keeper.model.Question
import com.fb.keeper.model.Register
import com.fb.keeper.model.Settings
import com.fb.keeper.model.User

import app.shared.base.util.prefs.store.getPreference

import org.json.JSONObject

object AccountRepository {

    /**
     * Used by every call except doLogin and register, which go through
     * PasswordRepository.apiService.
     */
    private var api = KeeperApiClient.service
    /**
     * Empty until init runs, so earlier calls send an empty header. A stored token "abc" gives
     * "Bearer abc", and no stored token gives just "Bearer ".
     */
    private var authHeader = ""
    /**
     * Falls back to "-1" when getPreference finds no stored user id.
     */
    private var userId = ""

    /**
     * Returns the object itself so that a call can be chained onto init.
     */
    fun init(context: Context): AccountRepository {
        authHeader = "Bearer ".plus(getPreference("token", ""))
        userId = getPreference("userId", "-1")
        return this
    }

    suspend fun changeAccount(active: Boolean): Boolean {
        // Reload the stored credentials before the request
        authHeader = "Bearer ".plus(getPreference("token", ""))
        userId = getPreference("userId", "-1")
        return try {
            val response = api.updateUserActive(active, authHeader, userId)
            // A null response makes the !! throw, and the catch turns that into false.
            response!!.isSuccessful
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    suspend fun changeMobileNumber(number: String): User? {
        return try {
            val response = api.updateUserPhone(number, authHeader, userId)
            val data = response!!.body()
            // Returns the updated user only on a successful status, so a failed status gives null
            // even if a body came back.
            if (response.isSuccessful) data else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    suspend fun changeNotification(enabled: Boolean): User? {
        return try {
            val response = api.updateUserNotification(enabled, authHeader, userId)
            val data = response!!.body()
            if (response.isSuccessful) data else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    suspend fun changePassword(password: String): User? {
        return try {
            val response = api.updateUserPassword(password, authHeader, userId)
            val data = response!!.body()
            if (response.isSuccessful) data else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Chooses the endpoint by provider: "fb" and "google" pass the access token to the matching
     * callback, and any other provider posts the Login body. This returns null only when a successful response has no
     * body. Every other path returns a LoginResponse whose ApiError carries the result.
     */
    suspend fun doLogin(provider: String, accessToken: String, login: Login): LoginResponse? {
        try {
            val response = when (provider) {
                "fb" -> PasswordRepository.apiService.facebookCallback(accessToken)
                "google" -> PasswordRepository.apiService.googleCallback(accessToken)
                else -> PasswordRepository.apiService.login(login)
            }
            if (response.isSuccessful) {
                val responseData = response.body()
                responseData?.let {
                    // Replaces whatever error the body carried with a success ApiError using code
                    // 200.
                    responseData.error = ApiError("Login Success", isSuccess = true, code = 200)
                }
                return responseData
            }
            // An empty error body becomes "", which JSONObject cannot parse, so that case ends in
            // the generic fallback.
            val message =
                response.errorBody()?.string() ?: ""
            val json = JSONObject(message)
            // Expects a body shaped like {"message":[{"messages":[{"message":"..."}]}]}. Any
            // missing key or empty array throws and drops to the generic error.
            val result = json.getJSONArray("message")
            return LoginResponse(
                "null", ApiError(
                    result.getJSONObject(0).getJSONArray("messages").getJSONObject(0).getString("message"), false, response.code()
                ), null
            )
        } catch (e: Exception) {
            // Any failure falls back to the generic error below
        }
        // Code -1 marks a failure that produced no usable server message.
        return LoginResponse("null", ApiError("There is an error occurred while login, Please try again later!", false, -1), null)
    }


    suspend fun forgotPassword(email: String): Boolean {
        return try {
            val response = api.forgotPassword(email)
            response!!.isSuccessful
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    suspend fun getCurrentUser(): User? {
        return try {
            // Sends only the header with no user id, and the response is used without a null
            // check.
            val response = api.getCurrentUser(authHeader)
            val data = response.body()
            if (response.isSuccessful) data else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    suspend fun getQuestions(): List<Question>? {
        return try {
            val response = api.getQuestions()
            val data = response!!.body()
            // A failed status gives an empty list rather than null, though a successful response
            // with no body still returns null.
            if (response.isSuccessful) data else listOf()
        } catch (e: Exception) {
            e.printStackTrace()
            listOf()
        }
    }

    suspend fun getSettings(valueType: String): List<Settings>? {
        return try {
            val response = api.getSettings(valueType)
            // Unlike most calls here, this one needs no auth header and the response is not
            // null-asserted.
            val data = response.body()
            if (response.isSuccessful) data else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    suspend fun register(user: Register): LoginResponse? {
        try {
            val response = PasswordRepository.apiService.register(user)
            if (response.isSuccessful) {
                val responseData = response.body()
                responseData?.let {
                    // Reuses the login success ApiError, so callers handle register the same way
                    // as doLogin.
                    responseData.error = ApiError("Login Success", isSuccess = true, code = 200)
                }
                return responseData
            }
            val message =
                response.errorBody()?.string() ?: ""
            val json = JSONObject(message)
            // Parses the same nested message shape as doLogin, and any mismatch falls to the
            // generic error.
            val result = json.getJSONArray("message")
            return LoginResponse(
                "null", ApiError(
                    result.getJSONObject(0).getJSONArray("messages").getJSONObject(0).getString("message"), false, response.code()
                ), null
            )
        } catch (e: Exception) {
            // Any failure falls back to the generic error below
        }
        return LoginResponse("null", ApiError("There is an error occurred while login, Please try again later!", false, -1), null)
    }

    suspend fun resetPassword(email: String, code: String, password: String): Boolean {
        return try {
            val response = api.resetPassword(password, password, code)
            // Succeeds only when both the HTTP status is successful and the body's ok flag is
            // true. A missing body throws and becomes false.
            if (response!!.isSuccessful) response.body()!!.ok else false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

}
