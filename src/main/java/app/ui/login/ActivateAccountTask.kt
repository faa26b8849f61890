/*
 * Asks the account repository to activate the account, then stores the outcome in result and in
 * the "login" flag. It reports a success message with code 200, or a failure with -1, through
 * resultEvent.
 */
@file:JvmMultifileClass
@file:JvmName("Launchers")

package app.ui.login

import androidx.lifecycle.viewModelScope
import app.keeper.core.events.Event
import app.shared.base.util.prefs.store.putFlag
import com.fb.keeper.model.ApiError
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

fun activateAccount(viewModel: LoginViewModel, result: Ref.BooleanRef) = viewModel.viewModelScope.launch {
    result.element = viewModel.authRepository.changeAccount(true)
    putFlag("login", result.element)
    viewModel.resultEvent.value = Event(
        if (result.element) ApiError("Account activated", true, 200) else ApiError("Unable to activate your account", false, -1)
    )
}
