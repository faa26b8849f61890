/*
 * Shows one stored password. The constructor copies PasswordRepository.selectedPassword into
 * password and sets hasUrl from whether its URL is non-blank. A password must therefore be
 * selected in the repository before this view model is created; with none selected, the
 * constructor throws NullPointerException.
 */
package app.keeper.password;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.card.repository.PasswordRepository;

import com.fb.keeper.R;
import com.fb.keeper.model.Password;

import kotlin.text.StringsKt;

public final class PasswordViewModel extends AndroidViewModel {
   public MutableLiveData<Password> password;
   public MutableLiveData<String> message;
   public MutableLiveData<Boolean> hasUrl;
   public MutableLiveData<Boolean> isVisible;
   public MutableLiveData<Boolean> isDeleted;
   public MutableLiveData<Boolean> isLoading;
   public MutableLiveData<Integer> visibilityIcon;
   public final String tag;
   public final PasswordRepository repository;

   public PasswordViewModel(Application application) {
      super(application);
      PasswordRepository repository = PasswordRepository.INSTANCE;
      repository.initialize(application.getApplicationContext());
      this.repository = repository;
      this.password = new MutableLiveData<>();
      this.message = new MutableLiveData<>();
      this.isLoading = new MutableLiveData<>();
      this.isDeleted = new MutableLiveData<>();
      // isVisible starts true and visibilityIcon starts on ic_visibility_24. message, isLoading
      // and isDeleted hold no value until they are set.
      this.isVisible = new MutableLiveData<>(true);
      this.hasUrl = new MutableLiveData<>();
      this.visibilityIcon = new MutableLiveData<>(R.drawable.ic_visibility_24);
      this.tag = "ViewPasswordViewModel";
      if (this.repository == null) {
         throw null;
      } else {
         this.password.setValue(PasswordRepository.selectedPassword);
         Password current = this.password.getValue();
         if (current != null) {
            boolean present;
            // A URL made only of whitespace counts as absent.
            if (StringsKt.isBlank(current.getUrl())) {
               present = false;
            } else {
               present = true;
            }

            this.hasUrl.setValue(present);
         } else {
            throw null;
         }
      }
   }
}
