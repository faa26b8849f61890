/*
 * Holds the typed view references and two variable slots, a Card and a CardViewModel, for a layout
 * that shows the details of one card. The constructor receives each view already resolved from the
 * inflated layout and keeps it in a final field, so code can reach the toolbar, the text fields,
 * the icons and the grouping layouts directly. The card and presenter fields hold the current
 * values, and the abstract setters are declared as the way to replace them, leaving each subclass
 * to decide how views refresh.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fb.keeper.model.Card;

import app.ui.cards.CardViewModel;

public abstract class ActivityViewCardBinding extends ViewDataBinding {
 /**
  * The card whose values the layout shows. It starts as null, and setCard is the setter declared
  * for it.
  */
 @Nullable
 public Card card;

 /**
  * The CardViewModel bound alongside the card. It also starts as null and has its own setter,
  * setPresenter.
  */
 @Nullable
 public CardViewModel presenter;

    @NonNull
    public final TextView bankText;
    @NonNull
    public final ImageView typeIcon;
    @NonNull
    public final ImageView brandIcon;
    @NonNull
    public final TextView numberText;
    @NonNull
    public final ImageView chip;
    @NonNull
    public final TextView createdText;
    @NonNull
    public final TextView createdLabel;
    @NonNull
    public final LinearLayout createdLayout;
    @NonNull
    public final TextView cvvText;
    @NonNull
    public final LinearLayout cvvLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView emptyStrip;
    @NonNull
    public final TextView expiryText;
    @NonNull
    public final LinearLayout mainLayout;
    @NonNull
    public final TextView notesText;
    @NonNull
    public final ImageView notesIcon;
    @NonNull
    public final TextView notesLabel;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final View strip;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final TextView updateLabel;
    @NonNull
    public final TextView updatedText;
    @NonNull
    public final LinearLayout updatedLayout;
 /**
  * Subclasses decide how a new card updates the views. This class only declares the setter.
  */
 public abstract void setCard(@Nullable Card card);
 public abstract void setPresenter(@Nullable CardViewModel presenter);

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will track.
     * The view arguments must come in this exact order, since each one is stored by position.
     */
    public ActivityViewCardBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount
        , TextView bankText
        , ImageView typeIcon
        , ImageView brandIcon
        , TextView numberText
        , ImageView chip
        , TextView createdText
        , TextView createdLabel
        , LinearLayout createdLayout
        , TextView cvvText
        , LinearLayout cvvLayout
        , View divider
        , TextView emptyStrip
        , TextView expiryText
        , LinearLayout mainLayout
        , TextView notesText
        , ImageView notesIcon
        , TextView notesLabel
        , TextView nameText
        , View strip
        , androidx.appcompat.widget.Toolbar toolbar
        , TextView updateLabel
        , TextView updatedText
        , LinearLayout updatedLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // All 23 view references are final and are set only here. Nothing in this constructor
        // checks for null; the @NonNull marks leave that to the caller.
        this.bankText = bankText;
        this.typeIcon = typeIcon;
        this.brandIcon = brandIcon;
        this.numberText = numberText;
        this.chip = chip;
        this.createdText = createdText;
        this.createdLabel = createdLabel;
        this.createdLayout = createdLayout;
        this.cvvText = cvvText;
        this.cvvLayout = cvvLayout;
        this.divider = divider;
        this.emptyStrip = emptyStrip;
        this.expiryText = expiryText;
        this.mainLayout = mainLayout;
        this.notesText = notesText;
        this.notesIcon = notesIcon;
        this.notesLabel = notesLabel;
        this.nameText = nameText;
        this.strip = strip;
        this.toolbar = toolbar;
        this.updateLabel = updateLabel;
        this.updatedText = updatedText;
        this.updatedLayout = updatedLayout;
    }
}
