// Stand-in for the Tencent map SDK, which can't be had here: records the user's privacy consent (nothing else needs it).
package com.tencent.tencentmap.mapsdk.maps;

public final class TencentMapInitializer {
    private static boolean sAgreePrivacy;

    private TencentMapInitializer() {
    }

    public static void setAgreePrivacy(boolean agree) {
        sAgreePrivacy = agree;
    }
}
