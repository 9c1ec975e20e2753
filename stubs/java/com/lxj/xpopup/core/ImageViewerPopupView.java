// Stand-in for XPopup's image viewer (see com.lxj.xpopup.XPopup): a full-screen dialog with one
// picture; a tap shows the next picture of the list, or closes the viewer after the last one.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import java.util.List;

public class ImageViewerPopupView extends BasePopupView {
    private final List<Object> urls;
    private final XPopupImageLoader loader;
    private final OnSrcViewUpdateListener srcViewUpdateListener;
    private final ImageView imageView;
    private int position;

    public ImageViewerPopupView(Context context, List<Object> urls, int position, int bgColor,
            XPopupImageLoader loader, OnSrcViewUpdateListener srcViewUpdateListener) {
        super(new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen));
        this.urls = urls;
        this.loader = loader;
        this.srcViewUpdateListener = srcViewUpdateListener;
        this.position = position;
        imageView = new ImageView(context);
        imageView.setBackgroundColor(bgColor);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> {
            if (this.position + 1 < urls.size()) {
                showAt(this.position + 1);
            } else {
                dismiss();
            }
        });
        dialog.setContentView(imageView);
        showAt(position);
    }

    private void showAt(int index) {
        position = index;
        if (loader != null && index < urls.size()) {
            loader.loadImage(index, urls.get(index), imageView);
        }
        if (srcViewUpdateListener != null) {
            srcViewUpdateListener.onSrcViewUpdate(this, index);
        }
    }

    /** The picture on the page the viewer came from, for the current position. */
    public void updateSrcView(ImageView srcView) {
    }
}
