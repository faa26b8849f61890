package app.keeper.password;

import android.app.Application;
import android.util.Log;
import android.widget.ArrayAdapter;

import app.card.repository.PasswordRepository;
import app.keeper.core.util.Encryptor;

import com.fb.keeper.model.Icon;

import d.g.p0.t;
import d.j.b.b.g.g.l7;

import i.r.r;

import java.util.Arrays;
import java.util.List;

import m.w.g;

/**
 * Holds the new password form, including a live strength score and label.
 */
public final class CreatePasswordViewModel extends i.r.a {
   public final String tag;
   public Encryptor userSession;
   public final r<String> name;
   public final r<String> passwordText;
   public final r<String> username;
   public final r<String> url;
   public final r<String> notes;
   public final r<Integer> strengthScore;
   public final r<String> strengthLabel;
   public final r<String> iconLink;
   public final r<Boolean> isLoading;
   public final r<Boolean> isVisible;
   public final List<String> labels;
   public final ArrayAdapter<String> labelAdapter;
   public final r<Boolean> isValid;
   public final PasswordRepository repository;

   public CreatePasswordViewModel(Application application) {
      super(application);
      this.name = new r<>();
      this.passwordText = new r<>();
      this.username = new r<>();
      this.url = new r<>();
      this.notes = new r<>();
      this.strengthScore = new r<>(0);
      this.strengthLabel = new r<>();
      this.iconLink = new r<>();
      this.isLoading = new r<>(false);
      this.userSession = new Encryptor(l7.J("userId", "-1"));
      this.isVisible = new r<>(false);
      this.labels = Arrays.asList("Personal", "Work", "Entertainment", "Home", "Office", "Business", "Education", "School", "College", "Money", "Friend", "Gym");
      this.labelAdapter = new ArrayAdapter<>(application.getApplicationContext(), 17367043, this.labels);
      this.isValid = new r<>(false);
      PasswordRepository repository = PasswordRepository.INSTANCE;
      repository.initialize(application.getApplicationContext());
      this.repository = repository;
      this.tag = "CreatePasswordViewModel";
   }

   public static final String resolveIconLink(CreatePasswordViewModel viewModel, String link, Icon icon) {
      if (viewModel == null) {
         throw null;
      } else {
         if (link == null || g.l(link)) {
            // Without an entered link, fall back to the icon's own link
            if (g.b(icon.getName(), "wildcard", false, 2)) {
               link = "";
            } else {
               link = icon.getLink();
            }
         } else if (!g.x(link, "http", false, 2)) {
            link = "http://" + link;
         }

         return link;
      }
   }

   /**
    * Passwords shorter than 8 characters score 0. Otherwise the score adds: length (8-9 gives 1,
    * 10 or more gives 2), digits (one gives 1, two or more give 2), any lowercase letter (2),
    * uppercase (one gives 1, two or more give 2) and symbols (one gives 1, two or more give 2).
    * For example, "abcdefgh1A" scores 2+1+2+1 = 6.
    */
   public final void updateStrength(String password) {
      int score = 0;
      if (password.length() >= 8) {
         if (password.length() >= 10) {
            score = 2;
         } else {
            score = 1;
         }

         if (new m.w.e("(?=.*[0-9].*[0-9]).*").e.matcher(password).matches()) {
            score += 2;
         } else if (new m.w.e("(?=.*[0-9]).*").e.matcher(password).matches()) {
            ++score;
         }

         if (t.d_2.b(password, "(?=.*[a-z]).*")) {
            score += 2;
         }

         if (t.d_2.b(password, "(?=.*[A-Z].*[A-Z]).*")) {
            score += 2;
         } else if (t.d_2.b(password, "(?=.*[A-Z]).*")) {
            ++score;
         }

         if (t.d_2.b(password, "(?=.*[~!@#$%^&*()_-].*[~!@#$%^&*()_-]).*")) {
            score += 2;
         } else if (t.d_2.b(password, "(?=.*[~!@#$%^&*()_-]).*")) {
            ++score;
         }
      }

      scoring:
      {
         int value;
         // Score bands: 0 is 10, 1-2 is 20, 3 is 40, 4 is 50, above 6 is 80, and 5-6 is 90.
         if (score == 0) {
            this.strengthLabel.i("Very Weak");
            value = 10;
         } else if (score < 3) {
            this.strengthLabel.i("Weak");
            value = 20;
         } else if (score < 4) {
            this.strengthLabel.i("Weak");
            value = 40;
         } else if (score < 5) {
            this.strengthLabel.i("Moderate");
            value = 50;
         } else if (score > 6) {
            this.strengthLabel.i("Secure");
            value = 80;
         } else if (score < 9) {
            this.strengthLabel.i("Secure");
            value = 90;
         } else {
            if (score < 9) {
               break scoring;
            }

            this.strengthLabel.i("Super Strong");
            value = 100;
         }

         this.strengthScore.i(value);
      }

      // The validity flag is written to the log twice.
      Log.d(this.tag, "Current score " + this.strengthLabel.d() + this.strengthScore.d() + this.isValid.d() + this.isValid.d());
   }

   public final void updateValidity() {
      boolean valid = true;
      // String.valueOf turns null into "null", so a field that was never set still passes this
      // length check.
      if (String.valueOf(this.name.d()).length() > 0 && String.valueOf(this.passwordText.d()).length() > 0) {
         CharSequence link = this.url.d();
         if (link == null || g.l(link)) {
            valid = false;
         }
      } else {
         valid = false;
      }

      this.isValid.i(valid);
   }
}
