// Stand-in for XPopup (see com.lxj.xpopup.XPopup).
package com.lxj.xpopup.interfaces;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, android.widget.ImageView imageView);
}
