/*
 * Decodes a barcode from one YUV camera frame with a zxing Reader. decode() swaps width and height
 * for 90 and 270 degree rotations and asks FrameRectCalculator for the crop rectangle in the
 * rotated frame. When the crop is at least one pixel each way, it rotates the bytes and decodes
 * the crop, retrying once inverted when nothing is found. All inputs are fixed at construction, so
 * one instance serves one frame.
 */
package core.tech.android.scanner.decoder;

import b.e.b.h;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import core.tech.android.scanner.geometry.Rect;
import core.tech.android.scanner.geometry.Size;
import core.tech.android.scanner.permission.FrameRectCalculator;

public final class FrameDecoder {

    /**
     * Semi-planar YUV 4:2:0 bytes: a Y plane of imageSize width times height followed by
     * interleaved chroma pairs.
     */
    private final byte[] image;
    private final Size imageSize;
    private final Size previewSize;
    private final Size viewSize;
    private final Rect viewFrameRect;
    /**
     * Degrees; rotateYuv accepts 0, 90, 180, 270 and 360 and throws IllegalArgumentException for
     * any other value.
     */
    private final int rotation;
    private final boolean mirrored;

    public FrameDecoder(byte[] image,
                        Size imageSize,
                        Size previewSize,
                        Size viewSize,
                        Rect viewFrameRect,
                        int rotation,
                        boolean mirrored) {
        super();
        h.b(image, "image");
        h.b(imageSize, "imageSize");
        h.b(previewSize, "previewSize");
        h.b(viewSize, "viewSize");
        h.b(viewFrameRect, "viewFrameRect");
        this.image = image;
        this.imageSize = imageSize;
        this.previewSize = previewSize;
        this.viewSize = viewSize;
        this.viewFrameRect = viewFrameRect;
        this.rotation = rotation;
        this.mirrored = mirrored;
    }

    /**
     * Decode the source with the given [reader], retrying once with the source's
     * alternate form when nothing is found. The reader is reset afterwards.
     */
    private final Result decodeWithRetry(Reader reader, LuminanceSource source) throws ReaderException {
        try {
            // lets the catch clause below compile
            if (false) {
                throw (NotFoundException) null;
            }
            return reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException notFoundException) {
            // On NotFoundException the same crop is tried once with inverted luminance; other
            // ReaderExceptions and a failed second try propagate to the caller.
            return reader.decode(new BinaryBitmap(new HybridBinarizer(source.invert())));
        } finally {
            // Runs after either attempt and when one throws, so the reader is always left reset.
            reader.reset();
        }
    }

    /**
     * Rotate the given array of bytes represented by the semi-planar YUV 4:2:0 format.
     */
    private final byte[] rotateYuv(byte[] data, int dataWidth, int dataHeight, int rotation) {
        if(rotation == 0 || rotation == 360)
            return data;

        if (!(rotation % 90 == 0 && rotation >= 0 && rotation <= 270))
            throw new IllegalArgumentException("Invalid rotation (valid: 0, 90, 180, 270)");

        byte[] outBytes = new byte[data.length];
        // Size of the Y plane; chroma pairs start here, one pair per 2x2 block of pixels.
        int inputOffset = dataWidth * dataHeight;

        // 90 and 270 swap axes, 90 and 180 mirror x (270 % 270 is 0), 180 and 270 mirror y. For
        // example, at 90 the input pixel (x, y) lands at (dataHeight - 1 - y, x) in a
        // dataHeight-wide output.
        boolean swap = rotation % 180 != 0;
        boolean xflip = rotation % 270 != 0;
        boolean yflip = rotation >= 180;
        for (int y = 0; y < dataHeight; y++) {
            for (int x = 0; x < dataWidth; x++) {
                // Read a pixel
                int yIn = y * dataWidth + x;
                // The chroma row is y halved and the column is x rounded down to even, so every
                // pixel of a 2x2 block reads the same U,V pair.
                int uIn = inputOffset + (y >> 1) * dataWidth + (x & ~1);
                int vIn = uIn + 1;
                int wOut = swap ? dataHeight : dataWidth;
                int hOut = swap ? dataWidth : dataHeight;
                int xOut = swap ? y : x;
                int yOut = swap ? x : y;
                if (xflip) {
                    xOut = wOut - xOut - 1;
                }
                if (yflip) {
                    yOut = hOut - yOut - 1;
                }
                // Output chroma uses the same layout in the rotated dimensions, starting after the
                // wOut by hOut Y plane.
                int outputOffset = wOut * hOut;
                int uOut = outputOffset + (yOut >> 1) * wOut + (xOut & ~1);
                int vOut = uOut + 1;
                // Write a pixel
                // Y
                outBytes[yOut * wOut + xOut] = (byte) (data[yIn] & 0xff);
                // Chroma pair
                outBytes[uOut] = (byte) (data[uIn] & 0xff);
                outBytes[vOut] = (byte) (data[vIn] & 0xff);
            }
        }
        return outBytes;
    }


    public final Result decode(Reader reader) throws ReaderException {
        h.b(reader, "reader");
        // For 90 and 270 the rotated frame is height by width; for example, a 640x480 image at 90
        // becomes 480 wide and 640 tall.
        int width = this.rotation != 90 && this.rotation != 270 ? this.imageSize.getWidth() : this.imageSize.getHeight();
        int height = this.rotation != 90 && this.rotation != 270 ? this.imageSize.getHeight() : this.imageSize.getWidth();
        Rect frameRect = FrameRectCalculator.calculateFrameRect(width, height, this.viewFrameRect, this.previewSize, this.viewSize);
        // A crop under one pixel in either dimension returns null without rotating or decoding the
        // frame.
        if (FrameRectCalculator.width(frameRect) >= 1 && FrameRectCalculator.height(frameRect) >= 1) {
            byte[] rotatedImage = this.rotateYuv(this.image, this.imageSize.getWidth(), this.imageSize.getHeight(), this.rotation);
            // The crop offsets and size are in rotated coordinates, matching the rotated buffer's
            // width and height; mirrored makes the source flip each row horizontally.
            LuminanceSource source = new PlanarYUVLuminanceSource(rotatedImage, width, height, frameRect.getLeft(), frameRect.getTop(), FrameRectCalculator.width(frameRect), FrameRectCalculator.height(frameRect), this.mirrored);
            Result result = decodeWithRetry(reader, source);
            return result;
        } else {
            return null;
        }
    }
}
