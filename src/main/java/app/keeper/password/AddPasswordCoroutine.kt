/*
 * Builds a new password record from the create screen's LiveData fields, stores it through the
 * repository, then reports completion. addPasswordCoroutine starts this suspend extension in the
 * view model's scope. After the write it clears AppState.listsLoaded so the list view model loads
 * again, and it sets isSaved for observers.
 */
@file:JvmMultifileClass
@file:JvmName("Launchers")

package app.keeper.password

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.card.repository.PasswordRepository
import app.keeper.core.AppState
import com.fb.keeper.model.SimplePassword
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.launch

suspend fun CreatePasswordViewModel.addPassword(userId: String) {

        var icons = repository.searchIcons(name.value.toString())

        // No icon matches the name, fall back to the wildcard icons
        if(icons.size == 0)
        {
            icons = repository.getWildCardIcon(name.value.toString())
        }

        Log.e("ICONS", "SIZE " + icons.size)

        // Nothing is stored unless the password, the name and at least one icon are present, yet
        // the flags below are still set.
        if(passwordText.value != null && name.value != null && icons.size > 0)
        {
                // Timestamp with milliseconds and a zone offset such as +02:00.
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
                val simplePassword = SimplePassword(
                icons[0],
                name.value!!,
                encryptor.encrypt(passwordText.value!!),
                "",
                notes.value ?: "",
                sdf.format(Date()),
                CreatePasswordViewModel.resolveUrl(this, website.value, icons.get(0)),
                label.value ?: name.value!!,
                encryptor.encrypt(username.value!!),
                userId)

                repository.createPassword(simplePassword)
        }

        isSaving.value = false

        AppState.listsLoaded = false
        PasswordRepository.pendingState.set("New Password")
        isSaved.value = true

}

fun addPasswordCoroutine(vm: CreatePasswordViewModel, userId: String) = vm.viewModelScope.launch { vm.addPassword(userId) }
