// Stand-in for XUtil's DateUtils (see com.xuexiang.xutil.XUtil).
package com.xuexiang.xutil.data;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateUtils {
    private DateUtils() {
    }

    public static String getNowString(SimpleDateFormat format) {
        return format.format(new Date());
    }
}
