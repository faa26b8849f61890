/*
 * Binds a Card to the card detail screen and turns taps on its number and name into clipboard
 * copies. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock and writes only the
 * views the set bits cover. Bit 0x1 marks the card, 0x2 the presenter and 0x4 a full refresh,
 * which also attaches the two click listeners. Taps arrive through IndexClickListener as
 * onItemClick with a source id, which reads the presenter and card current at the moment of the
 * tap.
 */
package app.databinding;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fb.keeper.Keeper;
import com.fb.keeper.R;
import com.fb.keeper.model.Card;

import app.adapters.BindingAdapters;
import app.clicks.IndexClickListener;
import app.ui.cards.CardViewModel;

/**
 * Implements ClickCallback so that both IndexClickListener instances route their taps back into
 * onItemClick.
 */
public class ActivityViewCardBindingImpl extends ActivityViewCardBinding implements IndexClickListener.ClickCallback {


    /**
     * Maps each listed view id to its slot in the 26-entry array that mapBindings fills. The
     * constructor reads slots 13 to 25 by these same numbers, so an id and its slot must stay
     * matched.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.mainLayout, 14);
        sViewsWithIds.put(R.id.chip, 15);
        sViewsWithIds.put(R.id.strip, 16);
        sViewsWithIds.put(R.id.cvvLayout, 17);
        sViewsWithIds.put(R.id.emptyStrip, 18);
        sViewsWithIds.put(R.id.notesIcon, 19);
        sViewsWithIds.put(R.id.notesLabel, 20);
        sViewsWithIds.put(R.id.divider, 21);
        sViewsWithIds.put(R.id.updatedLayout, 22);
        sViewsWithIds.put(R.id.updateLabel, 23);
        sViewsWithIds.put(R.id.createdLayout, 24);
        sViewsWithIds.put(R.id.createdLabel, 25);
    }
    /**
     * Starts with every bit set; the constructor narrows it to 0x4 before the first rebind.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final View.OnClickListener copyNameListener;
    @NonNull
    public final CoordinatorLayout coordinatorRoot;
    @NonNull
    public final RelativeLayout cardLayout;
    @NonNull
    public final CardView cardView;
    /**
     * Tap listener with source id 1, attached to numberText.
     */
    @Nullable
    public final View.OnClickListener copyCardListener;
    /**
     * 26 is the slot count: slots 0 to 12 plus the 13 ids in sViewsWithIds.
     */
    public ActivityViewCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }

    private ActivityViewCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing here is observed. It casts each slot to the view
        // type the base constructor's parameter at that position expects, so swapping two slots
        // would store the wrong view or throw ClassCastException.
        super(bindingComponent, root, 0,
            (TextView) bindings[2],
            (ImageView) bindings[3],
            (ImageView) bindings[8],
            (TextView) bindings[4],
            (ImageView) bindings[15],
            (TextView) bindings[12],
            (TextView) bindings[25],
            (LinearLayout) bindings[24],
            (TextView) bindings[9],
            (LinearLayout) bindings[17],
            (View) bindings[21],
            (TextView) bindings[18],
            (TextView) bindings[6],
            (LinearLayout) bindings[14],
            (TextView) bindings[10],
            (ImageView) bindings[19],
            (TextView) bindings[20],
            (TextView) bindings[5],
            (View) bindings[16],
            (androidx.appcompat.widget.Toolbar) bindings[13],
            (TextView) bindings[23],
            (TextView) bindings[11],
            (LinearLayout) bindings[22]);
        this.bankText.setTag(null);
        this.typeIcon.setTag(null);
        this.brandIcon.setTag(null);
        this.numberText.setTag(null);
        this.createdText.setTag(null);
        this.cvvText.setTag(null);
        this.expiryText.setTag(null);
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.cardLayout = (RelativeLayout) bindings[1];
        this.cardLayout.setTag(null);
        this.cardView = (CardView) bindings[7];
        this.cardView.setTag(null);
        this.notesText.setTag(null);
        this.nameText.setTag(null);
        this.updatedText.setTag(null);
        // Stores this binding on the root under the data binding tag id, so the library can find
        // it from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.copyNameListener = new IndexClickListener(this, 2);
        this.copyCardListener = new IndexClickListener(this, 1);
        // 0x4 alone makes the first executeBindings write the card views and attach both
        // listeners. With no card set yet, the card views get null values.
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setter that runs during the
        // rest of this method sets its bit afresh and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cardNotes = null;
        java.lang.String cardType = null;
        java.lang.String cardNumber = null;
        java.lang.String cardUpdatedAt = null;
        java.lang.String cardName = null;
        java.lang.String cardExpiry = null;
        java.lang.String cardBank = null;
        java.lang.String cardCreatedAt = null;
        java.lang.String cardCvvString = null;

        Card card = this.card;

        // 0x5 covers the card bit and the full-refresh bit. After setCard alone the flags are 0x1,
        // and 0x1 & 0x5 = 0x1, so the views are rewritten. After setPresenter alone the flags are
        // 0x2, and 0x2 & 0x5 = 0, so nothing changes, because the presenter is read only on a tap.
        if ((dirtyFlags & 0x5L) != 0) {
                java.lang.String cardCvv = null;
                // A null card leaves every string null, so each adapter receives null.
                if (card != null) {
                    cardNotes = card.getNotes();
                    cardType = card.getType();
                    cardCvv = card.getCvv();
                    cardNumber = card.getCard_number();
                    cardUpdatedAt = card.getUpdatedAt();
                    cardName = card.getName();
                    cardExpiry = card.getExpiry();
                    cardBank = card.getBank();
                    cardCreatedAt = card.getCreatedAt();
                }
                // a missing cvv is shown as "null"
                cardCvvString = String.valueOf(cardCvv);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The single cardType value drives both icons, the layout background and the card
            // style.
            TextViewBindingAdapter.setText(this.bankText, cardBank);
            BindingAdapters.setTypeIcon(this.typeIcon, cardType);
            BindingAdapters.setTypeIcon(this.brandIcon, cardType);
            BindingAdapters.setCardNumber(this.numberText, cardNumber);
            BindingAdapters.setDate(this.createdText, cardCreatedAt);
            TextViewBindingAdapter.setText(this.cvvText, cardCvvString);
            BindingAdapters.setExpiry(this.expiryText, cardExpiry);
            BindingAdapters.setCardBackground(this.cardLayout, cardType);
            BindingAdapters.setCardStyle(this.cardView, cardType);
            TextViewBindingAdapter.setText(this.notesText, cardNotes);
            TextViewBindingAdapter.setText(this.nameText, cardName);
            BindingAdapters.setDate(this.updatedText, cardUpdatedAt);
        }
        // Only a full refresh attaches the listeners. Later card changes leave them in place,
        // since the views keep their listeners.
        if ((dirtyFlags & 0x4L) != 0) {
            this.numberText.setOnClickListener(copyCardListener);
            this.nameText.setOnClickListener(copyNameListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1 :
            {
                CardViewModel viewModel = presenter;
                // Card != null
                boolean cardJavaLangObjectNull = false;
                Card card = ActivityViewCardBindingImpl.this.card;

                // Both the presenter and the card must be set. If either is null, the tap is
                // ignored without any message.
                cardJavaLangObjectNull = (viewModel) != (null);
                if (cardJavaLangObjectNull) {
                    cardJavaLangObjectNull = (card) != (null);
                }

                if (cardJavaLangObjectNull) {
                    java.lang.String cardCardNumber = card.getCard_number();
                    // The clipboard comes from the presenter's application object, which must be
                    // of the cast type.
                    ClipboardManager clipboard = (ClipboardManager) ((Keeper) viewModel.getApplication()).getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData cardNewPlainTextCardCardNumber = ClipData.newPlainText("Card", cardCardNumber);
                    // A null clipboard skips the copy, but the confirmation message and the log
                    // line still run.
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(cardNewPlainTextCardCardNumber);
                    }
                    viewModel.errorMessage.setValue("Card Number copied to clipboard");
                    Log.d(viewModel.tag, "Name copied to clipboard");
                }
                break;
            }
            case 2 :
            {
                // Follows case 1, but copies getName under the clip label "Name".
                CardViewModel viewModel = presenter;
                // Card != null
                boolean cardJavaLangObjectNull = false;
                Card card = ActivityViewCardBindingImpl.this.card;

                cardJavaLangObjectNull = (viewModel) != (null);
                if (cardJavaLangObjectNull) {
                    cardJavaLangObjectNull = (card) != (null);
                }

                if (cardJavaLangObjectNull) {
                    java.lang.String cardName = card.getName();
                    ClipboardManager clipboard = (ClipboardManager) ((Keeper) viewModel.getApplication()).getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData nameCardName = ClipData.newPlainText("Name", cardName);
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(nameCardName);
                    }
                    viewModel.errorMessage.setValue("Name copied to clipboard");
                    Log.d(viewModel.tag, "Name copied to clipboard");
                }
                break;
            }
        }
    }

    @Override
    public void setCard(@Nullable Card card) {
        this.card = card;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable CardViewModel presenter) {
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 1) {
            setCard((Card) variable);
        } else if (variableId == 7) {
            setPresenter((CardViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
