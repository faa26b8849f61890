/*
 * A singleton that wraps the remote keeper service for icon lookups and password create, read,
 * update and delete, sending a bearer header with each request. Password lists from the service
 * have their password and username fields decrypted in place by an Encryptor keyed with the stored
 * user id. Call initialize before making requests, since it fills the header from the stored token
 * and rebuilds the Encryptor. Every network method catches any exception, prints it, and returns
 * an empty list or false instead of throwing.
 */
package app.card.repository

import android.content.Context
import android.util.Log
import com.fb.keeper.model.Icon
import com.fb.keeper.model.Password
import com.fb.keeper.model.SimplePassword
import app.keeper.core.util.Encryptor
import app.shared.base.util.prefs.store.getPreference
import androidx.databinding.ObservableField

object PasswordRepository {
    var apiService: KeeperService
    var pendingState: ObservableField<String> = ObservableField()
    @JvmField
    var selectedPassword: Password? = null
    /**
     * Stays empty until initialize runs, so earlier requests go out without a token.
     */
    private var authHeader = ""
    private var encryptor: Encryptor
    init {
        apiService = KeeperApiClient.service
        // Built on first access with "-1" as the fallback user id; initialize replaces it, so a
        // user id saved later takes effect.
        encryptor = Encryptor(getPreference("userId", "-1"))
    }

    suspend fun getWildCardIcon(name: String): List<Icon> {
        return try {
            // Always sends the fixed query "wildcard"; a failed response, a null body or an
            // exception each give an empty list.
            val response = apiService.getIcons(authHeader, "wildcard")
            if (response.isSuccessful) response.body() ?: emptyList() else emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    suspend fun searchIcons(query: String): List<Icon> {
        return try {
            val response = apiService.getIcons(authHeader, query)
            if (response.isSuccessful) response.body() ?: emptyList() else emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    suspend fun getPasswords(user: String): List<Password> {
        return try {
            Log.e("Rq", user)
            val response = apiService.getPasswords(authHeader, user)
            if (response!!.isSuccessful) {
                // A null body throws here, and the catch below turns that into an empty list.
                val passwords = response.body()!!
                for (item in passwords){
                    Log.d("Repo", "About to decrypt ${item.name}");
                    // Decrypts the returned objects in place, so callers get plaintext fields; one
                    // decrypt failure empties the whole result.
                    item.password = encryptor.decrypt(item.password);
                    item.username = encryptor.decrypt(item.username);
                }
                passwords
            } else emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    suspend fun searchPasswords(query: String): List<Password> {
        return try {
            val response = apiService.searchPasswords(authHeader, query)
            if (response.isSuccessful){
                val passwords = response.body()!!
                for (item in passwords){
                    item.password = encryptor.decrypt(item.password);
                    item.username = encryptor.decrypt(item.username);
                }
                passwords
            } else emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    suspend fun deletePassword(passwordId: String): Boolean {
        return try {
            val response = apiService.deletePassword( authHeader, passwordId )
            response.isSuccessful
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    suspend fun updatePassword(passwordId: String ,pwd: SimplePassword): Boolean {
        return try {
            val response = apiService.updatePassword(pwd, authHeader, passwordId)
            // Returns false both for a non-success status and for a thrown exception, so callers
            // cannot tell the two apart.
            response!!.isSuccessful
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    suspend fun createPassword(pwd: SimplePassword): Boolean {
        return try {
            val response = apiService.createPassword(pwd, authHeader)
            response!!.isSuccessful
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun initialize(context: Context): PasswordRepository {
        // Reads the token again on each call, so calling this after a new login refreshes the
        // header; it returns the object so calls can be chained.
        authHeader = "Bearer ${getPreference("token", "")}"
        encryptor = Encryptor(getPreference("userId", "-1"));
        return this
    }
}
