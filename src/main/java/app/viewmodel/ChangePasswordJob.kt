package app.viewmodel

import com.fb.keeper.model.User
import d.j.b.b.g.g.l7
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import l.a.a.e

class ChangePasswordJob(val viewModel: AccountViewModel, val userRef: Ref.ObjectRef<User?>, val password: String) {
    lateinit var scope: CoroutineScope

    suspend fun invokeSuspend(result: Any?) {
        l7.E0(result)

        // A null result means failure, and the shared reference then holds null for the caller.
        userRef.element = viewModel.repository.changePassword(password)
        if (userRef.element != null) {
            e.c(viewModel.context, "Password changed successfully", 0, true).show()
            // A successful password change always logs the user out; loading is set only
            // afterwards.
            viewModel.logout(false)
            viewModel.loading.value = true
        } else {
            e.b(viewModel.context, "Unable to change your password", 0, true).show()
        }
    }
}
