// Stand-in for the image selector's UriUtils (com.donkingliang.imageselector), which no registry serves.
package com.donkingliang.imageselector.utils;

import android.content.Context;
import android.net.Uri;
import java.io.File;

public final class UriUtils {
    private UriUtils() {}

    /** A Uri that shows the picture at this path: the file's own Uri (the selector's copies sit in the app's cache, outside the media store); null when there is no such file. */
    public static Uri getImageContentUri(Context context, String path) {
        File file = new File(path);
        return file.isFile() ? Uri.fromFile(file) : null;
    }
}
