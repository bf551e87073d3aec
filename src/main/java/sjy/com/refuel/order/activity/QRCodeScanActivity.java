/*
 * Scans a QR code with the camera and hands its text back to the caller. The scanner view is added
 * to the inflated layout with a custom finder that draws a hint under the framing rectangle. The
 * camera runs only between onResume and onPause. A decoded result goes in the "result" extra with
 * RESULT_OK, and then the activity finishes.
 */
package sjy.com.refuel.order.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.google.zxing.Result;

import me.dm7.barcodescanner.core.IViewFinder;
import me.dm7.barcodescanner.core.ViewFinderView;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

import sjy.com.refuel.R;

/**
 * 扫描二维码
 */
public class QRCodeScanActivity extends Activity  implements ZXingScannerView.ResultHandler {
    private ZXingScannerView scannerView;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        ViewGroup containerView = (ViewGroup) getLayoutInflater().inflate(R.layout.activity_qrcodescan, null);
        setContentView(containerView);
        // Overriding createViewFinderView replaces the library's default overlay with
        // CustomViewFinderView.
        scannerView = new ZXingScannerView(this) {
            @Override
            protected IViewFinder createViewFinderView(Context context) {
                return new CustomViewFinderView(context);
            }
        };
        containerView.addView(scannerView);
    }

    @Override
    public void onPause() {
        super.onPause();
        scannerView.stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is set before the camera starts on every resume so results reach
        // handleResult; onPause stops the camera again.
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }

    @Override
    public void handleResult(Result result) {
        String resultStr = result.toString();
        Intent resultIntent = new Intent();
        // An empty scan still returns RESULT_OK with an empty string, so the caller must check the
        // text, not the result code.
        if (TextUtils.isEmpty(resultStr)) {
            resultIntent.putExtra("result", "");
        } else {
            resultIntent.putExtra("result", resultStr);
        }
        setResult(Activity.RESULT_OK, resultIntent);
        finish();

        // 两秒后恢复相机预览
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scannerView.resumeCameraPreview(QRCodeScanActivity.this);
            }
        }, 2000);
    }

    /**
     * Static, so the overlay keeps no reference to the activity.
     */
    private static class CustomViewFinderView extends ViewFinderView {
        public final Paint textPaint = new Paint();

        public CustomViewFinderView(Context context) {
            super(context);
            initPaint();
        }

        public CustomViewFinderView(Context context, AttributeSet attrs) {
            super(context, attrs);
            initPaint();
        }

        private void initPaint() {
            textPaint.setColor(Color.WHITE);//设置提示语的颜色
            textPaint.setAntiAlias(true);
            // 40sp is converted to pixels for this screen; with a scaled density of 3 it becomes
            // 120 px.
            float textPixelSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 40, getResources().getDisplayMetrics());
            textPaint.setTextSize(textPixelSize);//设置提示语字体的大小
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            drawHint(canvas);
        }

        private void drawHint(Canvas canvas) {
            float textTop = 10;
            float textLeft;
            Rect framingRect = getFramingRect();
            String hint = "扫二维码";
            if (framingRect != null) {
                // drawText takes y as the baseline, so adding the text size keeps the glyphs about
                // 10 px below the frame: a frame bottom at 800 with 120 px text puts the baseline
                // at 930. Without a frame the top stays 10.
                textTop = framingRect.bottom + textPaint.getTextSize() + 10;
                textLeft = framingRect.left;
            } else {
                textLeft = canvas.getHeight() - textPaint.getTextSize() - 10;
            }
            canvas.drawText(hint, textLeft, textTop, textPaint);
        }
    }
}
