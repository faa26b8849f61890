package app.viewmodel

import d.j.b.b.g.g.l7
import kotlinx.coroutines.CoroutineScope

class LoadQuestionsJob(val viewModel: HelpViewModel) {
    lateinit var scope: CoroutineScope

    suspend fun invokeSuspend(result: Any?) {
        l7.E0(result)

        val apiQuestions = viewModel.repository.getQuestions()
        // Loading is cleared before questions are published, whatever the repository returned.
        viewModel.loading.value = false;
        viewModel.questions.value = apiQuestions;
    }
}
