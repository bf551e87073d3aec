/*
 * Helpers shared by the profile tests: own returns the view of the main screen's profile tab, so
 * ids repeated on other tabs are looked up there only, and pictures writes image files for the
 * image picker and points the picker at their folder. The class holds no state and has only static
 * methods.
 */
package sjy.com.refuel.own;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.robolectric.RuntimeEnvironment;

import sjy.com.refuel.main.fragment.OwnFragment;

/** What the profile tests do as the user, or before the try (pictures on the phone); shared steps are in Start. */
final class Drive {

    private Drive() {
    }

    /** The profile tab's own view (other tabs hold views with the same ids, such as a navigation bar's mRightImg). */
    static View own(Activity main) {
        // Returns the view of the first OwnFragment found; AssertionError if the main screen has
        // none.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof OwnFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no profile tab");
    }

    /** Pictures on the phone for the image picker (its folder is the system property imagepicker.dir). */
    static File pictures(String... names) {
        try {
            // The folder lives under the app's cache directory; an existing folder is reused, and
            // files with the same names are overwritten.
            File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pictures");
            dir.mkdirs();
            // The first picture is red and all later ones blue, so the first one differs from the
            // rest.
            int colour = Color.RED;
            for (String name : names) {
                Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(colour);
                colour = Color.BLUE;
                try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                    // PNG is lossless, so the quality of 100 has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
            // The property is set only after every file is written, and each call replaces the
            // folder from the previous call.
            System.setProperty("imagepicker.dir", dir.getAbsolutePath());
            return dir;
        } catch (Exception e) {
            // File errors are rethrown unchecked, so tests need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
