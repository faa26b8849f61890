package app.ui.cards;

import android.app.Application;

import app.card.repository.CardRepository;
import app.keeper.core.util.Encryptor;
import app.keeper.core.util.Settings2;

import d.g.p0.t;
import d.j.b.b.g.g.l7;

import i.r.r;

import m.r.c.h_2;
import m.w.g;

/**
 * Holds the state of the account (card) entry form; every field is an observable value the view
 * binds to.
 */
public final class AccountViewModel extends i.r.a {
   public Encryptor userSession;
   public final r<String> username;
   public final r<String> password;
   public final r<String> title;
   public final r<String> card;
   public final r<Boolean> isFormValid;
   public final r<Boolean> isCodeValid;
   public final r<Integer> viewMode;
   public final r<String> expiry;
   public final r<String> cvv;
   public final r<String> cardNumber;
   public final Settings2 settings;
   public final CardRepository repository;
   public final r<Boolean> isLoading;
   public final r<Boolean> isBusy;

   public AccountViewModel(Application application) {
      super(application);
      this.username = new r<>();
      this.password = new r<>();
      new r<>();
      this.title = new r<>();
      this.card = new r<>();
      new r<>();
      this.isFormValid = new r<>(false);
      this.isCodeValid = new r<>(false);
      // The view mode starts at 1; toggleViewMode switches it between 1 and 2.
      this.viewMode = new r<>(1);
      this.expiry = new r<>();
      this.cvv = new r<>();
      this.cardNumber = new r<>();
      CardRepository repository = CardRepository.INSTANCE;
      repository.withToken(application.getApplicationContext());
      this.repository = repository;
      this.isLoading = new r<>(false);
      this.isBusy = new r<>(false);
      this.userSession = new Encryptor(l7.J("userId", "-1"));
      this.settings = new Settings2();
   }

   public final void toggleViewMode() {
      Integer mode = this.viewMode.d();
      // A missing value counts as "not 1", so a null mode always resets to 1.
      if (mode == null || mode != 1) {
         this.viewMode.i(1);
      } else {
         this.viewMode.i(2);
      }
   }

   /**
    * Recomputes both validity flags from the current field values; call it after any field
    * changes.
    */
   public final void updateFormState() {
      boolean formValid;
      CharSequence username = this.username.d();
      if (username != null && !g.l(username)) {
         CharSequence card = this.card.d();
         // A card value of exactly "Invalid" fails the form just like an empty one.
         if (card != null && !g.l(card) && !h_2.a(this.card.d(), "Invalid")) {
            CharSequence password = this.password.d();
            formValid = password != null && !g.l(password);
         } else {
            formValid = false;
         }
      } else {
         formValid = false;
      }

      this.isFormValid.i(formValid);
      String formattedExpiry = this.expiry.d();
      if (formattedExpiry != null && !g.l(formattedExpiry)) {
         // Insert a slash after the month digits
         StringBuilder builder = new StringBuilder(formattedExpiry);
         // "1225" becomes "12/25"; a value of two characters or fewer is passed on without a
         // slash.
         if (builder.length() > 2) {
            builder.insert(2, "/");
         }

         formattedExpiry = builder.toString();
      }

      boolean codeValid = false;
      CharSequence cvvText = this.cvv.d();
      if (cvvText != null && !g.l(cvvText)) {
         String code = this.cvv.d();
         if (code == null) {
            h_2.d();
            throw null;
         }

         // The code is only accepted at exactly 3 or 4 characters; any other length sets the flag
         // to false and returns early.
         if (code.length() != 3) {
            String codeAgain = this.cvv.d();
            if (codeAgain == null) {
               h_2.d();
               throw null;
            }

            if (codeAgain.length() != 4) {
               this.isCodeValid.i(codeValid);
               return;
            }
         }

         CharSequence rawExpiry = this.expiry.d();
         // The slashed expiry is checked here, not the raw text, so "1225" is tested as "12/25".
         if (rawExpiry != null && !g.l(rawExpiry) && t.d_2.U(formattedExpiry)) {
            codeValid = true;
         }
      }

      this.isCodeValid.i(codeValid);
   }
}
