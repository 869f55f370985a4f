package core.tech.android.scanner.permission;

import core.tech.android.scanner.geometry.Rect;
import core.tech.android.scanner.geometry.Size;

/**
 * Maps the frame drawn over the view onto the camera image.
 */
public final class FrameRectCalculator {

    private FrameRectCalculator() {
    }

    /**
     * The preview is centred on the view; the frame is shifted by the overflow and scaled from
     * preview to image pixels, then clipped to the image.
     */
    public static Rect calculateFrameRect(int imageWidth, int imageHeight, Rect viewFrameRect, Size previewSize, Size viewSize) {
        // Half the overflow, rounded toward zero, so a preview smaller than the view gives a
        // negative shift.
        int dx = (previewSize.getWidth() - viewSize.getWidth()) / 2;
        int dy = (previewSize.getHeight() - viewSize.getHeight()) / 2;
        // Example: preview 1200x1600, view 1080x1440, image 600x800 give dx 60, dy 80, scale 0.5,
        // so a frame edge at left 100, top 200 maps to 80, 140.
        float scaleX = (float) imageWidth / previewSize.getWidth();
        float scaleY = (float) imageHeight / previewSize.getHeight();
        // Left and top are clamped to 0, right and bottom to the image size.
        return new Rect(Math.max(Math.round((viewFrameRect.getLeft() + dx) * scaleX), 0),
                Math.max(Math.round((viewFrameRect.getTop() + dy) * scaleY), 0),
                Math.min(Math.round((viewFrameRect.getRight() + dx) * scaleX), imageWidth),
                Math.min(Math.round((viewFrameRect.getBottom() + dy) * scaleY), imageHeight));
    }

    /**
     * Zero or negative when the frame lies wholly outside the image.
     */
    public static int width(Rect rect) {
        return rect.getRight() - rect.getLeft();
    }

    public static int height(Rect rect) {
        return rect.getBottom() - rect.getTop();
    }
}
