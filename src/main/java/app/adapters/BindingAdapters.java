package app.adapters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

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

    /** Shows an ISO date such as 2020-01-02T03:04:05.678Z as "02 Jan 2020"; other text as it is. */
    @BindingAdapter("date")
    public static void setDate(TextView view, String date) {
        try {
            view.setText(date == null ? null : new SimpleDateFormat("dd MMM yyyy", Locale.US)
                    .format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US).parse(date)));
        } catch (ParseException e) {
            view.setText(date);
        }
    }

    /** Loads the image at the url off the main thread; no url leaves the view as it is. */
    @BindingAdapter("imageUrl")
    public static void setImageUrl(ImageView view, String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                view.post(() -> view.setImageBitmap(bitmap));
            } catch (IOException e) {
                Log.w("BindingAdapters", "No image at " + url, e);
            }
        }).start();
    }

    /** The label row shows only for a label that is not blank. */
    @BindingAdapter("tagVisible")
    public static void setTagVisible(LinearLayout view, String tag) {
        setVisible(view, tag != null && !tag.trim().isEmpty());
    }

    /** The label's own icon, drawable tag_<label> (tag_personal ... tag_gym); none for other text. */
    @BindingAdapter("tagIcon")
    public static void setTagIcon(ImageView view, String tag) {
        view.setImageResource(tag == null ? 0 : view.getResources().getIdentifier(
                "tag_" + tag.toLowerCase(Locale.US), "drawable", view.getContext().getPackageName()));
    }
}
