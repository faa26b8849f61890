package app.keeper.core.util;

import android.app.Activity;
import android.content.res.Configuration;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * The app's own helpers that every screen and form shares.
 */
public final class AppUtils {
    private AppUtils() {
    }

    /** Keeps the layouts at the size they were drawn for, whatever font scale the system sets. */
    public static void adjustFontScale(Activity activity, Configuration configuration) {
        // The configuration is only touched when the scale differs, so the usual case does no
        // resource update.
        if (configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f;
            activity.getResources().updateConfiguration(configuration, activity.getResources().getDisplayMetrics());
        }
    }

    /** True when the whole text matches the pattern. */
    public static boolean matches(String text, String pattern) {
        // The pattern is compiled anew on each call; a null text throws.
        return Pattern.compile(pattern).matcher(text).matches();
    }

    /** True for an "MM/YY" expiry whose month has not ended yet. */
    public static boolean isValidExpiry(String expiry) {
        SimpleDateFormat format = new SimpleDateFormat("MM/yy", Locale.US);
        // Strict parsing rejects a month such as 13 instead of rolling it into the next year.
        format.setLenient(false);
        try {
            Date date = format.parse(expiry);
            Calendar end = Calendar.getInstance();
            end.setTime(date);
            end.add(Calendar.MONTH, 1);
            // The length check rejects forms the parser still accepts, such as "1/25" or
            // "12/2025".
            return expiry.length() == 5 && end.getTime().after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
