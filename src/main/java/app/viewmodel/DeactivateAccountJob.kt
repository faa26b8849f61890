package app.viewmodel

import d.j.b.b.g.g.l7
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import l.a.a.e

class DeactivateAccountJob(val viewModel: AccountViewModel, val callback: Ref.BooleanRef) {
    lateinit var scope: CoroutineScope

    suspend fun invokeSuspend(result: Any?) {
        l7.E0(result)

        // A false result shows no message and skips logout, leaving the session unchanged.
        callback.element = viewModel.repository.account(false)
        if (callback.element) {
            e.c(viewModel.context, "Your account is now deactivated", 0, true).show()
            viewModel.logout(false)
        }
    }
}
