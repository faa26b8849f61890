/*
 * Runs a password search in the model's scope, holding isLoading true until the results are
 * published.
 */
@file:JvmMultifileClass
@file:JvmName("Launchers")

package app.keeper.core.ui.search

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun searchTask(vm: SearchViewModel, query: String) = vm.viewModelScope.launch {
    vm.isLoading.value = true
    vm.searchResults.value = vm.repository.searchPasswords(query)
    vm.isLoading.value = false
}
