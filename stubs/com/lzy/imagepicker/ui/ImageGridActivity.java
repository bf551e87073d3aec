/*
 * Stand-in for lzy ImagePicker (com.lzy.imagepicker.ui.ImageGridActivity), a library no registry serves.
 * Written from this project's callers (startActivityForResult, optional boolean extra "TAKE"; result code 1004
 * with ArrayList<ImageItem> under "extra_result_items"); not the library's source. It must be declared in the
 * manifest like any activity.
 *
 * Where the pictures come from: the folder named by the system property "imagepicker.dir", or, when that is not
 * set, the app's files dir (Context.getFilesDir()). Files ending .jpg/.jpeg/.png/.webp/.gif/.bmp count as
 * pictures, newest first.
 *  - Without "TAKE" the pictures are listed; tapping one returns it.
 *  - With "TAKE" (the camera) the newest picture in the folder is returned at once, as the shot just taken.
 * Back, or no picture to return, ends with RESULT_CANCELED.
 */
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class ImageGridActivity extends Activity {

    /** System property naming the folder the pictures are listed from. */
    public static final String FOLDER_PROPERTY = "imagepicker.dir";
    public static final String EXTRAS_TAKE_PICKERS = "TAKE";
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final int RESULT_CODE_ITEMS = 1004;

    private static final List<String> EXTENSIONS = Arrays.asList(".jpg", ".jpeg", ".png", ".webp", ".gif", ".bmp");

    private List<File> pictures;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        pictures = listPictures();
        if (getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false)) {
            if (!pictures.isEmpty()) {
                returnPicture(pictures.get(0));
            } else {
                finish();
            }
            return;
        }
        // ImagePicker shows a thumbnail grid drawn through its ImageLoader; this stub shows a
        // plain list of file names and never uses an ImageLoader.
        ListView listView = new ListView(this);
        List<String> names = new ArrayList<>();
        for (File picture : pictures) {
            names.add(picture.getName());
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                returnPicture(pictures.get(position));
            }
        });
        if (pictures.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("没有图片");
            setContentView(empty);
        } else {
            setContentView(listView);
        }
    }

    private File folder() {
        String named = System.getProperty(FOLDER_PROPERTY);
        if (named != null && !named.trim().isEmpty()) {
            return new File(named.trim());
        }
        return getFilesDir();
    }

    private List<File> listPictures() {
        // ImagePicker finds device images through MediaStore; this stub reads only the files
        // directly inside one folder, not its subfolders.
        File[] files = folder().listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                if (!file.isFile()) {
                    return false;
                }
                String name = file.getName().toLowerCase(Locale.US);
                int dot = name.lastIndexOf('.');
                return dot >= 0 && EXTENSIONS.contains(name.substring(dot));
            }
        });
        List<File> list = files == null ? new ArrayList<File>() : new ArrayList<>(Arrays.asList(files));
        Collections.sort(list, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                int byTime = Long.compare(b.lastModified(), a.lastModified());
                return byTime != 0 ? byTime : a.getName().compareTo(b.getName());
            }
        });
        return list;
    }

    private void returnPicture(File picture) {
        ImageItem item = new ImageItem();
        item.name = picture.getName();
        item.path = picture.getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>();
        // Always a single item, unlike ImagePicker, whose multi-select mode can return several.
        items.add(item);
        Intent data = new Intent();
        data.putExtra(EXTRA_RESULT_ITEMS, items);
        setResult(RESULT_CODE_ITEMS, data);
        finish();
    }
}
