package app.ui.notes

import app.card.repository.NotesRepository
import com.fb.keeper.core.AppState
import com.fb.keeper.model.SimpleNote

class UpdateNotesSuspend (private val viewModel: AddNotesViewModel,private val color : String) {

	suspend fun invokeSuspend(){
		// The alpha byte is dropped, e.g. 0x80FF0000 becomes "#FF0000".
		val red = String.format("#%06X",0xFFFFFF and viewModel.colorBackground.value!!)
		// The id comes from the repository's shared last note, not from this view model, so that
		// note must be the one being edited.
		val id = NotesRepository.lastNote._id
		val simpleNote = SimpleNote("$red",viewModel.titleText.value,viewModel.descriptionText.value,viewModel.labelText.value,color)
		viewModel.repository.updateNote(id,simpleNote)
		viewModel.isLoading.value = false
		AppState.isBusy = false
		viewModel.isSelectedVisible.value = true
	}
}
