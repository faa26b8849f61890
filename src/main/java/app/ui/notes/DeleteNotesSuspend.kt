package app.ui.notes

import com.fb.keeper.core.AppState

class DeleteNotesSuspend (private val viewModel: ViewNotesViewModel) {

	suspend fun invokeSuspend(){
		// Throws if no note is loaded; the id is read before deletion.
		val id = viewModel.note.value!!._id
		viewModel.repository.deleteNote(id)
		viewModel.isLoading.value = false
		AppState.isBusy = false
		viewModel.isSaved.value = true
	}
}
