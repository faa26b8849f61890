/*
 * Rebuilds the record from the edit screen's fields and replaces the stored entry whose id comes
 * from PasswordRepository.selectedPassword, so that must be set before the launch. The steps
 * mirror addPassword, but the write needs only the password and the name, and it takes the first
 * icon found. updatePasswordCoroutine runs this in the view model's scope, and the final flags
 * make the list reload.
 */
@file:JvmMultifileClass
@file:JvmName("Launchers")

package app.keeper.password

import androidx.lifecycle.viewModelScope
import app.card.repository.PasswordRepository
import app.keeper.core.AppState
import com.fb.keeper.model.SimplePassword
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.launch

suspend fun CreatePasswordViewModel.updatePassword(userId: String) {

        var icons = repository.searchIcons(name.value.toString())

        // No icon matches the name, fall back to the wildcard icons
        if(icons.size == 0)
        {
                icons = repository.getWildCardIcon(name.value.toString())
        }

        if(passwordText.value != null && name.value != null)
        {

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

                repository.updatePassword(PasswordRepository.selectedPassword!!._id!!, simplePassword)
        }

        // These flags are set whether or not a record was written.
        isSaving.value = false

        AppState.listsLoaded = false
        PasswordRepository.pendingState.set("New Password")
        isSaved.value = true



}

fun updatePasswordCoroutine(vm: CreatePasswordViewModel, userId: String) = vm.viewModelScope.launch { vm.updatePassword(userId) }
