// Working replacement for the zxing demo module's com.zxing.encoding.EncodingHandler (not published), built on the served com.google.zxing:core.
package com.zxing.encoding;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * 生成二维码图片
 */
public class EncodingHandler {

    /**
     * 生成边长为 widthAndHeight 像素的黑白二维码
     */
    public static Bitmap createQRCode(String str, int widthAndHeight) throws WriterException {
        return encode(str, widthAndHeight, ErrorCorrectionLevel.L);
    }

    /**
     * 生成中间带 logo（边长为二维码的 1/5）的二维码；生成失败时为 null
     */
    public static Bitmap createQRCodeWithLogo(String str, int widthAndHeight, Bitmap logo) {
        Bitmap qrCode;
        try {
            // logo 会盖住一部分码点，用最高的纠错级别
            qrCode = encode(str, widthAndHeight, ErrorCorrectionLevel.H);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        if (logo == null) {
            return qrCode;
        }
        int logoSize = widthAndHeight / 5;
        int left = (qrCode.getWidth() - logoSize) / 2;
        int top = (qrCode.getHeight() - logoSize) / 2;
        Canvas canvas = new Canvas(qrCode);
        canvas.drawBitmap(logo, null, new Rect(left, top, left + logoSize, top + logoSize), null);
        return qrCode;
    }

    private static Bitmap encode(String str, int size, ErrorCorrectionLevel level) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, level);
        // MARGIN 1 leaves a quiet zone one module wide around the code; zxing's QR writer uses
        // four modules when no margin hint is given.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new MultiFormatWriter().encode(str, BarcodeFormat.QR_CODE, size, size, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
