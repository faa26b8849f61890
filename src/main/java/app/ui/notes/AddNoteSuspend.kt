/*
 * Creates a note from the form fields inside the view model's scope, then clears loading, marks
 * the cached lists unloaded and signals the save. These launchers share one Java facade named
 * Launchers.
 */
@file:JvmMultifileClass
@file:JvmName("Launchers")

package app.ui.notes

import androidx.lifecycle.viewModelScope
import app.keeper.core.AppState
import com.fb.keeper.model.SimpleNote
import kotlinx.coroutines.launch

fun addNote(viewModel: NoteFormViewModel, userId: String) = viewModel.viewModelScope.launch { AddNoteSuspend(viewModel, userId).invokeSuspend() }

class AddNoteSuspend (private val viewModel: NoteFormViewModel,private val userId : String) {

	suspend fun invokeSuspend(){
		// Masking drops the alpha byte, so 0xFF336699 becomes "#336699".
		val color = String.format("#%06X",0xFFFFFF and viewModel.colorBackground.value!!)
		val simpleNote = SimpleNote(color,viewModel.note.value,viewModel.label.value,viewModel.title.value,userId)
		viewModel.repository.createNote(simpleNote)
		viewModel.isLoading.value = false
		AppState.listsLoaded = false
		viewModel.isSaved.value = true
	}
}
