/*
 * Deletes the note the view model currently holds, inside its scope, then clears loading, marks
 * the cached lists unloaded and signals completion through isSaved.
 */
@file:JvmMultifileClass
@file:JvmName("Launchers")

package app.ui.notes

import androidx.lifecycle.viewModelScope
import app.keeper.core.AppState
import kotlinx.coroutines.launch

fun deleteNote(viewModel: NoteViewModel) = viewModel.viewModelScope.launch { DeleteNotesSuspend(viewModel).invokeSuspend() }

class DeleteNotesSuspend (private val viewModel: NoteViewModel) {

	suspend fun invokeSuspend(){
		val id = viewModel.note.value!!._id
		viewModel.repository.deleteNote(id!!)
		viewModel.isLoading.value = false
		AppState.listsLoaded = false
		viewModel.isSaved.value = true
	}
}
