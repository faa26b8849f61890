/*
 * Saves edits to the note last recorded by NotesRepository. It builds a SimpleNote from the form,
 * with alpha stripped from the color, and sends it under that note's id. It then clears loading,
 * marks the lists unloaded and signals the save.
 */
@file:JvmMultifileClass
@file:JvmName("Launchers")

package app.ui.notes

import androidx.lifecycle.viewModelScope
import app.card.repository.NotesRepository
import app.keeper.core.AppState
import com.fb.keeper.model.SimpleNote
import kotlinx.coroutines.launch

fun updateNote(viewModel: NoteFormViewModel, userId: String) = viewModel.viewModelScope.launch { UpdateNotesSuspend(viewModel, userId).invokeSuspend() }

class UpdateNotesSuspend (private val viewModel: NoteFormViewModel,private val userId : String) {

	suspend fun invokeSuspend(){
		val color = String.format("#%06X",0xFFFFFF and viewModel.colorBackground.value!!)
		// Needs lastNote and its id to be set, or the !! throws.
		val id = NotesRepository.lastNote!!._id!!
		val simpleNote = SimpleNote(color,viewModel.note.value,viewModel.label.value,viewModel.title.value,userId)
		viewModel.repository.updateNote(id,simpleNote)
		viewModel.isLoading.value = false
		AppState.listsLoaded = false
		viewModel.isSaved.value = true
	}
}
