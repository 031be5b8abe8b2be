package com.baidu.commonlib.common.widget.refresh.container;

/**
 * 刷新头、刷新底部组件的公共标记
 */
public interface PtrCommonHeader {
}
