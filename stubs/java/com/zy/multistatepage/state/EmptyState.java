// Stand-in for MultiStatePage (com.zy.multistatepage), which no registry serves: built-in state showing a centred "暂无数据".
package com.zy.multistatepage.state;

public class EmptyState extends TextState {
    @Override
    protected CharSequence message() { return "暂无数据"; }
}
