/*
 * Turns notifications on or off through the repository in the view model's coroutine scope. On
 * success it saves the returned user's notification setting as a local flag and shows a toast
 * worded for the requested state.
 */
@file:JvmMultifileClass
@file:JvmName("Launchers")

package app.viewmodel

import com.fb.keeper.model.User
import app.shared.base.util.prefs.store.putFlag
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.widget.Toast
import es.dmoral.toasty.Toasty

class ToggleNotificationJob(val viewModel: AccountViewModel, val enabled: Boolean) {
    lateinit var scope: CoroutineScope

    suspend fun invokeSuspend(result: Any?) {
        val user: User? = viewModel.repository.changeNotification(enabled)
        if (user != null) {
            val status = if (enabled) "turned on" else "turned off"
            // The flag stores user.notification rather than the requested value, so it follows
            // what the repository returned.
            putFlag("user_notification", user.notification)
            Toasty.success(viewModel.getApplication(), "Notifications $status successfully", Toast.LENGTH_SHORT, true).show()
        } else {
            // The error message uses the infinitive wording. For example, enabled=true gives
            // "Unable to turn on notifications".
            val status = if (enabled) "turn on" else "turn off"
            Toasty.error(viewModel.getApplication(), "Unable to $status notifications", Toast.LENGTH_SHORT, true).show()
        }
    }
}

fun toggleNotification(vm: AccountViewModel, enabled: Boolean) = vm.viewModelScope.launch { ToggleNotificationJob(vm, enabled).invokeSuspend(Unit) }
