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
 * Binding for the password detail screen. It exposes the layout's views along with the shown
 * password and its view model.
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
    public Password mPassword;
    public PasswordViewModel mViewModel;

    /**
     * This long positional list must line up field by field with the assignments below. Swapping
     * two arguments of the same type would still compile but would wire the wrong views.
     */
    public ActivityViewPasswordBinding(Object obj, View view, int i2, TextView textView, TextView textView2, LinearLayout linearLayout, ImageView imageView, LinearLayoutCompat linearLayoutCompat, TextView textView3, TextView textView4, TextView textView5, LinearLayout linearLayout2, TextView textView6, LinearLayout linearLayout3, TextView textView7, TextView textView8, TextView textView9, LinearLayout linearLayout4, ProgressBar progressBar, TextView textView10, LinearLayout linearLayout5, Toolbar toolbar2, TextView textView11, TextView textView12, LinearLayout linearLayout6, TextView textView13, TextView textView14, LinearLayout linearLayout7, TextView textView15, TextView textView16) {
        super(obj, view, i2);
        this.createdText = textView;
        this.createdLabel = textView2;
        this.createdLayout = linearLayout;
        this.icon = imageView;
        this.mainLayout = linearLayoutCompat;
        this.nameText = textView3;
        this.smallDescText = textView4;
        this.notesLabel = textView5;
        this.notesLayout = linearLayout2;
        this.passwordLabel = textView6;
        this.passwordLayout = linearLayout3;
        this.passwordText = textView7;
        this.passwordHintText = textView8;
        this.strengthLabel = textView9;
        this.strengthLayout = linearLayout4;
        this.strengthBar = progressBar;
        this.tagLabel = textView10;
        this.tagsLayout = linearLayout5;
        this.toolbar = toolbar2;
        this.updateLabel = textView11;
        this.updatedText = textView12;
        this.updatedLayout = linearLayout6;
        this.usernameText = textView13;
        this.usernameLabel = textView14;
        this.usernameLayout = linearLayout7;
        this.urlText = textView15;
        this.urlLabel = textView16;
    }

    /**
     * Implementations store the password and schedule a rebind.
     */
    public abstract void setPassword(Password password);

    /**
     * Implementations store the view model and schedule a rebind. Its live values are observed
     * only during executeBindings.
     */
    public abstract void setViewModel(PasswordViewModel passwordViewModel);
}
