/*
 * Fetches the user's cards when the model is created and on every later loadCards call. Each load
 * sets loading, marks AppState lists loaded, gives the repository the application through
 * withToken, then fetches cards for the stored userId ("-1" when unset) and publishes them.
 */
package app.ui.cards

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.card.repository.CardRepository
import app.keeper.core.AppState
import app.shared.base.util.prefs.store.getPreference
import com.fb.keeper.model.Card
import kotlinx.coroutines.launch

class CardsViewModel(application: Application) : AndroidViewModel(application) {
	@JvmField
	val cards = MutableLiveData<List<Card>>()
	@JvmField
	val loading = MutableLiveData<Boolean>(false)
	val repository = CardRepository

	init {
		loadCards()
	}

	fun loadCards() {
		loading.value = true
		AppState.listsLoaded = true
		repository.withToken(getApplication())
		viewModelScope.launch {
			val result = repository.getCards(getPreference("userId", "-1"))
			loading.value = false
			cards.value = result
		}
	}
}
