/*
 * Backs the new-password form: each input is an observable field, updateStrength turns a password
 * into a 0–10 score and then into strengthLabel and strengthScore, and updateValidity sets isValid
 * from the name, password and username fields. resolveUrl builds the website link to store from
 * the typed text or from a chosen icon. The constructor prepares the shared PasswordRepository and
 * an Encryptor built from the userId preference.
 */
package app.keeper.password;

import android.app.Application;
import android.util.Log;
import android.widget.ArrayAdapter;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.card.repository.PasswordRepository;
import app.keeper.core.util.AppUtils;
import app.keeper.core.util.Encryptor;
import app.shared.base.util.prefs.store.Preferences;

import com.fb.keeper.model.Icon;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class CreatePasswordViewModel extends AndroidViewModel {
   public final String tag;
   public Encryptor encryptor;
   public final MutableLiveData<String> name;
   public final MutableLiveData<String> passwordText;
   public final MutableLiveData<String> website;
   public final MutableLiveData<String> username;
   public final MutableLiveData<String> label;
   public final MutableLiveData<Integer> strengthScore;
   public final MutableLiveData<String> strengthLabel;
   public final MutableLiveData<String> notes;
   public final MutableLiveData<Boolean> isSaved;
   public final MutableLiveData<Boolean> isSaving;
   /**
    * The list comes from Arrays.asList, so it has a fixed size: set is allowed, but add or remove
    * throws UnsupportedOperationException. labelAdapter reads this same list.
    */
   public final List<String> labels;
   public final ArrayAdapter<String> labelAdapter;
   public final MutableLiveData<Boolean> isValid;
   public final PasswordRepository repository;

   public CreatePasswordViewModel(Application application) {
      super(application);
      this.name = new MutableLiveData<>();
      this.passwordText = new MutableLiveData<>();
      this.website = new MutableLiveData<>();
      this.username = new MutableLiveData<>();
      this.label = new MutableLiveData<>();
      this.strengthScore = new MutableLiveData<>(0);
      this.strengthLabel = new MutableLiveData<>();
      this.notes = new MutableLiveData<>();
      this.isSaved = new MutableLiveData<>(false);
      // The userId preference is read once, when the view model is created.
      this.encryptor = new Encryptor(Preferences.getPreference("userId", "-1"));
      this.isSaving = new MutableLiveData<>(false);
      this.labels = Arrays.asList("Personal", "Work", "Entertainment", "Home", "Office", "Business", "Education", "School", "College", "Money", "Friend", "Gym");
      this.labelAdapter = new ArrayAdapter<>(application.getApplicationContext(), android.R.layout.simple_list_item_1, this.labels);
      this.isValid = new MutableLiveData<>(false);
      PasswordRepository repository = PasswordRepository.INSTANCE;
      repository.initialize(application.getApplicationContext());
      this.repository = repository;
      this.tag = "CreatePasswordViewModel";
   }

   public static final String resolveUrl(CreatePasswordViewModel viewModel, String link, Icon icon) {
      if (viewModel == null) {
         throw null;
      } else {
         if (link == null || StringsKt.isBlank(link)) {
            // Without an entered link, fall back to the icon's own link
            if (StringsKt.equals(icon.getName(), "wildcard", false)) {
               link = "";
            } else {
               link = icon.getLink();
            }
         } else if (!StringsKt.startsWith(link, "http", false)) {
            link = "http://" + link;
         }

         return link;
      }
   }

   /**
    * Scores a password from 0 to 10. Anything under 8 characters scores 0. Otherwise length gives
    * 1 for 8–9 characters or 2 for 10 or more. Digits, uppercase letters and the symbols
    * ~!@#$%^&*()_- each add 2 for two or more occurrences or 1 for a single one, and any lowercase
    * letter adds 2. For example, "Password1!" gets 2 + 1 + 2 + 1 + 1 = 7, which gives "Secure" and
    * 90.
    */
   public final void updateStrength(String password) {
      int score = 0;
      if (password.length() >= 8) {
         if (password.length() >= 10) {
            score = 2;
         } else {
            score = 1;
         }

         // The two-occurrence pattern is tested first, so each category adds only its larger bonus
         // and never both.
         if (new Regex("(?=.*[0-9].*[0-9]).*").matches(password)) {
            score += 2;
         } else if (new Regex("(?=.*[0-9]).*").matches(password)) {
            ++score;
         }

         if (AppUtils.matches(password, "(?=.*[a-z]).*")) {
            score += 2;
         }

         if (AppUtils.matches(password, "(?=.*[A-Z].*[A-Z]).*")) {
            score += 2;
         } else if (AppUtils.matches(password, "(?=.*[A-Z]).*")) {
            ++score;
         }

         if (AppUtils.matches(password, "(?=.*[~!@#$%^&*()_-].*[~!@#$%^&*()_-]).*")) {
            score += 2;
         } else if (AppUtils.matches(password, "(?=.*[~!@#$%^&*()_-]).*")) {
            ++score;
         }
      }

      scoring:
      {
         int value;
         // Score bands: 0 is 10, 1-2 is 20, 3 is 40, 4 is 50, 5-6 is 80, 7-8 is 90 and 9-10 is 100.
         if (score == 0) {
            this.strengthLabel.setValue("Very Weak");
            value = 10;
         } else if (score < 3) {
            this.strengthLabel.setValue("Weak");
            value = 20;
         } else if (score < 4) {
            this.strengthLabel.setValue("Weak");
            value = 40;
         } else if (score < 5) {
            this.strengthLabel.setValue("Moderate");
            value = 50;
         } else if (score > 4 && score < 7) {
            this.strengthLabel.setValue("Secure");
            value = 80;
         } else if (score < 9) {
            this.strengthLabel.setValue("Secure");
            value = 90;
         } else {
            if (score < 9) {
               break scoring;
            }

            this.strengthLabel.setValue("Super Strong");
            value = 100;
         }

         this.strengthScore.setValue(value);
      }

      // Logs the label and score just set, followed by the current isValid value.
      Log.d(this.tag, "Current score " + this.strengthLabel.getValue() + this.strengthScore.getValue() + this.isValid.getValue() + this.isValid.getValue());
   }

   /**
    * Sets isValid to true only when name and password are non-empty and username is non-blank. A
    * name or password made only of spaces still passes, while a username made only of spaces
    * fails.
    */
   public final void updateValidity() {
      boolean valid = true;
      // A field that was never set counts as empty.
      if (Objects.toString(this.name.getValue(), "").length() > 0 && Objects.toString(this.passwordText.getValue(), "").length() > 0) {
         CharSequence username = this.username.getValue();
         if (username == null || StringsKt.isBlank(username)) {
            valid = false;
         }
      } else {
         valid = false;
      }

      this.isValid.setValue(valid);
   }
}
