/*
 * Tests the update check the app runs at start against the server's conf/version. On the same
 * version no dialog appears. On a newer one the test follows the download, its progress dialog and
 * the install intent, which is sent only when the downloaded archive matches this app's package
 * and signature. Each test sets the server's version and tearDown puts it back to 1.0.0. The
 * package manager's view of the installed and downloaded packages is faked through Robolectric's
 * shadow.
 */
package sjy.com.refuel.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.common.syc.sycutil.SharedPrefsHelper;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import sjy.com.refuel.R;
import sjy.com.refuel.Start;
import sjy.com.refuel.util.DownloadFileUtils;

/** The update check at start (conf/version), the download with its progress, the install intent. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Marked as seen so that launching skips the guide.
        SharedPrefsHelper.getInstance().putBoolean("guide_flag", true);
        // one device across the tests: the app took its download folder from the first test's storage
        ShadowEnvironment.setExternalStorageDirectory(new File(DownloadFileUtils.refuelDirPath).getParentFile().toPath());
    }

    @After
    public void tearDown() {
        // Put back after every test so that a newer version set by one test does not show the
        // update dialog in the next.
        Start.server().setVersion("1.0.0");      // the app's versionName, as the seed has it
    }

    /** The server's version is the app's own: no dialog. */
    @Test
    public void sameVersionNoDialog() {
        Start.server().setVersion("1.0.0");
        Start.launch();
        Start.settle();
        // getLatestDialog is null only if no dialog was shown during this test.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * A newer version: the dialog; on accept the package downloads with its progress, and once down,
     * being this app's package with its signature, it goes to the installer through the FileProvider.
     */
    @Test
    public void newerVersionDownloadsAndInstalls() throws Exception {
        Start.server().setVersion("1.2.0");
        Drive.grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File apk = new File(DownloadFileUtils.refuelDirPath, "refuel.apk");
        // Deleted first so that the bytes compared below come from this download, not from a file
        // left by an earlier test.
        apk.delete();
        // what Android's package parser reads from the update: this app's package, same signature
        Signature signature = new Signature(new byte[]{1, 2, 3});
        // The installed app's signature and the archive's reported signature are made equal, which
        // is the case in which the app installs.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{signature};
        PackageInfo update = new PackageInfo();
        update.packageName = app.getPackageName();
        update.signatures = new Signature[]{signature};
        // Registered for the exact path the download writes, so the package manager reports this
        // info when the app parses that file.
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), update);

        Start.launch();
        Start.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本1.2.0", ((TextView) tip.findViewById(R.id.mTitleTV)).getText().toString());
        // Cleared so that the only started activity found later is the installer.
        shadowOf(app).clearNextStartedActivities();

        tip.findViewById(R.id.mUpdateTxt).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        TextView percent = progress.findViewById(R.id.mPercentTV);
        // Waits for both the 100% label and the installer start, since installing follows the end
        // of the download.
        Start.await(() -> "正在下载100%".equals(percent.getText().toString())
                && shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(100, ((ProgressBar) progress.findViewById(R.id.mProgressBar)).getProgress());
        try (InputStream served = new URL(Start.server().getBaseUrl() + "res/app/refuel.apk").openStream()) {
            // The saved file must match, byte for byte, what the server serves at
            // res/app/refuel.apk.
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(apk.toPath()));
        }
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.refuel.fileprovider", install.getData().getAuthority());
        // The read grant lets the installer open the content URI that the FileProvider gives for
        // the file.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /** A downloaded package that is not this app's (another signature) is not installed. */
    @Test
    public void foreignPackageNotInstalled() {
        Start.server().setVersion("2.0.0");
        Drive.grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File apk = new File(DownloadFileUtils.refuelDirPath, "refuel.apk");
        apk.delete();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(new byte[]{1, 2, 3})};
        PackageInfo other = new PackageInfo();
        other.packageName = app.getPackageName();
        // The package name is the same but the signature bytes differ from the installed app's, so
        // only the signature check can stop the install.
        other.signatures = new Signature[]{new Signature(new byte[]{9, 9, 9})};
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), other);

        Start.launch();
        Start.await(() -> ShadowDialog.getLatestDialog() != null);
        shadowOf(app).clearNextStartedActivities();
        ShadowDialog.getLatestDialog().findViewById(R.id.mUpdateTxt).performClick();
        TextView percent = ShadowDialog.getLatestDialog().findViewById(R.id.mPercentTV);
        // A non-empty file and the 100% label mark the finished download; settle then lets any
        // start that would follow it happen before the null check.
        Start.await(() -> "正在下载100%".equals(percent.getText().toString()) && apk.length() > 0);
        Start.settle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
