/*
 * Stand-in for Luban 1.1.x (top.zibin.luban.Luban), an image compressor no registry serves.
 * Written from this project's callers (Luban.with(ctx).load(file).get() -> File); not the library's source.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Compresses one picture to a JPEG in the app's cache dir ("luban_disk_cache"): the longer side is brought down
 * to at most 1280 px by power-of-two sampling, quality 60. A file that is not a picture Android can decode is
 * handed back as it is.
 */
public class Luban {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private final Context context;

    private Luban(Context context) {
        this.context = context;
    }

    public static Builder with(Context context) {
        return new Builder(new Luban(context));
    }

    public static class Builder {
        private final Luban luban;
        private File file;

        Builder(Luban luban) {
            this.luban = luban;
        }

        public Builder load(File file) {
            this.file = file;
            return this;
        }

        /** Compresses the loaded file now (blocking; call it off the main thread). */
        public File get() throws IOException {
            return luban.compress(file);
        }
    }

    private File compress(File source) throws IOException {
        if (source == null || !source.exists()) {
            throw new IOException("file not found: " + source);
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return source;
        }
        int sample = 1;
        // Sample size here only doubles until the longer side is at most 1280 px; Luban itself
        // derives its sample size from the picture's aspect ratio and side lengths, so output
        // dimensions can differ from the library's.
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            return source;
        }
        File dir = new File(context.getCacheDir(), "luban_disk_cache");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File target = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
        OutputStream out = new FileOutputStream(target);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } finally {
            out.close();
            bitmap.recycle();
        }
        return target;
    }
}
