/*
 * Pushes each emitted card list into the fragment's cardAdapter, redraws the whole list and then
 * calls CardsFragment.setLoading with false.
 */
package app.ui.cards;

import com.fb.keeper.ui.cards.CardsFragment;

import androidx.lifecycle.Observer;

import java.util.List;

public final class CardsObserver<T> implements Observer {
   public final CardsFragment fragment;

   @Override
   public void onChanged(Object value) {
      List cards = (List)value;
      this.fragment.cardAdapter.cards = cards;
      this.fragment.cardAdapter.notifyDataSetChanged();
      CardsFragment.setLoading(this.fragment, false);
   }

   public CardsObserver(CardsFragment fragment) {
      this.fragment = fragment;
   }
}
