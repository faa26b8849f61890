package app.viewmodel

import d.j.b.b.g.g.l7
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import l.a.a.e

class ResetPasswordJob(val viewModel: AccountViewModel, val callback: Ref.BooleanRef, val email: String, val code: String, val newPassword: String) {
    lateinit var scope: CoroutineScope

    suspend fun invokeSuspend(result: Any?) {
        l7.E0(result)

        // The !! throws if the repository returns null, so null never reaches the failure message.
        callback.element = viewModel.repository.resetPassword(email, code, newPassword)!!
        if (callback.element) {
            e.c(viewModel.context, "Password changed successfully", 0, true).show()
            // Unlike a password change, a successful reset does not log out here.
            viewModel.loading.value = true
        } else {
            e.b(viewModel.context, "Unable to change your password", 0, true).show()
        }
    }
}
