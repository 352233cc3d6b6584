// Stand-in for EasyPhotos (com.huantansheng.easyphotos; not served by any registry here): no album screen of
// its own; the picking is handed to Android's picker (see ui.PickerActivity).
package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.AlbumBuilder;

public class EasyPhotos {
    /** The result extra: an ArrayList of models.album.entity.Photo. */
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    /** The camera entry and the engine are not used: the system picker shows the pictures. */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, boolean useWidth,
                                           ImageEngine imageEngine) {
        return new AlbumBuilder(activity);
    }
}
