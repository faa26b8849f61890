@file:JvmMultifileClass
@file:JvmName("Launchers")

package app.ui.cards

import androidx.lifecycle.viewModelScope
import app.keeper.core.AppState
import kotlinx.coroutines.launch

/**
 * Deletes the shown card; isVisible turning false closes the screen.
 */
fun deleteCard(viewModel: CardViewModel) = viewModel.viewModelScope.launch {
	// Needs both the card and its _id to be set; either null throws inside the coroutine.
	viewModel.repository.deleteCard(viewModel.cardLiveData.value!!._id!!)
	viewModel.isLoading.value = false
	AppState.listsLoaded = false
	viewModel.isVisible.value = false
}
