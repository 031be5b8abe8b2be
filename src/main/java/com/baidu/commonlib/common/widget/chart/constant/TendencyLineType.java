package com.baidu.commonlib.common.widget.chart.constant;

/**
 * How a trend line is stroked: solid, dotted, or solid up to a point and dotted after it.
 */
public enum TendencyLineType {
    STROKE_LINE,
    STROKE_DOTTED_LINE,
    /**
     * This holds only the stroke style. Where the solid part ends is not held here.
     */
    HALF_STROKE_HALF_DOTTED_LINE
}
