// Stand-in for MultiStatePage (com.zy.multistatepage), which no registry serves: callback run with the state just shown.
package com.zy.multistatepage;

/** Not generic, so Kotlin classes can implement it with {@code onNotify(multiState: MultiState)}. */
public interface OnNotifyListener {
    void onNotify(MultiState multiState);
}
