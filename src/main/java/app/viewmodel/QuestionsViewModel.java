package app.viewmodel;

import android.app.Application;
import android.content.Context;

import app.card.repository.DataRepository;

import com.fb.keeper.model.Question;

import d.j.b.b.g.g.l7;

import i.r.r;

import java.util.List;

public final class QuestionsViewModel extends i.r.a {
    public final DataRepository repository;

    public final r<List<Question>> questions;

    public final r<Boolean> loading;

    /**
     * Repository initialised with the application context, which outlives the view model.
     */
    public QuestionsViewModel(Application application) {
        super(application);
        this.questions = new r<>();


        DataRepository accountRepository = DataRepository.instance;
        Context applicationContext = application.getApplicationContext();

        accountRepository.init(applicationContext);

        this.repository = accountRepository;
        this.loading = new r<>(false);

        // Loading is raised before the task starts so the UI shows progress at once; the task is
        // bound to this view model's scope and ends when it is cleared.
        this.loading.i(true);

        // Starts loading the questions in this view model's scope
        l7.a0(h.a.a.a.a.v0(this), null, null, new LoadQuestionsTask(this, null), 3, null);


    }
}
