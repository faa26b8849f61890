package app.viewmodel

import com.fb.keeper.model.User
import d.j.b.b.g.g.l7
import kotlinx.coroutines.CoroutineScope
import l.a.a.e

class ToggleNotificationJob(val viewModel: AccountViewModel, val enabled: Boolean) {
    lateinit var scope: CoroutineScope

    suspend fun invokeSuspend(result: Any?) {
        l7.E0(result)

        val user: User? = viewModel.repository.updateNotification(enabled)
        if (user != null) {
            val status = if (enabled) "turned on" else "turned off"
            // Saves the notification flag from the returned user rather than the requested value.
            l7.n0("user_notification", user.notification)
            e.c(viewModel.context, "Notifications $status successfully", 0, true).show()
        } else {
            // The failure text uses the base form, for example "Unable to turn off notifications".
            val status = if (enabled) "turn on" else "turn off"
            e.b(viewModel.context, "Unable to $status notifications", 0, true).show()
        }
    }
}
