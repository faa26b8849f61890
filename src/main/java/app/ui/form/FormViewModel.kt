/*
 * Signup form state. All five input fields are sources of isValid, so any change reruns
 * onInputChanged; submit sets isLoading and networkError.
 */
package app.ui.form

import android.util.Patterns
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.keeper.core.events.Event
import com.fb.keeper.model.ApiError

/** State of the signup form. */
class FormViewModel : ViewModel() {
    @JvmField val name = MutableLiveData<String>()
    @JvmField val confirmPassword = MutableLiveData<String>()
    @JvmField val email = MutableLiveData<String>()
    @JvmField val password = MutableLiveData<String>()
    @JvmField val phone = MutableLiveData<String>()
    @JvmField val isValid = MediatorLiveData<Boolean>()
    @JvmField val isLoading = MutableLiveData<Boolean>()
    @JvmField val networkError = MutableLiveData<Event<ApiError>>()

    init {
        listOf(name, confirmPassword, email, password, phone).forEach { field -> isValid.addSource(field) { onInputChanged() } }
    }

    fun onInputChanged() {
        // Requires a name of 3 or more characters, an e-mail and phone that match the platform
        // patterns, and a password of 8 or more characters equal to the confirmation. Null fields
        // count as empty: two null passwords are equal, but length 0 fails.
        isValid.value = (name.value?.length ?: 0) >= 3 &&
                Patterns.EMAIL_ADDRESS.matcher(email.value ?: "").matches() &&
                Patterns.PHONE.matcher(phone.value ?: "").matches() &&
                (password.value?.length ?: 0) >= 8 && password.value == confirmPassword.value
    }
}
