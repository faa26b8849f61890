/*
 * Runs LoginSuspend for the model in its scope, with an empty string and "local" as arguments.
 */
@file:JvmMultifileClass
@file:JvmName("Launchers")

package app.ui.login

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun loginWithEmail(viewModel: LoginViewModel) = viewModel.viewModelScope.launch {
    LoginSuspend(viewModel, "", "local").invokeSuspend()
}
