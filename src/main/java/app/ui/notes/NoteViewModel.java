/*
 * Shows one stored note. The constructor prepares the shared NotesRepository and copies
 * NotesRepository.lastNote into note, so the note to show must be stored there before this view
 * model is created. A null lastNote is stored as it is.
 */
package app.ui.notes;

import android.app.Application;

import app.card.repository.NotesRepository;

import com.fb.keeper.model.Note;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public final class NoteViewModel extends AndroidViewModel {
   public MutableLiveData<Note> note;
   public MutableLiveData<String> message;
   public MutableLiveData<Boolean> isLoading;
   public MutableLiveData<Boolean> isSaved;
   public final NotesRepository repository;

   public NoteViewModel(Application application) {
      super(application);
      NotesRepository repository = NotesRepository.INSTANCE;
      repository.setAuthToken(application.getApplicationContext());
      this.repository = repository;
      this.note = new MutableLiveData<>();
      this.message = new MutableLiveData<>();
      // message, isLoading and isSaved start with no value until they are set.
      this.isLoading = new MutableLiveData<>();
      this.isSaved = new MutableLiveData<>();
      MutableLiveData<Note> noteData = this.note;
      if (this.repository == null) {
         throw null;
      } else {
         noteData.setValue(NotesRepository.lastNote);
      }
   }
}
