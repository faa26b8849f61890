/*
 * Shows one stored card. The constructor prepares the shared CardRepository and copies
 * CardRepository.currentCard into cardLiveData, so the card must be set in the repository first. A
 * null current card is stored as it is rather than causing a failure.
 */
package app.ui.cards;

import android.app.Application;

import app.card.repository.CardRepository;

import com.fb.keeper.model.Card;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public final class CardViewModel extends AndroidViewModel {
   public final String tag;
   public MutableLiveData<Card> cardLiveData;
   public MutableLiveData<String> errorMessage;
   public MutableLiveData<Boolean> isVisible;
   public MutableLiveData<Boolean> isLoading;
   public final CardRepository repository;

   public CardViewModel(Application application) {
      super(application);
      CardRepository repository = CardRepository.INSTANCE;
      repository.withToken(application.getApplicationContext());
      this.repository = repository;
      this.cardLiveData = new MutableLiveData<>();
      this.errorMessage = new MutableLiveData<>();
      // errorMessage, isLoading and isVisible start with no value until the screen sets them.
      this.isLoading = new MutableLiveData<>();
      this.isVisible = new MutableLiveData<>();
      this.tag = "ViewPasswordViewModel";
      MutableLiveData<Card> cardData = this.cardLiveData;
      if (this.repository == null) {
         throw null;
      } else {
         cardData.setValue(CardRepository.currentCard);
      }
   }
}
