package app.viewmodel

import com.fb.keeper.model.User
import d.j.b.b.g.g.l7
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import l.a.a.e

class ChangeMobileJob(val viewModel: AccountViewModel, val userRef: Ref.ObjectRef<User?>, val mobile: String) {
    lateinit var scope: CoroutineScope

    suspend fun invokeSuspend(result: Any?) {
        l7.E0(result)

        // The returned user is stored in the shared reference so the caller can read it; null
        // means the change failed.
        userRef.element = viewModel.repository.changeMobileNumber(mobile)
        if (userRef.element != null) {
            // Stores the phone from the returned user, not the requested mobile string.
            l7.o0("mobile", userRef.element!!.phone)
            e.c(viewModel.context, "Mobile number changed successfully", 0, true).show()
        } else {
            e.b(viewModel.context, "Unable to change mobile number", 0, true).show()
        }
    }
}
