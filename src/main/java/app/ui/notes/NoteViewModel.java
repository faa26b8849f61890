package app.ui.notes;

import android.app.Application;

import app.card.repository.NotesRepository;

import com.fb.keeper.model.Note;

import i.r.r;

/**
 * Shows one note, seeded from the last note the repository holds.
 */
public final class NoteViewModel extends i.r.a {
   public r<Note> note;
   public r<String> title;
   public r<Boolean> isLoading;
   public r<Boolean> isSaved;
   public final NotesRepository repository;

   public NoteViewModel(Application application) {
      super(application);
      NotesRepository repository = NotesRepository.INSTANCE;
      repository.setAuthToken(application.getApplicationContext());
      this.repository = repository;
      this.note = new r<>();
      this.title = new r<>();
      this.isLoading = new r<>();
      this.isSaved = new r<>();
      r<Note> noteData = this.note;
      if (this.repository == null) {
         throw null;
      } else {
         // This is read once here; later changes to lastNote do not update this view model.
         noteData.i(NotesRepository.lastNote);
      }
   }
}
