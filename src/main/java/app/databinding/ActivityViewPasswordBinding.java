/*
 * Declares the views of the password detail screen and the two bound variables, mPassword and
 * mViewModel, which the concrete subclass fills through setPassword and setViewModel. The
 * constructor only stores the views it is handed; it reads no data and wires no listeners.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.fb.keeper.model.Password;

import app.keeper.password.PasswordViewModel;

/**
 * Abstract so that a subclass supplies the setters and the binding logic; this class only holds
 * references.
 */
public abstract class ActivityViewPasswordBinding extends ViewDataBinding {

    public final TextView createdText;
    public final TextView createdLabel;
    public final LinearLayout createdLayout;
    public final ImageView icon;
    public final LinearLayoutCompat mainLayout;
    public final TextView nameText;
    public final TextView smallDescText;
    public final TextView notesLabel;
    public final LinearLayout notesLayout;
    public final TextView passwordLabel;
    public final LinearLayout passwordLayout;
    public final TextView passwordText;
    public final TextView passwordHintText;
    public final TextView strengthLabel;
    public final LinearLayout strengthLayout;
    /**
     * Progress bar whose level the subclass sets from the password's strength score.
     */
    public final ProgressBar strengthBar;
    public final TextView tagLabel;
    public final LinearLayout tagsLayout;
    public final Toolbar toolbar;
    public final TextView updateLabel;
    public final TextView updatedText;
    public final LinearLayout updatedLayout;
    public final TextView usernameText;
    public final TextView usernameLabel;
    public final LinearLayout usernameLayout;
    public final TextView urlText;
    public final TextView urlLabel;
    /**
     * Password shown on the screen. The subclass sets it in setPassword, and while it is null the
     * subclass passes null values to the views.
     */
    public Password mPassword;
    /**
     * Supplies the observed visibility, icon and URL state, plus the message and tag used when a
     * tap copies a value.
     */
    public PasswordViewModel mViewModel;

    /**
     * _localFieldCount goes to the base class unchanged; the subclass passes 3. Each view is
     * stored in the field matching its parameter position, so callers must pass the views in
     * exactly this order.
     */
    public ActivityViewPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView createdText, TextView createdLabel, LinearLayout createdLayout, ImageView icon, LinearLayoutCompat mainLayout, TextView nameText, TextView smallDescText, TextView notesLabel, LinearLayout notesLayout, TextView passwordLabel, LinearLayout passwordLayout, TextView passwordText, TextView passwordHintText, TextView strengthLabel, LinearLayout strengthLayout, ProgressBar strengthBar, TextView tagLabel, LinearLayout tagsLayout, Toolbar toolbar, TextView updateLabel, TextView updatedText, LinearLayout updatedLayout, TextView usernameText, TextView usernameLabel, LinearLayout usernameLayout, TextView urlText, TextView urlLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.createdText = createdText;
        this.createdLabel = createdLabel;
        this.createdLayout = createdLayout;
        this.icon = icon;
        this.mainLayout = mainLayout;
        this.nameText = nameText;
        this.smallDescText = smallDescText;
        this.notesLabel = notesLabel;
        this.notesLayout = notesLayout;
        this.passwordLabel = passwordLabel;
        this.passwordLayout = passwordLayout;
        this.passwordText = passwordText;
        this.passwordHintText = passwordHintText;
        this.strengthLabel = strengthLabel;
        this.strengthLayout = strengthLayout;
        this.strengthBar = strengthBar;
        this.tagLabel = tagLabel;
        this.tagsLayout = tagsLayout;
        this.toolbar = toolbar;
        this.updateLabel = updateLabel;
        this.updatedText = updatedText;
        this.updatedLayout = updatedLayout;
        this.usernameText = usernameText;
        this.usernameLabel = usernameLabel;
        this.usernameLayout = usernameLayout;
        this.urlText = urlText;
        this.urlLabel = urlLabel;
    }

    /**
     * Implementations store the password and mark it dirty.
     */
    public abstract void setPassword(Password password);

    /**
     * Implementations store the view model and mark it dirty, so its observed values are read
     * again.
     */
    public abstract void setViewModel(PasswordViewModel passwordViewModel);
}
