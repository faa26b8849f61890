/*
 * Drives the add-card form. updateCardType derives the brand from cardNumber. updateFormState then
 * checks name, brand and bank into isFormValid, and checks the security code and expiry into
 * isCodeValid. Because updateFormState reads cardType, it sees the brand for the current number
 * only after updateCardType has run. The constructor prepares the shared CardRepository and an
 * Encryptor built from the userId preference.
 */
package app.ui.cards;

import android.app.Application;

import app.card.repository.CardRepository;
import app.keeper.core.util.Encryptor;
import app.keeper.core.util.CardFormSettings;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.keeper.core.util.AppUtils;
import app.shared.base.util.prefs.store.Preferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Holds the state of the card entry form; every field is an observable value the view
 * binds to.
 */
public final class AddCardViewModel extends AndroidViewModel {
   public Encryptor encryptor;
   public final MutableLiveData<String> name;
   public final MutableLiveData<String> bank;
   public final MutableLiveData<String> notes;
   public final MutableLiveData<String> cardType;
   public final MutableLiveData<Boolean> isFormValid;
   public final MutableLiveData<Boolean> isCodeValid;
   public final MutableLiveData<Integer> viewMode;
   public final MutableLiveData<String> expiry;
   public final MutableLiveData<String> cvv;
   public final MutableLiveData<String> cardNumber;
   public final CardFormSettings settings;
   public final CardRepository repository;
   public final MutableLiveData<Boolean> isSaved;
   public final MutableLiveData<Boolean> isBusy;

   public AddCardViewModel(Application application) {
      super(application);
      this.name = new MutableLiveData<>();
      this.bank = new MutableLiveData<>();
      this.notes = new MutableLiveData<>();
      this.cardType = new MutableLiveData<>();
      this.isFormValid = new MutableLiveData<>(false);
      this.isCodeValid = new MutableLiveData<>(false);
      // The form starts in mode 1, and toggleViewMode switches between modes 1 and 2.
      this.viewMode = new MutableLiveData<>(1);
      this.expiry = new MutableLiveData<>();
      this.cvv = new MutableLiveData<>();
      this.cardNumber = new MutableLiveData<>();
      CardRepository repository = CardRepository.INSTANCE;
      repository.withToken(application.getApplicationContext());
      this.repository = repository;
      this.isSaved = new MutableLiveData<>(false);
      this.isBusy = new MutableLiveData<>(false);
      this.encryptor = new Encryptor(Preferences.getPreference("userId", "-1"));
      this.settings = new CardFormSettings();
   }

   /**
    * Any value other than 1, including null, resets the mode to 1, so after a call the mode is
    * always 1 or 2.
    */
   public final void toggleViewMode() {
      Integer mode = this.viewMode.getValue();
      if (mode == null || mode != 1) {
         this.viewMode.setValue(1);
      } else {
         this.viewMode.setValue(2);
      }
   }

   /**
    * Both flags are written on every call. The two checks are independent, so the form can be
    * valid while the code is not.
    */
   public final void updateFormState() {
      boolean formValid;
      CharSequence name = this.name.getValue();
      if (name != null && !StringsKt.isBlank(name)) {
         CharSequence cardType = this.cardType.getValue();
         // A card type of exactly "INVALID" fails the form just like an empty one.
         if (cardType != null && !StringsKt.isBlank(cardType) && !Intrinsics.areEqual(this.cardType.getValue(), "INVALID")) {
            CharSequence bank = this.bank.getValue();
            formValid = bank != null && !StringsKt.isBlank(bank);
         } else {
            formValid = false;
         }
      } else {
         formValid = false;
      }

      this.isFormValid.setValue(formValid);
      String formattedExpiry = this.expiry.getValue();
      if (formattedExpiry != null && !StringsKt.isBlank(formattedExpiry)) {
         // Insert a slash after the month digits
         StringBuilder builder = new StringBuilder(formattedExpiry);
         if (builder.length() > 2) {
            builder.insert(2, "/");
         }

         formattedExpiry = builder.toString();
      }

      boolean codeValid = false;
      CharSequence cvvText = this.cvv.getValue();
      if (cvvText != null && !StringsKt.isBlank(cvvText)) {
         String code = this.cvv.getValue();
         if (code == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         // Only a code of exactly 3 or 4 characters goes on to the expiry check; any other length
         // sets isCodeValid to false and returns.
         if (code.length() != 3) {
            String codeAgain = this.cvv.getValue();
            if (codeAgain == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            if (codeAgain.length() != 4) {
               this.isCodeValid.setValue(codeValid);
               return;
            }
         }

         CharSequence rawExpiry = this.expiry.getValue();
         if (rawExpiry != null && !StringsKt.isBlank(rawExpiry) && AppUtils.isValidExpiry(formattedExpiry)) {
            codeValid = true;
         }
      }

      this.isCodeValid.setValue(codeValid);
   }

   /**
    * Sets the card brand from the number (VISA, MASTERCARD, AMEX or DISCOVER); "INVALID" when no
    * brand fits or the Luhn check fails, null while the number is blank.
    */
   public final void updateCardType() {
      String number = this.cardNumber.getValue();
      if (number == null || StringsKt.isBlank(number)) {
         this.cardType.setValue(null);
         return;
      }
      // Luhn sum taken from the rightmost digit: every second digit is doubled, and 9 is
      // subtracted when the product exceeds 9. For "4111111111111111" the sum is 30, which passes,
      // and those 16 digits starting with 4 match the VISA pattern.
      int sum = 0;
      for (int i = 0; i < number.length(); i++) {
         int digit = Character.digit(number.charAt(number.length() - 1 - i), 10) * (i % 2 + 1);
         sum += digit > 9 ? digit - 9 : digit;
      }
      // Each pattern must match the whole number. VISA takes 13, 16 or 19 digits starting with 4;
      // MASTERCARD takes 16 digits starting with 51–55 or 22–27; AMEX takes 15 digits starting
      // with 34 or 37; DISCOVER takes 16 digits starting with 6011 or 65.
      this.cardType.setValue(sum % 10 != 0 ? "INVALID" : number.matches("4\\d{12}(\\d{3}){0,2}") ? "VISA"
            : number.matches("(5[1-5]|2[2-7])\\d{14}") ? "MASTERCARD" : number.matches("3[47]\\d{13}") ? "AMEX"
            : number.matches("6(011|5\\d\\d)\\d{12}") ? "DISCOVER" : "INVALID");
   }
}
