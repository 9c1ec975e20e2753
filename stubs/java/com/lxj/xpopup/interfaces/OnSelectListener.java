// Stand-in for XPopup (see com.lxj.xpopup.XPopup).
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
