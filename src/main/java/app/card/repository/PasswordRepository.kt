package app.card.repository

import android.content.Context
import android.util.Log
import com.fb.keeper.model.Icon
import com.fb.keeper.model.Password
import com.fb.keeper.model.SimplePassword
import com.fb.keeper.security.Encryptor
import d.j.b.b.g.g.l7
import i.m.j_2

object PasswordRepository {
    private var apiService: KeeperApiClient.KeeperService
    var pendingState: j_2<String> = j_2()
    var selectedPassword: Password? = null
    private var authHeader = ""
    private var session: Encryptor
    init {
        val myList = mutableListOf<String>()

        apiService = KeeperApiClient.service
        session = Encryptor(l7.J("userId", "-1"))
    }

    suspend fun getWildCardIcon(name: String): List<Icon> {
        return try {
            val response = apiService.getIcons(authHeader, "wildcard")
            if (response.a()) response.b ?: emptyList() else emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    suspend fun searchIcons(query: String): List<Icon> {
        return try {
            val response = apiService.getIcons(authHeader, query)
            if (response.a()) response.b ?: emptyList() else emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    suspend fun getPasswords(user: String): List<Password> {
        return try {
            Log.e("Rq", user)
            val response = apiService.getPasswords(authHeader, user)
            if (response!!.a()) {
                val tempList = response.b!!
                for (item in tempList){
                    Log.d("Repo", "About to decrypt ${item.name}");
                    item.password = session.decrypt(item.password);
                    item.username = session.decrypt(item.username);
                }
                tempList
            } else emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    suspend fun searchPasswords(query: String): List<Password> {
        return try {
            val response = apiService.searchPasswords(authHeader, query)
            if (response.a()){
                val pwds = response.b!!
                for (item in pwds){
                    item.password = session.decrypt(item.password);
                    item.username = session.decrypt(item.username);
                }
                pwds
            } else emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    suspend fun deletePassword(passwordId: String): Boolean {
        return try {
            val response = apiService.deletePassword( authHeader, passwordId )
            response.a()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    suspend fun updatePassword(passwordId: String ,pwd: SimplePassword): Boolean {
        return try {
            val response = apiService.updatePassword(pwd, authHeader, passwordId)
            response!!.a()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    suspend fun createPassword(pwd: SimplePassword): Boolean {
        return try {
            val response = apiService.createPassword(pwd, authHeader)
            response!!.a()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun initialize(context: Context): PasswordRepository {
        authHeader = "Bearer ${l7.J("token", "")}"
        l7.J("userId", "1234567890")
        session = Encryptor(l7.J("userId", "-1"));
        return this
    }
}
