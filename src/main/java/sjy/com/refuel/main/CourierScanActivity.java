/*
 * Shows a full-screen camera barcode scanner and returns the first decoded text to the caller.
 * onCreate inflates the layout, appends a ZXingScannerView that draws CustomViewFinderView, and
 * asks for the camera permission if it is missing. The camera is started in onResume and stopped
 * in onPause. It is also started from onRequestPermissionsResult once the user grants access. A
 * decoded scan reaches handleResult, which sets result code 3 with the text and finishes.
 */
package sjy.com.refuel.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Toast;

import com.common.widget.NavigationListener;
import com.common.widget.UINavigationBar;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.google.zxing.Result;

import me.dm7.barcodescanner.core.IViewFinder;
import me.dm7.barcodescanner.core.ViewFinderView;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

import sjy.com.refuel.R;

/**
 * 二维码扫描
 */
public class CourierScanActivity extends BaseActivity implements ZXingScannerView.ResultHandler {
    private UINavigationBar navigationBar;
    private ZXingScannerView scannerView;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent, so the returned root is the layout itself, and it later
        // serves as the container for the scanner view.
        ViewGroup contentFrame = (ViewGroup) getLayoutInflater().inflate(R.layout.activity_scan, null);
        setContentView(contentFrame);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        navigationBar = (UINavigationBar) findViewById(R.id.mUINavigationBar);
        navigationBar.setListener(new NavigationListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        // Anonymous subclass whose only change is to make the scanner draw CustomViewFinderView
        // instead of its default overlay.
        scannerView = new ZXingScannerView(this) {
            @Override
            protected IViewFinder createViewFinderView(Context context) {
                return new CustomViewFinderView(context);
            }

        };
        contentFrame.addView(scannerView);
        // Called last, so the scanner view already exists before any permission result can reach
        // startCamera.
        startScanIfPermitted();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }


    /**
     * Viewfinder overlay used by the scanner; both constructors prepare the same white,
     * anti-aliased paint.
     */
    private static class CustomViewFinderView extends ViewFinderView {
        public final Paint paint = new Paint();

        public CustomViewFinderView(Context context) {
            super(context);
            initPaint();

        }

        public CustomViewFinderView(Context context, AttributeSet attrs) {
            super(context, attrs);
            initPaint();
        }

        private void initPaint() {
            paint.setColor(Color.WHITE);
            paint.setAntiAlias(true);
            // Converts 40 sp to pixels with the screen's scaled density; for example, 40 sp is 80
            // px at a scaled density of 2.0.
            float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40, getResources().getDisplayMetrics());
            paint.setTextSize(textSize);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
        }
    }


    //检查权限，请求权限
    private void startScanIfPermitted() {
        //检查权限
        int permissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA);
        // Request code 3 must match the check in onRequestPermissionsResult, or a grant would
        // never start the camera. With the permission already granted, onResume, which always
        // follows onCreate, opens the camera.
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            //请求权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 3);
        }

    }

    @Override
    public void handleResult(Result result) {
        // The decoded text of the scan is returned under the "result" extra.
        Intent intent = new Intent();
        intent.putExtra("result", result.getText());
        setResult(3, intent);
        finish();
        // The delayed task runs on the main thread after 2000 ms and restarts the preview only if
        // the activity is not finishing at that moment.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!isFinishing()){
                    //重新扫码
                    scannerView.resumeCameraPreview(CourierScanActivity.this);
                }
            }
        }, 2000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the camera whenever the activity leaves the foreground; onResume reopens it.
        scannerView.stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is set again on each resume before the camera starts, so decoded frames
        // reach handleResult.
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 3) {
            // grantResults is empty when the permission dialog is cancelled, so the length is
            // checked before index 0 is read. Any other outcome only shows a toast and leaves the
            // camera off.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                scannerView.startCamera();
            } else {
                Toast.makeText(this, "未授权", Toast.LENGTH_SHORT).show();
            }
        }
    }


}
