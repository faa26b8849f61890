package app.keeper.core;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The general loading state of applications
 */
public final class LoadingViewModel extends ViewModel {
    /**
     * Determine if there is any processing that happens within the app
     */
    public final MutableLiveData<Boolean> loading;

    public LoadingViewModel() {
        // Starts as false so observers see a defined "not loading" value before any work begins.
        loading = new MutableLiveData<Boolean>(Boolean.FALSE);
    }
}
