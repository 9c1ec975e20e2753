// Stand-in for MultiStatePage (com.zy.multistatepage), which no registry serves: built-in state showing a centred "加载失败".
package com.zy.multistatepage.state;

public class ErrorState extends TextState {
    @Override
    protected CharSequence message() { return "加载失败"; }
}
