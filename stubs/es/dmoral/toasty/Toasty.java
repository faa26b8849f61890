package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Stand-in for the Toasty library (not served by Maven Central): success and error toasts, green
 * and red, in the typeface set through Config.
 */
public final class Toasty {
    private static Typeface currentTypeface = Typeface.DEFAULT;

    private Toasty() {
    }

    /**
     * withIcon is ignored here and in error, so no icon is ever drawn, unlike Toasty, which shows
     * one when it is true.
     */
    public static Toast success(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration, Color.parseColor("#388E3C"));
    }

    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration, Color.parseColor("#D32F2F"));
    }

    private static Toast make(Context context, CharSequence message, int duration, int color) {
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(color);
        text.setTypeface(currentTypeface);
        text.setPadding(32, 16, 32, 16);
        Toast toast = Toast.makeText(context, message, duration);
        toast.setView(text);
        return toast;
    }

    public static final class Config {
        private Typeface typeface = currentTypeface;

        public static Config getInstance() {
            return new Config();
        }

        public Config setToastTypeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        public void apply() {
            currentTypeface = typeface;
        }
    }
}
