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

suspend fun CreatePasswordViewModel.updatePassword(tag: String) {

        var icons = repository.searchIcons(name.value.toString())

        // No icon matches the name, fall back to the wildcard icons
        if(icons.size == 0)
        {
                icons = repository.getWildCardIcon(name.value.toString())
        }

        // Unlike the add path, the icon list is not checked, so an empty wildcard result makes
        // icons[0] throw.
        if(passwordText.value != null && name.value != null)
        {

                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
                val simplePassword = SimplePassword(
                icons[0],
                name.value!!,
                userSession.encrypt(passwordText.value!!),
                "",
                iconLink.value ?: "",
                sdf.format(Date()),
                CreatePasswordViewModel.resolveIconLink(this, username.value, icons.get(0)),
                notes.value ?: name.value!!,
                userSession.encrypt(url.value!!),
                tag)

                // Overwrites the record held in PasswordRepository.selectedPassword, so that must
                // be set before this runs.
                repository.updatePassword(PasswordRepository.selectedPassword!!._id!!, simplePassword)
        }

        // Runs even when the fields were null and nothing was sent.
        isVisible.value = false

        AppState.isBusy = false
        PasswordRepository.pendingState.set("New Password")
        isLoading.value = true



}

fun updatePasswordCoroutine(vm: CreatePasswordViewModel, tag: String) = vm.viewModelScope.launch { vm.updatePassword(tag) }
