package app.adapters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.fb.keeper.R;
import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The app's binding adapters, called by the bindings in app.databinding.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /**
     * A null value counts as false, and GONE rather than INVISIBLE frees the space the view took.
     */
    @BindingAdapter("visible")
    public static void setVisible(View view, Boolean visible) {
        view.setVisibility(visible != null && visible ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("enabled")
    public static void setEnabled(View view, Boolean enabled) {
        view.setEnabled(enabled != null && enabled);
    }

    /** Shows a colour circle, full size when it is the chosen one and smaller otherwise. */
    @BindingAdapter({"selectedColor", "circle"})
    public static void setColorCircle(ImageView view, int selectedColor, int circle) {
        // Both arguments are drawable ids. The circle is full size only when its id equals the
        // selected one.
        view.setImageResource(circle);
        float scale = selectedColor == circle ? 1f : 0.7f;
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    /** Text readable on a note's colour: light on the dark grey note, dark on every other. */
    @BindingAdapter("noteTextColor")
    public static void setNoteTextColor(TextView view, String noteColor) {
        // A null colour compares unequal, so it gets the dark text.
        view.setTextColor(Color.parseColor("#212121".equalsIgnoreCase(noteColor) ? "#fafafa" : "#212121"));
    }

    /** Shows the tag row only when there is a tag. */
    @BindingAdapter("tagVisible")
    public static void setTagVisible(View view, String tag) {
        view.setVisibility(tag == null || tag.trim().isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** The icon of one of the twelve labels (drawable tag_<label>), none for another text. */
    @BindingAdapter("tagIcon")
    public static void setTagIcon(ImageView view, String tag) {
        // Lowercasing with Locale.US keeps the drawable name the same under any device locale. An
        // unknown label resolves to id 0, which clears the image.
        view.setImageResource(tag == null ? 0 : view.getResources().getIdentifier("tag_" + tag.toLowerCase(Locale.US), "drawable", view.getContext().getPackageName()));
    }

    /** An ISO date ("2020-05-01T10:00:00.000Z") as "01 May 2020"; other text as it is. */
    @BindingAdapter("date")
    public static void setDate(TextView view, String isoDate) {
        try {
            // Parsing stops after the date part, so "2020-05-01T10:00:00.000Z" reads as 1 May
            // 2020. Null or unparsable text throws and is shown unchanged.
            view.setText(new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(isoDate)));
        } catch (Exception e) {
            view.setText(isoDate);
        }
    }

    /** Loads the image at the url off the main thread; no url leaves the view as it is. */
    @BindingAdapter("imageUrl")
    public static void setImageUrl(ImageView view, String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        // Each call starts a new thread. The bitmap is set through post because views may only be
        // changed on the main thread.
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                // Undecodable data gives a null bitmap, which clears the image.
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                view.post(() -> view.setImageBitmap(bitmap));
            } catch (IOException e) {
                Log.w("BindingAdapters", "No image at " + url, e);
            }
        }).start();
    }

    /** E-mail check of the login and signup forms; no input yet shows no error. */
    @BindingAdapter("emailError")
    public static void setEmailError(TextInputLayout layout, String email) {
        // An empty string is checked and fails, so it does show the error.
        layout.setError(email != null && !Patterns.EMAIL_ADDRESS.matcher(email).matches() ? "Please enter a valid email" : null);
    }

    @BindingAdapter("typeIcon")
    public static void setTypeIcon(ImageView view, String type) {
        // A null or unknown type falls back to the generic card icon.
        view.setImageResource("VISA".equals(type) ? R.drawable.logo_visa : "MASTERCARD".equals(type) ? R.drawable.logo_mastercard
                : "AMEX".equals(type) ? R.drawable.logo_amex : "DISCOVER".equals(type) ? R.drawable.logo_discover
                : R.drawable.ic_credit_card_white);
    }

    /** Digits 5 to 12 become X and the number is grouped by four: "1234 XXXX XXXX 5678". */
    @BindingAdapter("cardNumber")
    public static void setCardNumber(TextView view, String number) {
        StringBuilder builder = new StringBuilder(number == null ? "" : number);
        // Only the characters that exist are masked, so an eight-digit number becomes "1234XXXX".
        for (int i = 4; i < Math.min(12, builder.length()); i++) {
            builder.setCharAt(i, 'X');
        }
        // The step of 5 counts the space just inserted. Sixteen digits get spaces at 4, 9 and 14,
        // with none at the end.
        for (int i = 4; i < builder.length(); i += 5) {
            builder.insert(i, ' ');
        }
        view.setText(builder);
    }

    /** "1225" is shown as "12/25". */
    @BindingAdapter("expiry")
    public static void setExpiry(TextView view, String expiry) {
        StringBuilder builder = new StringBuilder(expiry == null ? "" : expiry);
        // A value that already has a slash, or has two characters or fewer, is left as it is.
        if (builder.length() > 2 && builder.indexOf("/") < 0) {
            builder.insert(2, '/');
        }
        view.setText(builder);
    }

    @BindingAdapter("cardBackground")
    public static void setCardBackground(RelativeLayout view, String type) {
        view.setBackgroundColor(cardColor(view, type));
    }

    @BindingAdapter("cardStyle")
    public static void setCardStyle(CardView view, String type) {
        view.setCardBackgroundColor(cardColor(view, type));
    }

    /** The colour of a card face of the given brand. */
    private static int cardColor(View view, String type) {
        return ContextCompat.getColor(view.getContext(), "VISA".equals(type) ? R.color.card_visa
                : "MASTERCARD".equals(type) ? R.color.card_mastercard : "AMEX".equals(type) ? R.color.card_amex
                : "DISCOVER".equals(type) ? R.color.card_discover : R.color.card_default);
    }
}

