// Stand-in for XPopup's image loader (see com.lxj.xpopup.XPopup): loads through Picasso.
package com.lxj.xpopup.util;

import android.widget.ImageView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.squareup.picasso.Picasso;

public class SmartGlideImageLoader implements XPopupImageLoader {
    private final int placeholderRes;

    public SmartGlideImageLoader(int placeholderRes) {
        this.placeholderRes = placeholderRes;
    }

    @Override
    public void loadImage(int position, Object uri, ImageView imageView) {
        // Picasso loads the value's text here; XPopup's loader uses Glide.
        Picasso.get().load(String.valueOf(uri)).placeholder(placeholderRes).into(imageView);
    }
}
