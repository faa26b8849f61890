@file:JvmMultifileClass
@file:JvmName("Launchers")

package app.ui.notes

import androidx.lifecycle.viewModelScope
import app.keeper.core.AppState
import com.fb.keeper.model.SimpleNote
import kotlinx.coroutines.launch

fun addNote(viewModel: ColorPickerViewModel, userId: String) = viewModel.viewModelScope.launch { AddNoteSuspend(viewModel, userId).invokeSuspend() }

class AddNoteSuspend (private val viewModel: ColorPickerViewModel,private val color : String) {

	suspend fun invokeSuspend(){
		// Masking keeps only the low 24 bits and drops alpha, e.g. 0xFF336699 becomes "#336699".
		val red = String.format("#%06X",0xFFFFFF and viewModel.colorBackground.value!!)
		val simpleNote = SimpleNote("$red",viewModel.titleText.value,viewModel.descriptionText.value,viewModel.labelText.value,color)
		viewModel.repository.createNote(simpleNote)
		viewModel.isLoading.value = false
		// Busy flags are reset only after createNote returns; if it throws, they stay set.
		AppState.isBusy = false
		viewModel.isSelectedVisible.value = true
	}
}
