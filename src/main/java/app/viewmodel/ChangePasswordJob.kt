/*
 * Changes the account password in the view model's coroutine scope and stores the returned user in
 * the caller's holder. On success it shows a toast, logs out and then sets loading to true. On a
 * null user it shows only the error toast.
 */
@file:JvmMultifileClass
@file:JvmName("Launchers")

package app.viewmodel

import com.fb.keeper.model.User
import kotlin.jvm.internal.Ref
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.widget.Toast
import es.dmoral.toasty.Toasty

class ChangePasswordJob(val viewModel: AccountViewModel, val userRef: Ref.ObjectRef<User?>, val password: String) {
    lateinit var scope: CoroutineScope

    suspend fun invokeSuspend(result: Any?) {
        // The holder is set to null when the repository reports failure, replacing any earlier
        // user.
        userRef.element = viewModel.repository.changePassword(password)
        if (userRef.element != null) {
            Toasty.success(viewModel.getApplication(), "Password changed successfully", Toast.LENGTH_SHORT, true).show()
            viewModel.logout(false)
            viewModel.loading.value = true
        } else {
            Toasty.error(viewModel.getApplication(), "Unable to change your password", Toast.LENGTH_SHORT, true).show()
        }
    }
}

fun changePassword(vm: AccountViewModel, userRef: Ref.ObjectRef<User?>, password: String) = vm.viewModelScope.launch { ChangePasswordJob(vm, userRef, password).invokeSuspend(Unit) }
