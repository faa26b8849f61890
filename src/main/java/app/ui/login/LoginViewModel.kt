/*
 * Login screen state and storeSession, which both login and signup's submit use to write a
 * session. saveSession stores the response first and only then emits its error as the result
 * event.
 */
package app.ui.login

import android.util.Patterns
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.card.repository.AccountRepository
import app.keeper.core.events.Event
import app.shared.base.util.prefs.store.putFlag
import app.shared.base.util.prefs.store.putPreference
import com.fb.keeper.model.ApiError
import com.fb.keeper.model.LoginResponse

/**
 * State of the login screen. formValid follows email and password; resultEvent carries each login
 * outcome, success included.
 */
class LoginViewModel : ViewModel() {
    @JvmField val email = MutableLiveData<String>()
    @JvmField val password = MutableLiveData<String>()
    @JvmField val formValid = MediatorLiveData<Boolean>()
    @JvmField val loading = MutableLiveData<Boolean>()
    val authRepository = AccountRepository
    val resultEvent = MutableLiveData<Event<ApiError>>()
    val errorMessage = MutableLiveData<String>()

    init {
        val check = Observer<String> {
            // Valid when the e-mail matches the platform pattern and the password has at least 6
            // characters; a null field counts as empty. This check reruns whenever either field
            // changes.
            formValid.value = Patterns.EMAIL_ADDRESS.matcher(email.value ?: "").matches() && (password.value?.length ?: 0) >= 6
        }
        formValid.addSource(email, check)
        formValid.addSource(password, check)
    }

    fun saveSession(response: LoginResponse) {
        storeSession(response)
        // The event is posted after the session is written, so an observer reacting to it finds
        // the token and user id already stored.
        resultEvent.value = Event(response.error!!)
    }
}

/** Writes the session a login or signup returns; a deactivated account is stored logged out. */
fun storeSession(response: LoginResponse) {
    // Fails with an exception when the user, jwt or user id is missing; the optional text fields
    // are stored as empty strings instead.
    val user = response.user!!
    putPreference("token", response.jwt!!)
    putPreference("userId", user._id!!)
    putPreference("name", user.name ?: "")
    putPreference("username", user.username ?: "")
    putPreference("email", user.email ?: "")
    putPreference("mobile", user.phone ?: "")
    putFlag("user_notification", user.notification)
    putFlag("login", user.active)
}
