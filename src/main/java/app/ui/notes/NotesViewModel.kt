/*
 * Holds the note list for a screen. Creating it sets the repository's auth token from the app
 * context and loads at once. loadAllNotes marks the AppState lists loaded, fetches the stored
 * user's notes in the view model scope and publishes them.
 */
package app.ui.notes

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.card.repository.NotesRepository
import app.keeper.core.AppState
import com.fb.keeper.model.Note
import app.shared.base.util.prefs.store.getPreference
import kotlinx.coroutines.launch

class NotesViewModel(application: Application) : AndroidViewModel(application){
	@JvmField val notes = MutableLiveData<List<Note>>()
	@JvmField val loading = MutableLiveData<Boolean>(false)
	val repository = NotesRepository
	init {
		repository.setAuthToken(application.applicationContext)
		loadAllNotes()
	}

	fun loadAllNotes(){
		loading.value = true
		AppState.listsLoaded = true
		viewModelScope.launch{
			val user = getPreference("userId","-1")
			val result = repository.getNotes(user)
			loading.value = false
			notes.value = result
		}
	}


}
