package app.ui.cards;

import android.app.Application;

import app.card.repository.CardRepository;

import com.fb.keeper.model.Card;

import i.r.r;

/**
 * Shows one card; its data comes from the card the repository currently holds, not from a lookup.
 */
public final class CardViewModel extends i.r.a {
   public final String tag;
   public r<Card> cardLiveData;
   public r<String> errorMessage;
   public r<Boolean> isVisible;
   public r<Boolean> isLoading;
   public final CardRepository repository;

   public CardViewModel(Application application) {
      super(application);
      CardRepository repository = CardRepository.INSTANCE;
      repository.withToken(application.getApplicationContext());
      this.repository = repository;
      this.cardLiveData = new r<>();
      this.errorMessage = new r<>();
      this.isLoading = new r<>();
      this.isVisible = new r<>();
      this.tag = "ViewPasswordViewModel";
      r<Card> cardData = this.cardLiveData;
      if (this.repository == null) {
         throw null;
      } else {
         // This is a snapshot taken at construction; later changes to currentCard are not seen
         // here.
         cardData.i(CardRepository.currentCard);
      }
   }
}
