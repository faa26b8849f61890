package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fb.keeper.model.Password;

import app.listeners.PasswordActionListener;

/**
 * Provides a binding class for password item
 *
 */
public abstract class PasswordLayoutBinding extends ViewDataBinding {

    /**
     * Named viewModel but typed as an action listener. Subclasses assign it in setViewModel.
     */
    public PasswordActionListener mViewModel;
    /**
     * The four views are final and assigned only in the constructor, so a binding stays tied to
     * the same row views for its whole life.
     */
    public final LinearLayout updatedLayout;
    public final TextView title;
    public final ImageView icon;
    public final TextView subtitle;

    /**
     * The item being displayed. Subclasses set it in setPassword.
     */
    public Password mPassword;

    /**
     * Initialize constructor
     *
     * @param component       binding component
     * @param root            root view of the item
     * @param localFieldCount number of observed local fields
     * @param icon            item icon
     * @param title           item title
     * @param updatedLayout   layout around the update date
     * @param subtitle        item subtitle
     */
    public PasswordLayoutBinding(Object component, View root, int localFieldCount, ImageView icon, TextView title,
                               LinearLayout updatedLayout, TextView subtitle) {
        // Views are assigned from the arguments in the order given, so callers must pass icon,
        // title, updatedLayout and subtitle in that order.
        super(component, root, localFieldCount);
        // These fields are still null while the base constructor runs; they get their values only
        // after the super call returns.
        this.icon = icon;
        this.title = title;
        this.updatedLayout = updatedLayout;
        this.subtitle = subtitle;
    }

    /**
     * Sets the action listener of this item.
     *
     * @param viewModel password action listener instance
     */
    public abstract void setViewModel(PasswordActionListener viewModel);

    /**
     * Sets the password shown by this item.
     *
     * @param password password instance
     */
    public abstract void setPassword(Password password);
}
