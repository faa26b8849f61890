/*
 * Resets a password with an email, a code and a new password in the view model's coroutine scope.
 * It stores the outcome in the caller's Boolean holder and shows a matching toast. Unlike the
 * change-password path it does not log out; success only sets loading to true.
 */
@file:JvmMultifileClass
@file:JvmName("Launchers")

package app.viewmodel

import kotlin.jvm.internal.Ref
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.widget.Toast
import es.dmoral.toasty.Toasty

class ResetPasswordJob(val viewModel: AccountViewModel, val succeeded: Ref.BooleanRef, val email: String, val code: String, val newPassword: String) {
    lateinit var scope: CoroutineScope

    suspend fun invokeSuspend(result: Any?) {
        // The !! means a null repository result throws a NullPointerException inside the coroutine
        // rather than counting as a failure.
        succeeded.element = viewModel.repository.resetPassword(email, code, newPassword)!!
        if (succeeded.element) {
            Toasty.success(viewModel.getApplication(), "Password changed successfully", Toast.LENGTH_SHORT, true).show()
            viewModel.loading.value = true
        } else {
            Toasty.error(viewModel.getApplication(), "Unable to change your password", Toast.LENGTH_SHORT, true).show()
        }
    }
}

fun resetPassword(vm: AccountViewModel, succeeded: Ref.BooleanRef, email: String, code: String, newPassword: String) = vm.viewModelScope.launch { ResetPasswordJob(vm, succeeded, email, code, newPassword).invokeSuspend(Unit) }
