// Stand-in for DialogX's IOSStyle (com.kongzue.dialogx.style), which no registry serves: reuses the Material style shipped with the DialogX core.
package com.kongzue.dialogx.style;

/** Same look as {@link MaterialStyle}, so {@code DialogX.globalStyle = IOSStyle()} keeps dialogs working. */
public class IOSStyle extends MaterialStyle {
    public IOSStyle() {}
}
