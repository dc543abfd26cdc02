/*
 * Turns a string into a Bitmap in one of two ways. createBitmap encodes it as a QR code at a fixed
 * 500 by 450 and lets BarcodeEncoder render it. creatBarcode encodes it as a CODE_128 barcode at
 * the caller's size and paints the pixels by hand from the BitMatrix, using the BLACK and WHITE
 * constants. Nothing is cached between calls; the only static state is these constants and the
 * format field.
 */
package com.talnora.jiangbei.utils.weight;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

public class ZxingUtils {
    //条形码像素颜色
    private static final int BLACK = 0xff000000;
    /**
     * Both colors are fully opaque ARGB values, so the bitmap has no transparent pixels.
     */
    private static final int WHITE = 0xFFFFFFFF;
    /**
     * Only creatBarcode reads this format; createBitmap names QR_CODE directly.
     */
    private static BarcodeFormat barcodeFormat = BarcodeFormat.CODE_128;

    public static Bitmap createBitmap(String content) {
        Bitmap bitmap = null;
        //创建一个MultiFormatWriter对象
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            // Asks for 500 wide by 450 high; the writer may return a matrix of a different size,
            // and the bitmap takes the matrix's size.
            BitMatrix bitMatrix = multiFormatWriter.encode(content, BarcodeFormat.QR_CODE,
                    500, 450);

            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();//生成二维码

            bitmap = barcodeEncoder.createBitmap(bitMatrix);

        } catch (WriterException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException iae) {
            return null;
        }

        return bitmap;
    }

    public static Bitmap creatBarcode(String content, int desiredWidth, int desiredHeight) {

        Bitmap ruseltBitmap = null;

        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        BitMatrix matrix = null;
        try {
            matrix = multiFormatWriter.encode(content, barcodeFormat, desiredWidth, desiredHeight);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // Pixels are laid out row by row at index y * width + x; with width 200, the module at x =
        // 3, y = 2 lands at index 403.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? BLACK : WHITE;
            }
        }
        ruseltBitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        // A stride equal to width with offset 0 copies the whole array into the bitmap, row after
        // row.
        ruseltBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return ruseltBitmap;
    }

}
