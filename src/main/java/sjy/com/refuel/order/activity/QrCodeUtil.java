/*
 * Renders a text string as a QR code bitmap of the requested pixel size with ZXing, returning null
 * for empty input or when encoding fails. The encoding hints set UTF-8 and a zero margin. Each
 * cell of the resulting bit matrix is then copied into an ARGB pixel array, and that array is
 * handed to an Android Bitmap in one call.
 */
package sjy.com.refuel.order.activity;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeUtil {
    public static Bitmap createQrBitmap(String content, int widthPix, int heightPix){
        try {
            // Null or empty content returns null rather than reaching the encoder, so callers must
            // handle a null bitmap.
            if(content==null||"".equals(content)||content.length()<1){
                return null;
            }
            Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // A margin of 0 removes the quiet-zone border, so the code's modules reach the
            // bitmap's edges.
            hints.put(EncodeHintType.MARGIN, 0);
            QRCodeWriter writer = new QRCodeWriter();
            //生成二维码
            BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE,widthPix, heightPix, hints);
            // One int per pixel in row-major order: with widthPix 200, the pixel at x=3, y=2 lands
            // at index 2*200+3 = 403.
            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    //判断二维码图片的排列
                    if (matrix.get(x, y)) {
                        // Set matrix cells become opaque black and unset cells opaque white, so
                        // the bitmap has no transparent pixels.
                        pixels[y * widthPix + x] = 0xff000000;
                    }else {
                        pixels[y * widthPix + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix,Bitmap.Config.ARGB_8888);
            // The stride equals widthPix because the pixel array was filled row by row with
            // exactly that row length.
            bitmap.setPixels(pixels,0,widthPix,0,0,widthPix,heightPix);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Reached only after a WriterException, which is printed and turned into a null result.
        return null;
    }
}
