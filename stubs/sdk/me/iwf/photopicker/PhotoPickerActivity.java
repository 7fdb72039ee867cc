// Stand-in for PhotoPicker's PhotoPickerActivity: a plain list of the image files in the device's
// pictures folder; tapping a row toggles it (up to the count), "完成" returns the chosen paths.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PhotoPickerActivity extends Activity {
    private ListView listView;
    private Button btnDone;
    private List<String> paths = new ArrayList<String>();
    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxCount = getIntent().getIntExtra(PhotoPicker.EXTRA_MAX_COUNT, 9);
        ArrayList<String> original = getIntent().getStringArrayListExtra(PhotoPicker.EXTRA_ORIGINAL_PHOTOS);

        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Only files directly in the public Pictures folder are listed, not its subfolders; the
        // library's picker finds images through the media store across all albums and shows
        // thumbnails.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName().toLowerCase();
                if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        Collections.sort(paths);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        btnDone = new Button(this);
        btnDone.setText("完成");
        root.addView(btnDone, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_multiple_choice, paths));
        root.addView(listView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        if (original != null) {
            for (String path : original) {
                int i = paths.indexOf(path);
                if (i >= 0) {
                    listView.setItemChecked(i, true);
                }
            }
        }
        btnDone.setEnabled(selected().size() > 0);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listView.isItemChecked(position) && selected().size() > maxCount) {
                    listView.setItemChecked(position, false);
                    Toast.makeText(PhotoPickerActivity.this, "最多选择" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
                }
                btnDone.setEnabled(selected().size() > 0);
            }
        });
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, selected());
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    /** The checked paths, in list order. */
    private ArrayList<String> selected() {
        ArrayList<String> result = new ArrayList<String>();
        for (int i = 0; i < paths.size(); i++) {
            if (listView.isItemChecked(i)) {
                result.add(paths.get(i));
            }
        }
        return result;
    }
}
