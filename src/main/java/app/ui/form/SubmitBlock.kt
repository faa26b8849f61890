/*
 * Registers with the form's values, passing the email for both of the first two Register fields.
 * The session is stored only when the result reports success; either way the result reaches
 * networkError as a one-time Event before isLoading clears.
 */
@file:JvmMultifileClass
@file:JvmName("Launchers")

package app.ui.form

import androidx.lifecycle.viewModelScope
import app.card.repository.AccountRepository
import app.keeper.core.events.Event
import app.ui.login.storeSession
import com.fb.keeper.model.Register
import kotlinx.coroutines.launch

fun submit(viewModel: FormViewModel) = viewModel.viewModelScope.launch {
    val email = viewModel.email.value
    val response = AccountRepository.register(Register(email, email, viewModel.password.value, viewModel.phone.value, viewModel.name.value))!!
    if (response.error!!.isSuccess) storeSession(response)
    viewModel.networkError.value = Event(response.error!!)
    viewModel.isLoading.value = false
}
