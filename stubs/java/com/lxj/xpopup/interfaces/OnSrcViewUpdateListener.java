// Stand-in for XPopup (see com.lxj.xpopup.XPopup).
package com.lxj.xpopup.interfaces;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(com.lxj.xpopup.core.ImageViewerPopupView popupView, int position);
}
