/*
 * Callback for a tap on a card item, given its view and card.
 */
package app.listeners;

import android.view.View;

import com.fb.keeper.model.Card;

public interface CardActionListener {
    void onCardClick(View view, Card item);
}
