package app.ui.form

import android.util.Patterns
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.keeper.core.events.Event
import com.fb.keeper.model.ApiError

/**
 * State of the signup form. The names are shifted against the views they are bound to (ActivitySignupBindingImpl):
 * email holds the confirm password, password the email, phone the password and extra the phone.
 */
class FormViewModel : ViewModel() {
    @JvmField val name = MutableLiveData<String>()
    @JvmField val email = MutableLiveData<String>()
    @JvmField val password = MutableLiveData<String>()
    @JvmField val phone = MutableLiveData<String>()
    @JvmField val extra = MutableLiveData<String>()
    @JvmField val isValid = MediatorLiveData<Boolean>()
    @JvmField val isLoading = MutableLiveData<Boolean>()
    @JvmField val networkError = MutableLiveData<Event<ApiError>>()

    init {
        listOf(name, email, password, phone, extra).forEach { field -> isValid.addSource(field) { onInputChanged() } }
    }

    fun onInputChanged() {
        isValid.value = (name.value?.length ?: 0) >= 3 &&
                Patterns.EMAIL_ADDRESS.matcher(password.value ?: "").matches() &&
                Patterns.PHONE.matcher(extra.value ?: "").matches() &&
                (phone.value?.length ?: 0) >= 8 && phone.value == email.value
    }
}
