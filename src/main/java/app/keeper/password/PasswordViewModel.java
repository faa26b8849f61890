package app.keeper.password;

import android.app.Application;

import app.card.repository.PasswordRepository;

import com.fb.keeper.R;
import com.fb.keeper.model.Password;

import i.r.r;

import m.r.c.h_2;
import m.w.g;

/**
 * Shows the selected password; hasUrl reflects whether it has a non-blank url.
 */
public final class PasswordViewModel extends i.r.a {
   public r<Password> password;
   public r<String> passwordLink;
   public r<Boolean> hasUrl;
   public r<Boolean> isVisible;
   public r<Boolean> isSaved;
   public r<Boolean> isLoading;
   public r<Integer> visibilityIcon;
   public final String tag;
   public final PasswordRepository repository;

   public PasswordViewModel(Application application) {
      super(application);
      PasswordRepository repository = PasswordRepository.INSTANCE;
      repository.initialize(application.getApplicationContext());
      this.repository = repository;
      this.password = new r<>();
      this.passwordLink = new r<>();
      this.isLoading = new r<>();
      this.isSaved = new r<>();
      // The view starts with the password visible, matching the visibility icon below.
      this.isVisible = new r<>(true);
      this.hasUrl = new r<>();
      this.visibilityIcon = new r<>(R.drawable.ic_visibility_24);
      this.tag = "ViewPasswordViewModel";
      r<Password> passwordData = this.password;
      if (this.repository == null) {
         throw null;
      } else {
         // A snapshot of the repository's selection. If nothing is selected, the null check below
         // throws, so a password must be selected before this view model is created.
         passwordData.i(PasswordRepository.selectedPassword);
         r<Boolean> urlFlag = this.hasUrl;
         Password current = this.password.d();
         if (current != null) {
            boolean present;
            // A blank url counts the same as no url.
            if (g.l(current.getUrl())) {
               present = false;
            } else {
               present = true;
            }

            urlFlag.i(present);
         } else {
            h_2.d();
            throw null;
         }
      }
   }
}
