package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Stand-in for the data binding runtime's ImageViewBindingAdapter (no registry serves it); a() is
 * setImageDrawable, the adapter of android:src.
 */
public class ImageViewBindingAdapter {
    private ImageViewBindingAdapter() {
    }

    public static void a(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
