/*
 * Loads help questions when the view model is created. The constructor initializes the shared
 * AccountRepository, marks loading true and starts the load through Launchers, exposing questions
 * and loading as LiveData.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;

import app.card.repository.AccountRepository;

import com.fb.keeper.model.Question;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

public final class QuestionsViewModel extends AndroidViewModel {
    public final AccountRepository repository;

    public final MutableLiveData<List<Question>> questions;

    public final MutableLiveData<Boolean> loading;

    public QuestionsViewModel(Application application) {
        super(application);
        this.questions = new MutableLiveData<>();


        AccountRepository accountRepository = AccountRepository.INSTANCE;
        Context applicationContext = application.getApplicationContext();

        accountRepository.init(applicationContext);

        this.repository = accountRepository;
        this.loading = new MutableLiveData<>(false);

        // Loading turns true before the load starts, so an observer attached right after
        // construction sees the busy state.
        this.loading.setValue(true);

        // Starts loading the questions in this view model's scope
        Launchers.loadQuestions(this);


    }
}
