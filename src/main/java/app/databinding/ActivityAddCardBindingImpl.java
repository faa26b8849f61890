/*
 * Binds the card entry form to an AddCardViewModel in both directions. Outgoing, executeBindings
 * reads the LiveData fields for card number, name, bank, expiry, CVV, notes, card type, view mode,
 * validity and busy state, and pushes them into the inputs, the card preview, error messages,
 * enabled states and visibility. Incoming, six InverseBindingListener fields write each edited
 * text back to its LiveData. Each observed LiveData has its own bit in pendingFlags, set by
 * onFieldChange, while setViewModel and invalidateAll set wider bits, and each change is followed
 * by a rebind request. The three buttons route through IndexClickListener into onItemClick by
 * index.
 */
package app.databinding;

import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputLayout;

import app.adapters.BindingAdapters;
import app.clicks.IndexClickListener;
import app.keeper.core.util.AppUtils;
import app.shared.base.util.prefs.store.Preferences;
import app.ui.cards.AddCardViewModel;
import app.ui.cards.Launchers;
import com.fb.keeper.R;

import java.util.Objects;

import kotlin.text.StringsKt;

public class ActivityAddCardBindingImpl extends ActivityAddCardBinding implements IndexClickListener.ClickCallback {

    /**
     * Slots 25 to 33 are the views found by id; slots 0 to 24 are the views whose tags the
     * constructor clears. The size 34 passed to mapBindings must stay one above the highest slot.
     */
    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.toolbar, 25);
        viewIndexes.put(R.id.chip, 26);
        viewIndexes.put(R.id.strip, 27);
        viewIndexes.put(R.id.emptyStrip, 28);
        viewIndexes.put(R.id.heading, 29);
        viewIndexes.put(R.id.bankLayout, 30);
        viewIndexes.put(R.id.nameLayout, 31);
        viewIndexes.put(R.id.headingBack, 32);
        viewIndexes.put(R.id.notesLayout, 33);
    }

    // views
    public final CoordinatorLayout rootLayout;
    public final RelativeLayout cardLayout;
    public final Button nextButton;
    public final Button saveButton;
    public final ProgressBar progressBar;
    public final CardView cardView;
    public final View.OnClickListener nextClickListener;
    public final View.OnClickListener backClickListener;
    public final View.OnClickListener saveClickListener;

    // two-way bindings: push each edited text back into the view model
    public InverseBindingListener bankListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String bank = TextViewBindingAdapter.getTextString(bankInput);
            if (viewModel != null && viewModel.bank != null) {
                viewModel.bank.setValue(bank);
            }
        }
    };
    public InverseBindingListener cardNumberListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String cardNumber = TextViewBindingAdapter.getTextString(cardNumberInput);
            if (viewModel != null && viewModel.cardNumber != null) {
                viewModel.cardNumber.setValue(cardNumber);
            }
        }
    };
    public InverseBindingListener cvvListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String cvv = TextViewBindingAdapter.getTextString(cvvInput);
            if (viewModel != null && viewModel.cvv != null) {
                viewModel.cvv.setValue(cvv);
            }
        }
    };
    public InverseBindingListener expiryListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String expiry = TextViewBindingAdapter.getTextString(expiryInput);
            if (viewModel != null && viewModel.expiry != null) {
                viewModel.expiry.setValue(expiry);
            }
        }
    };
    public InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String name = TextViewBindingAdapter.getTextString(nameInput);
            if (viewModel != null && viewModel.name != null) {
                viewModel.name.setValue(name);
            }
        }
    };
    public InverseBindingListener notesListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String notes = TextViewBindingAdapter.getTextString(notesInput);
            if (viewModel != null && viewModel.notes != null) {
                viewModel.notes.setValue(notes);
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor replaces it with 0x1000 before the first
     * rebind.
     */
    public long pendingFlags = -1L;

    public ActivityAddCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, null, viewIndexes));
    }

    private ActivityAddCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observed local fields. It must match the ids 0 to 10 handled in
        // onFieldChange() and passed by executeBindings() when each live data is registered.
        super(
                bindingComponent,
                root,
                11,
                (RelativeLayout) bindings[18],
                (EditText) bindings[13],
                (TextInputLayout) bindings[30],
                (TextView) bindings[2],
                (ImageView) bindings[3],
                (ImageView) bindings[8],
                (EditText) bindings[12],
                (TextView) bindings[4],
                (TextInputLayout) bindings[11],
                (ImageView) bindings[26],
                (TextView) bindings[9],
                (EditText) bindings[21],
                (TextInputLayout) bindings[20],
                (TextView) bindings[28],
                (TextView) bindings[6],
                (EditText) bindings[15],
                (TextInputLayout) bindings[14],
                (RelativeLayout) bindings[10],
                (TextView) bindings[19],
                (TextView) bindings[29],
                (TextView) bindings[32],
                (EditText) bindings[16],
                (TextInputLayout) bindings[31],
                (EditText) bindings[22],
                (TextInputLayout) bindings[33],
                (TextView) bindings[5],
                (View) bindings[27],
                (Toolbar) bindings[25]);

        // Only the views reached by slots 0 to 24 get their tags cleared; id-mapped views such as
        // the toolbar keep theirs.
        backForm.setTag(null);
        bankInput.setTag(null);
        bankText.setTag(null);
        frontLogo.setTag(null);
        backLogo.setTag(null);
        cardNumberInput.setTag(null);
        cardNumberText.setTag(null);
        cardNumberLayout.setTag(null);
        cvvText.setTag(null);
        cvvInput.setTag(null);
        cvvLayout.setTag(null);
        expiryText.setTag(null);
        expiryInput.setTag(null);
        expiryLayout.setTag(null);
        frontForm.setTag(null);
        goBackText.setTag(null);
        rootLayout = ((CoordinatorLayout) bindings[0]);
        rootLayout.setTag(null);
        cardLayout = ((RelativeLayout) bindings[1]);
        cardLayout.setTag(null);
        nextButton = ((Button) bindings[17]);
        nextButton.setTag(null);
        saveButton = ((Button) bindings[23]);
        saveButton.setTag(null);
        progressBar = ((ProgressBar) bindings[24]);
        progressBar.setTag(null);
        cardView = ((CardView) bindings[7]);
        cardView.setTag(null);
        nameInput.setTag(null);
        notesInput.setTag(null);
        nameText.setTag(null);

        // initialize listeners
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The index given to each IndexClickListener selects the case in onItemClick: 1 next, 2 go
        // back, 3 save. Changing one without the other sends the click to the wrong action.
        nextClickListener = new IndexClickListener(this, 1);
        backClickListener = new IndexClickListener(this, 2);
        saveClickListener = new IndexClickListener(this, 3);

        synchronized (this) {
            // Only the initial bit 0x1000 is set. Every block in executeBindings() tests it as part
            // of its mask, so the first pass binds all values, watchers and clicks.
            pendingFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Handles clicks on the bound views.
     *
     * @param index index given to the click listener of the view
     * @param view  the clicked view
     */
    @Override
    public final void onItemClick(int index, View view) {
        switch (index) {
            // next button
            case 1: {
                // Next and go back both call toggleViewMode; the resulting viewMode value, 1 or 2,
                // decides in executeBindings which side of the form is shown.
                if (viewModel != null) viewModel.toggleViewMode();
                break;
            }
            // go back text
            case 2: {
                if (viewModel != null) viewModel.toggleViewMode();
                break;
            }
            // save: show progress and save the card for the stored user
            case 3: {
                AddCardViewModel model = viewModel;
                if (model != null) {
                    // isBusy is set before the save is launched, so the following pass (bit 0x400)
                    // swaps the save button for the progress bar.
                    model.isBusy.setValue(Boolean.TRUE);
                    // Without a stored userId the literal "-1" is passed on to Launchers.addCard
                    // as it is.
                    String userId = Preferences.getPreference("userId", "-1");
                    Launchers.addCard(model, userId);
                }
                break;
            }
        }
    }

    /**
     * Executes the bindings for mutable live data field changes.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock keeps bits set by a change during this pass for
            // the next pass instead of wiping them.
            dirtyFlags = pendingFlags;
            pendingFlags = 0L;
        }
        AddCardViewModel model = viewModel;

        String cvvValue = null;
        String cardTypeValue = null;
        String expiryValue = null;
        boolean frontVisible = false;
        boolean backVisible = false;
        String notesValue = null;
        String cardNumberValue = null;
        Boolean nextEnabled = null;
        String bankValue = null;
        Boolean saveEnabled = null;
        String nameValue = null;
        Boolean busy = null;
        boolean notBusy = false;

        // read the dirty live data values and register them for observation
        if ((dirtyFlags & 0x1fffL) != 0L) {

            // Each mask is one field bit plus 0x800 (new view model) and 0x1000 (initial pass):
            // for CVV, 0x1801 = 0x1000 | 0x800 | 0x1, so this block runs on the first pass, on a
            // new view model or when the CVV LiveData changes, and a change to another field alone
            // skips it.
            if ((dirtyFlags & 0x1801L) != 0L) {
                LiveData<String> cvv = (model != null) ? model.cvv : null;
                // Registering under id 0 ties this LiveData to case 0 of onFieldChange; with no
                // view model null is registered, which drops the earlier observation.
                updateLiveDataRegistration(0, cvv);
                if (cvv != null) {
                    cvvValue = cvv.getValue();
                }
            }

            if ((dirtyFlags & 0x1802L) != 0L) {
                LiveData<String> cardType = (model != null) ? model.cardType : null;
                updateLiveDataRegistration(1, cardType);
                if (cardType != null) {
                    cardTypeValue = cardType.getValue();
                }
            }

            if ((dirtyFlags & 0x1804L) != 0L) {
                LiveData<String> expiry = (model != null) ? model.expiry : null;
                updateLiveDataRegistration(2, expiry);
                if (expiry != null) {
                    expiryValue = expiry.getValue();
                }
            }

            if ((dirtyFlags & 0x1808L) != 0L) {
                LiveData<Integer> viewMode = (model != null) ? model.viewMode : null;
                updateLiveDataRegistration(3, viewMode);
                // mode 1 shows the front form and card, mode 2 the back ones
                int mode = ViewDataBinding.safeUnbox(viewMode != null ? viewMode.getValue() : null);
                frontVisible = mode == 1;
                backVisible = mode == 2;
            }

            if ((dirtyFlags & 0x1810L) != 0L) {
                LiveData<String> notes = (model != null) ? model.notes : null;
                updateLiveDataRegistration(4, notes);
                if (notes != null) {
                    notesValue = notes.getValue();
                }
            }

            if ((dirtyFlags & 0x1820L) != 0L) {
                LiveData<String> cardNumber = (model != null) ? model.cardNumber : null;
                updateLiveDataRegistration(5, cardNumber);
                if (cardNumber != null) {
                    cardNumberValue = cardNumber.getValue();
                }
            }

            if ((dirtyFlags & 0x1840L) != 0L) {
                LiveData<Boolean> formValid = (model != null) ? model.isFormValid : null;
                updateLiveDataRegistration(6, formValid);
                if (formValid != null) {
                    nextEnabled = formValid.getValue();
                }
            }

            if ((dirtyFlags & 0x1880L) != 0L) {
                LiveData<String> bank = (model != null) ? model.bank : null;
                updateLiveDataRegistration(7, bank);
                if (bank != null) {
                    bankValue = bank.getValue();
                }
            }

            if ((dirtyFlags & 0x1900L) != 0L) {
                LiveData<Boolean> codeValid = (model != null) ? model.isCodeValid : null;
                updateLiveDataRegistration(8, codeValid);
                if (codeValid != null) {
                    saveEnabled = codeValid.getValue();
                }
            }

            if ((dirtyFlags & 0x1a00L) != 0L) {
                LiveData<String> name = (model != null) ? model.name : null;
                updateLiveDataRegistration(9, name);
                if (name != null) {
                    nameValue = name.getValue();
                }
            }

            if ((dirtyFlags & 0x1c00L) != 0L) {
                LiveData<Boolean> isBusy = (model != null) ? model.isBusy : null;
                updateLiveDataRegistration(10, isBusy);
                if (isBusy != null) {
                    busy = isBusy.getValue();
                }
                // With busy null, safeUnbox gives false and notBusy is true: the save button
                // shows, and setVisible hides the progress bar because it treats null as false.
                notBusy = !ViewDataBinding.safeUnbox(busy);
            }
        }

        if ((dirtyFlags & 0x1808L) != 0L) {
            // set the view visibility according to the view mode
            BindingAdapters.setVisible(backForm, backVisible);
            BindingAdapters.setVisible(frontForm, frontVisible);
            BindingAdapters.setVisible(cardLayout, frontVisible);
            BindingAdapters.setVisible(cardView, backVisible);
        }
        if ((dirtyFlags & 0x1880L) != 0L) {
            TextViewBindingAdapter.setText(bankInput, bankValue);
            TextViewBindingAdapter.setText(bankText, bankValue);
        }
        if ((dirtyFlags & 0x1000L) != 0L) {
            // set the text watchers and clicks
            TextViewBindingAdapter.setTextWatcher(bankInput, null, null, null, bankListener);
            TextViewBindingAdapter.setTextWatcher(cardNumberInput, null, null, null, cardNumberListener);
            TextViewBindingAdapter.setTextWatcher(cvvInput, null, null, null, cvvListener);
            TextViewBindingAdapter.setTextWatcher(expiryInput, null, null, null, expiryListener);
            goBackText.setOnClickListener(backClickListener);
            nextButton.setOnClickListener(nextClickListener);
            saveButton.setOnClickListener(saveClickListener);
            TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, nameListener);
            TextViewBindingAdapter.setTextWatcher(notesInput, null, null, null, notesListener);
        }
        if ((dirtyFlags & 0x1802L) != 0L) {
            BindingAdapters.setTypeIcon(frontLogo, cardTypeValue);
            BindingAdapters.setTypeIcon(backLogo, cardTypeValue);
            // Logs the card type on every pass that touches this block, including the first.
            Log.d("Card", " Card " + cardTypeValue);
            // The error appears only when the card type equals "INVALID". Any other value,
            // including null, clears it.
            cardNumberLayout.setError(Objects.equals(cardTypeValue, "INVALID") ? "Please enter a valid card number" : null);
            // Any type other than the four known brands, including null and "INVALID", gets the
            // default card colour here and the generic card icon above.
            BindingAdapters.setCardBackground(cardLayout, cardTypeValue);
            BindingAdapters.setCardStyle(cardView, cardTypeValue);
        }
        if ((dirtyFlags & 0x1820L) != 0L) {
            TextViewBindingAdapter.setText(cardNumberInput, cardNumberValue);
            // The input receives the raw number while the preview text receives the masked,
            // grouped form from setCardNumber.
            BindingAdapters.setCardNumber(cardNumberText, cardNumberValue);
        }
        if ((dirtyFlags & 0x1801L) != 0L) {
            TextViewBindingAdapter.setText(cvvText, cvvValue);
            TextViewBindingAdapter.setText(cvvInput, cvvValue);
            // Null shows no error, as does a length of 3 or 4; "12" or an empty string shows the
            // error.
            if (cvvValue == null || cvvValue.length() == 3 || cvvValue.length() == 4) {
                cvvLayout.setError(null);
            } else {
                cvvLayout.setError("Please enter a valid CVV");
            }
        }
        if ((dirtyFlags & 0x1804L) != 0L) {
            // setExpiry formats only the preview text; the input keeps the raw value.
            BindingAdapters.setExpiry(expiryText, expiryValue);
            TextViewBindingAdapter.setText(expiryInput, expiryValue);

            // validate the expiry with a slash after the month
            String formattedExpiry;
            // "1225" becomes "12/25" before the check and "12" stays "12"; a blank value becomes
            // "" and is still checked, while a null value leaves no error.
            if (expiryValue != null && !StringsKt.isBlank(expiryValue)) {
                StringBuilder builder = new StringBuilder(expiryValue);
                if (builder.length() > 2) {
                    builder.insert(2, "/");
                }
                formattedExpiry = builder.toString();
            } else {
                formattedExpiry = "";
            }
            expiryLayout.setError(expiryValue != null && !AppUtils.isValidExpiry(formattedExpiry) ? "Please enter a valid expiry date" : null);
        }
        if ((dirtyFlags & 0x1840L) != 0L) {
            // set the view enabled state
            BindingAdapters.setEnabled(nextButton, nextEnabled);
        }
        if ((dirtyFlags & 0x1900L) != 0L) {
            // Likewise the save button stays disabled while isCodeValid is null or false.
            BindingAdapters.setEnabled(saveButton, saveEnabled);
        }
        if ((dirtyFlags & 0x1c00L) != 0L) {
            // swap the save button and the progress bar while busy
            BindingAdapters.setVisible(saveButton, notBusy);
            BindingAdapters.setVisible(progressBar, busy);
        }
        if ((dirtyFlags & 0x1a00L) != 0L) {
            // Name and bank each feed both their input and a preview text, so the preview follows
            // typing through the two-way listener.
            TextViewBindingAdapter.setText(nameInput, nameValue);
            TextViewBindingAdapter.setText(nameText, nameValue);
        }
        if ((dirtyFlags & 0x1810L) != 0L) {
            // Notes fill only their input; no preview text shows them.
            TextViewBindingAdapter.setText(notesInput, notesValue);
        }
    }

    /**
     * Marks the binding dirty when an observed live data changes.
     *
     * @param localFieldId index of the local field
     * @param sender       the changed live data
     * @param fieldId      index of the source field
     * @return true if updated, else false
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object sender, int fieldId) {
        // localFieldId is the id given when the live data was registered in executeBindings(). Each
        // case sets the bit that the matching block in executeBindings() tests. Only fieldId 0 marks
        // the binding dirty.
        switch (localFieldId) {
            // Each case number is the id used in updateLiveDataRegistration, and its bit is the
            // low bit of the matching mask in executeBindings: 0x1 here for the 0x1801 CVV block.
            case 0 /* cvv */:
                if (fieldId == 0) {
                    long dirtyFlag = 0x1L;
                    synchronized (ActivityAddCardBindingImpl.this) {
                        // The flag is OR-ed under the lock, so concurrent changes accumulate until
                        // executeBindings() clears them.
                        pendingFlags |= dirtyFlag;
                    }
                    return (true);
                }
                return (false);

            case 1 /* cardType */:
                if (fieldId == 0) {
                    long dirtyFlag = 0x2L;
                    synchronized (ActivityAddCardBindingImpl.this) {
                        pendingFlags |= dirtyFlag;
                    }
                    return (true);
                }
                return false;

            case 2 /* expiry */:
                if (fieldId == 0) {
                    long dirtyFlag = 0x4L;
                    synchronized (ActivityAddCardBindingImpl.this) {
                        pendingFlags |= dirtyFlag;
                    }
                    return (true);
                }
                return false;

            // 0x8 feeds the 0x1808 block, which refreshes only the four visibility settings.
            case 3 /* viewMode */:
                if (fieldId == 0) {
                    long dirtyFlag = 0x8L;
                    synchronized (ActivityAddCardBindingImpl.this) {
                        pendingFlags |= dirtyFlag;
                    }
                    return true;
                }
                return false;

            case 4 /* notes */:
                if (fieldId == 0) {
                    long dirtyFlag = 0x10L;
                    synchronized (ActivityAddCardBindingImpl.this) {
                        pendingFlags |= dirtyFlag;
                    }
                    return (true);
                }
                return false;

            case 5 /* cardNumber */:
                if (fieldId == 0) {
                    long dirtyFlag = 0x20L;
                    synchronized (ActivityAddCardBindingImpl.this) {
                        pendingFlags |= dirtyFlag;
                    }
                    return (true);
                }
                return (false);

            case 6 /* isFormValid */:
                if (fieldId == 0) {
                    long dirtyFlag = 0x40L;
                    synchronized (ActivityAddCardBindingImpl.this) {
                        pendingFlags |= dirtyFlag;
                    }
                    return (true);
                }
                return (false);

            case 7 /* bank */:
                if (fieldId == 0) {
                    long dirtyFlag = 0x80L;
                    synchronized (ActivityAddCardBindingImpl.this) {
                        pendingFlags |= dirtyFlag;
                    }
                    return (true);
                }
                return false;

            case 8 /* isCodeValid */:
                if (fieldId == 0) {
                    long dirtyFlag = 0x100L;
                    synchronized (ActivityAddCardBindingImpl.this) {
                        pendingFlags |= (dirtyFlag);
                    }
                    return (true);
                }
                return (false);

            case 9 /* name */:
                if (fieldId == 0) {
                    long dirtyFlag = 0x200L;
                    synchronized (ActivityAddCardBindingImpl.this) {
                        pendingFlags |= (dirtyFlag);
                    }
                    return (true);
                }
                return (false);

            // 0x400 feeds the 0x1c00 block that swaps the save button and progress bar.
            case 10 /* isBusy */:
                if (fieldId == 0) {
                    long dirtyFlag = 0x400L;
                    synchronized (ActivityAddCardBindingImpl.this) {
                        pendingFlags |= (dirtyFlag);
                    }
                    return (true);
                }
                return (false);

            // Ids outside 0 to 10 are never registered by executeBindings and are ignored.
            default:
                return (false);
        }
    }

    /**
     * Returns whether any bindings are pending.
     *
     * @return true if any flag is pending, else false
     */
    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the initial 0x1000, counts as pending until executeBindings
        // clears the flags.
        synchronized (this) {
            if (pendingFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sets the view model instance and applies changes
     *
     * @param viewModel instance of the view model
     */
    @Override
    public void setViewModel(AddCardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x800 is part of every field mask in executeBindings(), so a new view model causes every value to
            // be re-read and re-registered.
            pendingFlags |= 0x800L;
        }
        // 7 is also the only id setVariable accepts; the two must stay the same.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough because 0x1000 is in every mask, so all
            // values, watchers and clicks are bound again.
            pendingFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is refused with false and leaves the binding unchanged.
        if (variableId != 7) {
            return false;
        }
        setViewModel((AddCardViewModel) variable);
        return true;
    }
}
