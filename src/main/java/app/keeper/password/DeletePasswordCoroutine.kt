package app.keeper.password

import app.keeper.core.AppState

suspend fun ViewPasswordViewModel.deletePassword() {

    // Throws if no password is loaded into the view model.
    repository.deletePassword(password.value!!._id)

    isLoading.value = false
    AppState.isBusy = false
    isSaved.value = true

}
