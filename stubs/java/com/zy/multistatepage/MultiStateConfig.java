// Stand-in for MultiStatePage (com.zy.multistatepage), which no registry serves: holds the loading message; build() makes it the default.
package com.zy.multistatepage;

public class MultiStateConfig {
    private static MultiStateConfig current = new MultiStateConfig("加载中…");
    private final String loadingMsg;

    private MultiStateConfig(String loadingMsg) { this.loadingMsg = loadingMsg; }

    public String getLoadingMsg() { return loadingMsg; }

    /** The config last built (used by {@link com.zy.multistatepage.state.LoadingState}). */
    public static MultiStateConfig getDefault() { return current; }

    public static class Builder {
        private String loadingMsg = current.loadingMsg;

        public Builder loadingMsg(String msg) { loadingMsg = msg; return this; }

        public MultiStateConfig build() { return current = new MultiStateConfig(loadingMsg); }
    }
}
