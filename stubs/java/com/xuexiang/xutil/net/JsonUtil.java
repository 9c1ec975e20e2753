// Stand-in for XUtil's JsonUtil (see com.xuexiang.xutil.XUtil): hands on to the served Gson.
package com.xuexiang.xutil.net;

import com.google.gson.Gson;

public final class JsonUtil {
    private JsonUtil() {
    }

    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }
}
