package androidx.databinding.adapters;

import android.widget.TextView;

/**
 * Stand-in for the data binding runtime's TextViewBindingAdapter (no registry serves it). a() is
 * setText: the text is set only when it changed, so an unchanged rebind leaves the view alone.
 */
public class TextViewBindingAdapter {
    private TextViewBindingAdapter() {
    }

    public static void a(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        // Spans are ignored here, unlike the library.
        if (text == null ? oldText.length() == 0 : text.toString().contentEquals(oldText)) {
            return;
        }
        view.setText(text);
    }
}
