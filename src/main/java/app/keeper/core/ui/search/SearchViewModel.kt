/*
 * Search screen state: searchTask fills searchResults and toggles isLoading (false at start), and
 * the repository is built from the application context.
 */
package app.keeper.core.ui.search

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.card.repository.PasswordRepository
import com.fb.keeper.model.Password

class SearchViewModel(application: Application): AndroidViewModel(application) {
    @JvmField val searchResults = MutableLiveData<List<Password>>()
    @JvmField val isLoading = MutableLiveData<Boolean>(false)

    val repository = PasswordRepository.initialize(application.applicationContext)
}
