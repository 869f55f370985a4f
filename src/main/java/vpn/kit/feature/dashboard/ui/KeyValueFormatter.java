/*
 * Formats a key and a value into one two-line styled string. The key is upper-cased on the first
 * line and the value sits on the second, each with its own text appearance span and colour span.
 */
package vpn.kit.feature.dashboard.ui;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;

import java.util.Locale;

import vpn.kit.feature.dashboard.R;

public final class KeyValueFormatter {

    // Builds "KEY\nvalue" with separate appearance and colour spans for the key and the value.
    public static final SpannableString format(Context context, String key, String value, int keyColor, int valueColor) {

        // Upper-cased before any lengths are measured, so the span offsets match the final text.
        key = key.toUpperCase(Locale.getDefault());
        String text = String.format("%s%n%s", key, value);
        SpannableString highlight = new SpannableString(text);
        highlight.setSpan(new TextAppearanceSpan(context, R.style.AppTheme), 0, key.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        highlight.setSpan(
                new TextAppearanceSpan(context, R.style.AppTheme),
                key.length(),
                key.length() + value.length() + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The key span is inclusive at the start, so text inserted at offset 0 takes the key
        // colour.
        highlight.setSpan(new ForegroundColorSpan(keyColor), 0, key.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        highlight.setSpan(
                new ForegroundColorSpan(valueColor),
                key.length(),
                key.length() + value.length() + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return highlight;
    }
}
