package app.adapters;

import android.view.View;

import androidx.databinding.BindingAdapter;

/**
 * The app's binding adapters, called by the bindings in app.databinding.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    @BindingAdapter("visible")
    public static void setVisible(View view, Boolean visible) {
        view.setVisibility(visible != null && visible ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("enabled")
    public static void setEnabled(View view, Boolean enabled) {
        view.setEnabled(enabled != null && enabled);
    }
}
