package app.keeper.password

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.card.repository.PasswordRepository
import app.keeper.core.AppState
import com.fb.keeper.model.Password
import app.shared.base.util.prefs.store.getPreference
import kotlinx.coroutines.launch

class PasswordsViewModel(application: Application): AndroidViewModel(application) {
    @JvmField
    val passwords = MutableLiveData<List<Password>>()
    @JvmField
    val loading = MutableLiveData<Boolean>(false)


    val repository = PasswordRepository

    init {
        repository.initialize(application.applicationContext)
        // Loading starts as soon as the view model is built, so the repository must be initialized
        // first.
        loadPasswords()
    }

    fun loadPasswords() {
        loading.value = true
        AppState.listsLoaded = true
        viewModelScope.launch {

            // The "-1" default is used when no stored userId value exists.
            var userId =  getPreference("userId", "-1")
            var passwordsResp = repository.getPasswords(userId)

            // Only cleared on success; if getPasswords throws, loading stays true. AppState.listsLoaded
            // stays set until a job changes the list, so a resume does not reload it.
            loading.value = false
            passwords.value = passwordsResp

        }
    }

}
