/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.map.BitmapDescriptorFactory), which no registry serves.
 * Written from this project's callers (sjy SpotOilFragment, CityNewActivity, HomeFragment); not the SDK's source.
 */
package com.baidu.mapapi.map;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Makes marker icons. The real SDK reads resources through the context given to SDKInitializer; the app never
 * calls that, so the resource is looked up in the running application's resources (ActivityThread's current
 * application), as that is the app's own package.
 */
public class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    /** Icon from a drawable/mipmap resource of the app; null if the resource cannot be turned into a bitmap. */
    public static BitmapDescriptor fromResource(int resourceId) {
        Resources resources = appResources();
        if (resources == null) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeResource(resources, resourceId);
        if (bitmap == null) {
            Drawable drawable = resources.getDrawable(resourceId, null);
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            } else if (drawable != null) {
                int w = Math.max(1, drawable.getIntrinsicWidth());
                int h = Math.max(1, drawable.getIntrinsicHeight());
                bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                drawable.setBounds(0, 0, w, h);
                drawable.draw(new Canvas(bitmap));
            }
        }
        return bitmap == null ? null : new BitmapDescriptor(bitmap);
    }

    private static Resources appResources() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            android.app.Application app =
                    (android.app.Application) activityThread.getMethod("currentApplication").invoke(null);
            return app != null ? app.getResources() : null;
        } catch (Exception e) {
            return null;
        }
    }
}
