/*
 * Declares the binding for a card row: six views passed in by the subclass constructor, plus the
 * card and action listener that setCard and setListener store. The concrete binding renders the
 * card from them and uses the listener on clicks. The views are final and fixed at construction,
 * and both variables stay null until their setters run.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fb.keeper.model.Card;

import app.listeners.CardActionListener;

public abstract class CardLayoutBinding extends ViewDataBinding {

    public final TextView bankText;
    public final ImageView typeIcon;
    public final TextView numberText;
    public final ImageView chip;
    public final TextView expiryText;
    public final TextView nameText;
    public Card mCard;
    public CardActionListener mListener;

    /**
     * View arguments are stored by position into the fields above, so callers must keep this
     * order.
     */
    public CardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView bankText, ImageView typeIcon, TextView numberText, ImageView chip, TextView expiryText, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bankText = bankText;
        this.typeIcon = typeIcon;
        this.numberText = numberText;
        this.chip = chip;
        this.expiryText = expiryText;
        this.nameText = nameText;
    }

    /**
     * Implementations store the card and schedule a rebind rather than updating the views at once.
     */
    public abstract void setCard(Card card);

    public abstract void setListener(CardActionListener cardActionListener);
}
