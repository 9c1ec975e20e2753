// Stand-in for XPopup (see com.lxj.xpopup.XPopup).
package com.lxj.xpopup.interfaces;

public interface OnImageViewerLongPressListener {
    void onLongPressed(com.lxj.xpopup.core.BasePopupView popupView, int position);
}
