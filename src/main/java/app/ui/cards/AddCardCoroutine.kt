@file:JvmMultifileClass
@file:JvmName("Launchers")

package app.ui.cards

import androidx.lifecycle.viewModelScope
import app.keeper.core.AppState
import com.fb.keeper.model.SimpleCard
import kotlinx.coroutines.launch

/**
 * Saves the card of the form for the user: number and CVV are encrypted with the user's key before
 * they leave the device. The form closes when isLoading turns true.
 */
fun addCard(viewModel: AccountViewModel, userId: String) = viewModel.viewModelScope.launch {
	val card = SimpleCard(viewModel.bank.value, viewModel.userSession.encrypt(viewModel.cardNumber.value!!),
		viewModel.userSession.encrypt(viewModel.cvv.value!!), viewModel.expiry.value, viewModel.name.value,
		viewModel.notes.value ?: "", viewModel.card.value, userId)
	viewModel.repository.createCard(card)
	viewModel.isBusy.value = false
	AppState.isBusy = false
	viewModel.isLoading.value = true
}
