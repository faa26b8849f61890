/*
 * Fetches questions from the repository in the view model's coroutine scope and publishes them to
 * its questions value.
 */
@file:JvmMultifileClass
@file:JvmName("Launchers")

package app.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoadQuestionsJob(val viewModel: QuestionsViewModel) {
    lateinit var scope: CoroutineScope

    suspend fun invokeSuspend(result: Any?) {
        val apiQuestions = viewModel.repository.getQuestions()
        // Loading is cleared before the list is set, so observers may briefly see loading off with
        // the old questions.
        viewModel.loading.value = false;
        viewModel.questions.value = apiQuestions;
    }
}

fun loadQuestions(vm: QuestionsViewModel) = vm.viewModelScope.launch { LoadQuestionsJob(vm).invokeSuspend(Unit) }
