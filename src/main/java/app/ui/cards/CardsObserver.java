package app.ui.cards;

import com.fb.keeper.ui.cards.CardsFragment;

import i.r.s;

import java.util.List;

/**
 * Pushes each new card list into the fragment's adapter and clears the loading state.
 */
public final class CardsObserver<T> implements s {
   public final CardsFragment fragment;

   @Override
   public void d(Object value) {
      List cards = (List)value;
      this.fragment.cardAdapter.cards = cards;
      // The adapter is refreshed only after its list is replaced, so it redraws from the new data.
      this.fragment.cardAdapter.a_4.b();
      CardsFragment.setLoading(this.fragment, false);
   }

   public CardsObserver(CardsFragment fragment) {
      this.fragment = fragment;
   }
}
