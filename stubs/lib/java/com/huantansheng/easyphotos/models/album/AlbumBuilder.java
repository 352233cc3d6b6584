// Stand-in for EasyPhotos (com.huantansheng.easyphotos; not served by any registry here): starts the picking;
// the result reaches the caller's onActivityResult with its request code.
package com.huantansheng.easyphotos.models.album;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.ui.PickerActivity;

public class AlbumBuilder {
    private final Activity activity;
    private int count = 1;

    public AlbumBuilder(Activity activity) {
        this.activity = activity;
    }

    /** Only the camera uses the FileProvider authority, and the system picker has no camera here. */
    public AlbumBuilder setFileProviderAuthority(String authority) {
        return this;
    }

    public AlbumBuilder setCount(int selectorMaxCount) {
        count = selectorMaxCount;
        return this;
    }

    public void start(int requestCode) {
        activity.startActivityForResult(
                new Intent(activity, PickerActivity.class).putExtra(PickerActivity.EXTRA_COUNT, count), requestCode);
    }
}
