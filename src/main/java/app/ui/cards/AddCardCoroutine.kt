@file:JvmMultifileClass
@file:JvmName("Launchers")

package app.ui.cards

import androidx.lifecycle.viewModelScope
import app.keeper.core.AppState
import com.fb.keeper.model.SimpleCard
import kotlinx.coroutines.launch

/**
 * Saves the card of the form for the user: number and CVV are encrypted with the user's key before
 * they leave the device. The form closes when isSaved turns true.
 */
fun addCard(viewModel: AddCardViewModel, userId: String) = viewModel.viewModelScope.launch {
	// cardNumber and cvv must be set before launch; a null value throws inside the coroutine.
	val card = SimpleCard(viewModel.bank.value, viewModel.encryptor.encrypt(viewModel.cardNumber.value!!),
		viewModel.encryptor.encrypt(viewModel.cvv.value!!), viewModel.expiry.value, viewModel.name.value,
		viewModel.notes.value ?: "", viewModel.cardType.value, userId)
	viewModel.repository.createCard(card)
	viewModel.isBusy.value = false
	AppState.listsLoaded = false
	// Set last, so the list flag is already cleared when the form closes.
	viewModel.isSaved.value = true
}
