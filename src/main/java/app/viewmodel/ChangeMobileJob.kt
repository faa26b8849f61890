/*
 * Changes the account's mobile number in the view model's coroutine scope and reports the outcome
 * with a toast. The launcher function builds a job and runs its suspend body. That body writes the
 * repository's returned user into the caller's shared holder, so the caller can read it once the
 * job finishes.
 */
@file:JvmMultifileClass
@file:JvmName("Launchers")

package app.viewmodel

import com.fb.keeper.model.User
import app.shared.base.util.prefs.store.putPreference
import kotlin.jvm.internal.Ref
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.widget.Toast
import es.dmoral.toasty.Toasty

class ChangeMobileJob(val viewModel: AccountViewModel, val userRef: Ref.ObjectRef<User?>, val mobile: String) {
    lateinit var scope: CoroutineScope

    suspend fun invokeSuspend(result: Any?) {
        // The holder is overwritten even when the repository returns null, so any earlier user in
        // it is lost on failure. The stored preference is emptied if the returned phone is null.
        userRef.element = viewModel.repository.changeMobileNumber(mobile)
        if (userRef.element != null) {
            putPreference("mobile", userRef.element!!.phone.orEmpty())
            Toasty.success(viewModel.getApplication(), "Mobile number changed successfully", Toast.LENGTH_SHORT, true).show()
        } else {
            Toasty.error(viewModel.getApplication(), "Unable to change mobile number", Toast.LENGTH_SHORT, true).show()
        }
    }
}

fun changeMobile(vm: AccountViewModel, userRef: Ref.ObjectRef<User?>, mobile: String) = vm.viewModelScope.launch { ChangeMobileJob(vm, userRef, mobile).invokeSuspend(Unit) }
