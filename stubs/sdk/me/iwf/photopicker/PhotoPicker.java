// Stand-in for PhotoPicker (me.iwf.photopicker): the builder that opens the picker screen.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class PhotoPicker {
    public static final int REQUEST_CODE = 233;
    /** Result extra: ArrayList<String> of the chosen file paths. */
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    static final String EXTRA_ORIGINAL_PHOTOS = "ORIGINAL_PHOTOS";

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {
        private int photoCount = 9;
        private ArrayList<String> selected;

        public PhotoPickerBuilder setPhotoCount(int photoCount) {
            this.photoCount = photoCount;
            return this;
        }

        /** The stand-in lists files only; it has no camera cell. */
        public PhotoPickerBuilder setShowCamera(boolean showCamera) {
            return this;
        }

        /** Paths shown as already chosen. */
        public PhotoPickerBuilder setSelected(ArrayList<String> selected) {
            this.selected = selected;
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, PhotoPickerActivity.class);
            intent.putExtra(EXTRA_MAX_COUNT, photoCount);
            if (selected != null) {
                intent.putStringArrayListExtra(EXTRA_ORIGINAL_PHOTOS, selected);
            }
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
