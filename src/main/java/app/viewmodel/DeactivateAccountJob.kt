/*
 * Deactivates the account by passing false to the repository's account-change call, inside the
 * view model's coroutine scope, and records the Boolean result in the caller's holder.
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

class DeactivateAccountJob(val viewModel: AccountViewModel, val succeeded: Ref.BooleanRef) {
    lateinit var scope: CoroutineScope

    suspend fun invokeSuspend(result: Any?) {
        succeeded.element = viewModel.repository.changeAccount(false)
        // A failure shows no toast and keeps the session open; only a success logs out.
        if (succeeded.element) {
            Toasty.success(viewModel.getApplication(), "Your account is now deactivated", Toast.LENGTH_SHORT, true).show()
            viewModel.logout(false)
        }
    }
}

fun deactivateAccount(vm: AccountViewModel, succeeded: Ref.BooleanRef) = vm.viewModelScope.launch { DeactivateAccountJob(vm, succeeded).invokeSuspend(Unit) }
