/*
 * Deletes the current password by its _id, then clears isLoading, marks the lists for reload and
 * sets isDeleted; deletePasswordCoroutine runs this in the view model's scope.
 */
@file:JvmMultifileClass
@file:JvmName("Launchers")

package app.keeper.password

import androidx.lifecycle.viewModelScope
import app.keeper.core.AppState
import kotlinx.coroutines.launch

suspend fun PasswordViewModel.deletePassword() {

    repository.deletePassword(password.value!!._id!!)

    isLoading.value = false
    AppState.listsLoaded = false
    isDeleted.value = true

}

fun deletePasswordCoroutine(vm: PasswordViewModel) = vm.viewModelScope.launch { vm.deletePassword() }
