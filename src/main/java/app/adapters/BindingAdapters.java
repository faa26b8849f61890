package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import androidx.databinding.BindingAdapter;

import com.fb.keeper.R;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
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

    @BindingAdapter("typeIcon")
    public static void setTypeIcon(ImageView view, String type) {
        view.setImageResource("VISA".equals(type) ? R.drawable.logo_visa : "MASTERCARD".equals(type) ? R.drawable.logo_mastercard
                : "AMEX".equals(type) ? R.drawable.logo_amex : "DISCOVER".equals(type) ? R.drawable.logo_discover
                : R.drawable.ic_credit_card_white);
    }

    /** Digits 5 to 12 become X and the number is grouped by four: "1234 XXXX XXXX 5678". */
    @BindingAdapter("cardNumber")
    public static void setCardNumber(TextView view, String number) {
        StringBuilder builder = new StringBuilder(number == null ? "" : number);
        for (int i = 4; i < Math.min(12, builder.length()); i++) {
            builder.setCharAt(i, 'X');
        }
        for (int i = 4; i < builder.length(); i += 5) {
            builder.insert(i, ' ');
        }
        view.setText(builder);
    }

    /** "1225" is shown as "12/25". */
    @BindingAdapter("expiry")
    public static void setExpiry(TextView view, String expiry) {
        StringBuilder builder = new StringBuilder(expiry == null ? "" : expiry);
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

    /** An ISO date-time such as "2020-01-02T03:04:05.678Z" is shown as "02 Jan 2020". */
    @BindingAdapter("date")
    public static void setDate(TextView view, String date) {
        view.setText(date == null ? null : LocalDate.parse(date.substring(0, 10)).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US)));
    }
}
