// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: only the members the app calls.
// The image viewer is a full-screen dialog showing the picture through the given loader; the
// centre list is a plain list dialog.
package com.lxj.xpopup;

import android.content.Context;
import android.widget.ImageView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class XPopup {
    public static class Builder {
        private final Context context;
        private boolean destroyOnDismiss;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder isDestroyOnDismiss(boolean destroyOnDismiss) {
            this.destroyOnDismiss = destroyOnDismiss;
            return this;
        }

        public Builder isTouchThrough(boolean touchThrough) {
            // The flag is ignored. In XPopup it lets touches outside the popup reach the views
            // below.
            return this;
        }

        public ImageViewerPopupView asImageViewer(ImageView srcView, Object url, boolean isInfinite, int bgColor,
                int longPressColor, int placeholderColor, boolean isShowSaveBtn, int saveBtnColor,
                XPopupImageLoader imageLoader, OnImageViewerLongPressListener longPressListener) {
            // Only url, bgColor and imageLoader are used. XPopup's viewer also opens from srcView
            // and can show a save button.
            return new ImageViewerPopupView(context, Collections.singletonList(url), 0, bgColor, imageLoader, null);
        }

        public ImageViewerPopupView asImageViewer(ImageView srcView, int currentPosition, List<Object> urls,
                boolean isInfinite, boolean isShowPlaceHolder, int placeholderColor, int placeholderStroke,
                int placeholderRadius, boolean isShowSaveBtn, int bgColor, OnSrcViewUpdateListener srcViewUpdateListener,
                XPopupImageLoader imageLoader, OnImageViewerLongPressListener longPressListener) {
            return new ImageViewerPopupView(context, new ArrayList<>(urls), currentPosition, bgColor, imageLoader,
                    srcViewUpdateListener);
        }

        public BasePopupView asCenterList(String title, String[] data, OnSelectListener selectListener) {
            return new BasePopupView(new android.app.AlertDialog.Builder(context).setTitle(title)
                    .setItems(data, (d, which) -> selectListener.onSelect(which, data[which])).create());
        }
    }
}
