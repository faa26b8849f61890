/*
 * Renders one card into its row. setCard and setListener store a variable, set a dirty bit and
 * request a rebind. executeBindings later takes and clears the bits under the lock and writes
 * bank, type icon, masked number, expiry, background and name from the card. Bit 0x1 marks the
 * card, 0x2 the listener and 0x4 a full rebind, which also attaches the row click listener.
 * onItemClick reads the current card and listener at click time, so the listener bit updates no
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fb.keeper.R;
import com.fb.keeper.model.Card;

import kotlin.text.StringsKt;

import app.adapters.BindingAdapters;
import app.clicks.IndexClickListener;
import app.listeners.CardActionListener;

public class CardLayoutBindingImpl extends CardLayoutBinding implements IndexClickListener.ClickCallback {

    /**
     * Maps the chip's view id to slot 6 of the seven-slot bindings array, so mapBindings can place
     * that view by id; the other bound views land in slots 0 to 5.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final View.OnClickListener cardClickListener;
    /**
     * The constructor sets this to -1 (every bit set) and then replaces it with 0x4 before the
     * first rebind; hasPendingBindings reports true while any bit remains.
     */
    public long dirtyFlags;
    public final RelativeLayout cardLayout;

    static {
        viewIds.put(R.id.chip, 6);
    }

    public CardLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }
    private CardLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: slots 1, 2, 3, 6, 5 and 4 become bankText, typeIcon, numberText,
        // chip, expiryText and nameText, so name and expiry sit in reversed slots relative to
        // their parameter order.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.dirtyFlags = -1L;
        this.bankText.setTag(null);
        this.typeIcon.setTag(null);
        this.numberText.setTag(null);
        this.expiryText.setTag(null);
        this.cardLayout = (RelativeLayout) bindings[0];
        this.cardLayout.setTag(null);
        this.nameText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        cardClickListener = new IndexClickListener(this, 1);
        // The 0x4 bit makes the first pass bind every card view and attach cardClickListener to
        // the row.
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCard(Card Card) {
        this.mCard = Card;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setListener(CardActionListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a setter that runs during this
            // pass marks new bits for a later pass instead of having them wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String cardBank = null;
        java.lang.String cardName = null;
        java.lang.String cardType = null;
        java.lang.String cardCard_number = null;
        com.fb.keeper.model.Card card = mCard;
        java.lang.String cardExpiry = null;
        // 0x5 matches a changed card or a full rebind; a null card leaves all five strings null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (card != null) {
                    // read card.bank
                    cardBank = card.getBank();
                    // read card.name
                    cardName = card.getName();
                    // read card.type
                    cardType = card.getType();
                    // read card.card_number
                    cardCard_number = card.getCard_number();
                    // read card.expiry
                    cardExpiry = card.getExpiry();
                }
        }
        // The click listener is attached only on a full rebind, since it reads card and listener
        // itself when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cardLayout.setOnClickListener(cardClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.bankText, cardBank);
            BindingAdapters.setTypeIcon(this.typeIcon, cardType);
            // A null or blank number clears the number view (else branch below), so a recycled
            // row does not keep the previous card's number.
            if (cardCard_number != null && !StringsKt.isBlank(cardCard_number)) {
                // replace digits 5 to 12 with 'X' and group the number in blocks of four
                int maskEnd = 12;
                int groupIndex = 4;
                if (cardCard_number != null && !cardCard_number.equals("")) {
                    if (12 > cardCard_number.length()) {
                        maskEnd = cardCard_number.length();
                    }
                    // A number shorter than 4 characters has nothing to mask and is shown as is.
                    if (4 > maskEnd) {
                        maskEnd = 4;
                    }
                    int maskLength = maskEnd - 4;
                    // A number of at most 4 characters gives a zero mask length and is left as is.
                    if (maskLength != 0) {
                        StringBuilder mask = new StringBuilder(maskLength);
                        for (int i = 0; i < maskLength; i++) {
                            mask.append('X');
                        }
                        // Example: 1234567890123456 gives maskEnd 12 and maskLength 8, so it
                        // becomes 1234 + XXXXXXXX + 3456; a nine-character 123456789 gives
                        // maskLength 5 and 1234XXXXX.
                        cardCard_number = cardCard_number.substring(0, 4) + mask.toString()
                                + cardCard_number.substring(maskLength + 4);
                    }
                } else {
                    cardCard_number = "";
                }
                StringBuilder builder = new StringBuilder(cardCard_number);
                // Each inserted space shifts later characters by one, so the next break sits five
                // places on: 1234XXXXXXXX3456 gets spaces at 4, 9 and 14 and reads 1234 XXXX XXXX
                // 3456.
                for (; groupIndex < builder.length(); groupIndex += 5) {
                    builder.insert(groupIndex, " ");
                }
                this.numberText.setText(builder.toString());
            } else {
                this.numberText.setText("");
            }
            BindingAdapters.setExpiry(this.expiryText, cardExpiry);
            BindingAdapters.setCardBackground(this.cardLayout, cardType);
            TextViewBindingAdapter.setText(this.nameText, cardName);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // The card may be null here and is passed on as is; a null listener makes the click a
        // no-op.
        com.fb.keeper.model.Card card = mCard;
        app.listeners.CardActionListener listener = mListener;

        if(listener != null) {
            listener.onCardClick(callbackArg_0, card);
        }
    }

    @Override
    public void invalidateAll() {
        // Resets to only the full-rebind bit, which also refreshes the card views through the 0x5
        // mask.
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 1 and 2 select the card and listener; any other id returns false, and a value of the
        // wrong type fails the cast.
        if (variableId == 1) {
            setCard((Card) variable);
        } else if (variableId == 2) {
            setListener((CardActionListener) variable);
        } else {
            return false;
        }
        return true;
    }
}
