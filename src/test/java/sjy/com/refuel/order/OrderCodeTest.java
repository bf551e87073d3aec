/*
 * Covers three order screens: EvaluateActivity for a paid order, QRCodeScanActivity reading a
 * synthesized camera frame, and FirmCodeActivity's QR image decoded back with Drive.scan. Orders
 * are made and paid on the server through Drive and Start. Native graphics mode gives the bitmaps
 * real pixels, so the codes can be encoded and decoded. frame builds an NV21 preview buffer with
 * the code drawn turned, to match the scanner's quarter turn.
 */
package sjy.com.refuel.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.model.vo.RetFirmTrade;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;

import sjy.com.refuel.R;
import sjy.com.refuel.Start;
import sjy.com.refuel.main.MainActivity;
import sjy.com.refuel.model.vo.RetTrade;
import sjy.com.refuel.order.activity.EvaluateActivity;
import sjy.com.refuel.order.activity.FirmCodeActivity;
import sjy.com.refuel.order.activity.QRCodeScanActivity;

/** The finished order's page, scanning a code, and a company order's code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderCodeTest {

    private Application app;

    @Before
    public void setUp() {
        Drive.atStation();
        app = RuntimeEnvironment.getApplication();
    }

    /** A paid order's closing page shows its litres; "finish" goes back to the main screen. */
    @Test
    public void finishedOrder() {
        Start.login();
        String orderId = Drive.filledOrder(Drive.car("浙A12345"), 1, 25);
        Drive.payFromBalance(orderId, "654321");
        RetTrade trade = new Gson().fromJson(Drive.trade(orderId), RetTrade.class);
        // Status 2 is checked right after paying, before the page is opened with that RetTrade.
        assertEquals(2, trade.getStatus());
        Activity evaluate = Start.start(new Intent(app, EvaluateActivity.class).putExtra("passdata", trade));
        // The 25 litres of the filled order appear as 25.0 in this view.
        assertEquals("25.0", Start.textOf(evaluate, R.id.mOrderPayPriceTV));
        evaluate.findViewById(R.id.mFinishTxt).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(evaluate.isFinishing());
    }

    /** The scanner reads an order's code from a camera frame and hands its text back to the caller. */
    @Test
    public void scanCode() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        // A back camera mounted at 90 degrees, as on an upright phone, is what gives the scanner
        // the one quarter turn checked below.
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        Activity scan = Start.start(new Intent(app, QRCodeScanActivity.class));
        ZXingScannerView scanner = Start.find(scan.getWindow().getDecorView(), ZXingScannerView.class);
        assertNotNull(scanner);
        // Child views appear once the scanner has set up its preview; settle then lets pending
        // setup finish before the camera is opened here.
        Start.await(() -> scanner.getChildCount() > 0);
        Start.settle();
        Camera camera = Camera.open(0);
        Camera.Size size = camera.getParameters().getPreviewSize();
        // the phone is upright and the back camera turned a quarter: the scanner turns each frame upright
        // and reads the part inside its viewfinder, so the code is put there
        assertEquals(1, scanner.getRotationCount());
        // Width and height are passed swapped because the viewfinder rect is in the upright
        // picture, which is height wide and width tall.
        Rect finder = scanner.getFramingRectInPreview(size.height, size.width);
        // The frame is handed straight to the preview callback, as the camera would deliver it.
        scanner.onPreviewFrame(frame("201812150001", size.width, size.height, finder), camera);
        Start.await(scan::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals("201812150001", shadowOf(scan).getResultIntent().getStringExtra("result"));
        camera.release();
    }

    /**
     * A camera preview frame (NV21, width x height as the camera delivers it) showing a QR code in the
     * middle of the area inside the upright picture (the frame turned a quarter clockwise).
     */
    private static byte[] frame(String text, int width, int height, Rect area) throws Exception {
        // The code takes four fifths of the finder's shorter side, which leaves a margin around
        // it; a 400 x 300 finder gives a side of 240.
        int side = Math.min(area.width(), area.height()) * 4 / 5;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // NV21 is a full luma plane of width x height bytes followed by interleaved chroma at a
        // quarter resolution, hence 3/2: 640 x 480 gives 460800 bytes.
        byte[] data = new byte[width * height * 3 / 2];
        // Luma 255 makes the picture white and chroma 128 keeps it colourless; the code's dark
        // modules are then set to luma 0.
        java.util.Arrays.fill(data, 0, width * height, (byte) 255);
        java.util.Arrays.fill(data, width * height, data.length, (byte) 128);
        // The code's top-left corner, in upright coordinates, chosen so that the code is centred
        // in the finder.
        int left = area.centerX() - side / 2, top = area.centerY() - side / 2;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                if (code.get(x, y)) {
                    // upright (ux, uy) is the camera's (uy, height - 1 - ux)
                    int ux = left + x, uy = top + y;
                    // Camera row height - 1 - ux, column uy: with height 480, upright (10, 20)
                    // lands at row 469, column 20.
                    data[(height - 1 - ux) * width + uy] = 0;
                }
            }
        }
        return data;
    }

    /** A company order's code page (ARouter /main/FirmCodeActivity, as the company order's page opens it). */
    @Test
    public void firmOrderCode() {
        Start.login();
        // A test endpoint on the server creates the company order; only its id is kept, and the
        // detail is fetched next.
        String orderId = Start.http("test/firm_order?telephone=13800000001&gas_id=1&category=1&order_type=1&quantity=100")
                .get("order_id").getAsString();
        RetFirmTrade trade = new Gson().fromJson(Start.http("firm/order_detail?order_id=" + orderId).get("data"), RetFirmTrade.class);
        // Navigates through ARouter by path, as the app does, so the route table must map the path
        // to FirmCodeActivity.
        ARouter.getInstance().build("/main/FirmCodeActivity").withSerializable("passdata", trade).navigation();
        Activity code = Start.follow(null);
        assertTrue(code instanceof FirmCodeActivity);
        assertEquals(orderId, Start.textOf(code, R.id.mOrderNumberTxt));
        assertEquals("92#", Start.textOf(code, R.id.mOilTV));
        ImageView image = code.findViewById(R.id.mQcodeImg);
        // Decoding the shown image must give back the order id, so the code encodes exactly that.
        assertEquals(orderId, Drive.scan(((BitmapDrawable) image.getDrawable()).getBitmap()));
    }
}
