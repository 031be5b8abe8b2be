/*
 * Draws a line chart of ChartPoint values as a custom View, either as one series or as a primary
 * series plus a comparison series, and shows a tooltip for the point nearest a horizontal drag.
 * Each public setter stores the lists, time type and mode, recomputes maxData and, for month and
 * multi-week types, the x-axis markers, then invalidates. onDraw draws the grid and labels first,
 * which also fixes yScaleStep. It then draws the series and records their screen positions in
 * primaryPoints and comparePoints, and only after that draws the touch indicator and tooltip from
 * those positions. onTouchEvent updates touchX and the touching flag and invalidates on every
 * event.
 */
package com.baidu.merchantshop.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.baidu.commonlib.util.LogUtil;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.utils.FormatUtils;
import com.baidu.wolf.sdk.common.util.DensityUtil;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import com.baidu.merchantshop.widget.chart.ChartPoint;
import com.baidu.merchantshop.widget.chart.DataTypeInfo;

/**
 * Height is forced in onMeasure and width is read in onLayout, so nothing can be placed
 * horizontally before the first layout, while viewWidth is still 0. Every drawing path treats a
 * negative first value in dataList as "draw no line": getMaxData returns 0, both line drawers
 * return early, and onDraw skips the touch overlay.
 */
public class TendencyChart extends View {

    /**
     * Text appended to the tooltip value line when non-empty. Only setDataWithUnit assigns it, and
     * setData passes an empty string through it.
     */
    private String unit;

    public void setDataTypeInfo(DataTypeInfo dataTypeInfo) {
        this.dataTypeInfo = dataTypeInfo;
    }

    /**
     * Called with the data point under the tooltip and true each time a tooltip is drawn,
     * including the resting tooltip on the last point. It is called with null and false when a
     * gesture ends or is canceled.
     */
    public interface OnTouchedListener {
        void onTouched(ChartPoint itemData, boolean touching);
    }

    /**
     * chartMode picks drawSingleLine or drawCompareLines in onDraw and decides whether the tooltip
     * shows one value or two.
     */
    public static final int MODE_SINGLE = 0;
    public static final int MODE_COMPARE = 1;

    private static final String TEN_THOUSAND_SUFFIX = "万";
    private static final String LAST_HOUR_LABEL = "23:00";
    private static final String YESTERDAY_LABEL = "昨日";
    private static final String TODAY_LABEL = "今日";
    private static final String ZERO_TEXT = "0";
    private static final String ZERO_TIME_TEXT = "00:00:00";
    private static final String CURRENCY_PREFIX = "\u00a5";
    private static final String DATE_PATTERN = "yyyy-MM-dd";
    private static final String DATE_PATTERN_CN = "yyyy年MM月dd日";
    private static final String PERCENT_SUFFIX = "%";
    private static final String SINGLE_TOOLTIP_FORMAT = "%s计算机 %s   移动设备 %s";
    private static final String SINGLE_PERCENT_FORMAT = "%s计算机 %s%   移动设备 %s%";
    private static final String SINGLE_CURRENCY_FORMAT = "%s计算机 \u00a5%s   移动设备 \u00a5%s";
    private static final String CURRENT_PERIOD_FORMAT = "本期 %s \t\t\t";
    private static final String PREVIOUS_PERIOD_FORMAT = "上期 %s \t\t\t";
    private static final String CURRENT_PERIOD_CURRENCY_FORMAT = "本期 \u00a5%s \t\t\t";
    private static final String PREVIOUS_PERIOD_CURRENCY_FORMAT = "上期 \u00a5%s \t\t\t";
    /**
     * Shared static parser for the leading yyyy-MM-dd part of point dates in computeDateMarkers.
     * DateFormat.parse(String) stops after the pattern, so strings that carry extra text after the
     * date still parse.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(DATE_PATTERN);
    private static final DecimalFormat TWO_DECIMAL_FORMAT = new DecimalFormat("0.00");
    private static final DecimalFormat ONE_DECIMAL_FORMAT = new DecimalFormat("0.0");
    /**
     * DecimalFormat rounds half-even by default, so 2.5 becomes "2" and 3.5 becomes "4" in integer
     * tooltips.
     */
    private static final DecimalFormat INTEGER_FORMAT = new DecimalFormat("0");
    /**
     * The time type fixes how many x slots the width is split into: TIME_DAY uses 24 hourly slots
     * and TIME_MULTI_WEEK uses 30. TIME_MONTH uses one slot per calendar day, and TIME_WEEK uses
     * the list size in single mode but a fixed 7 in compare mode. TIME_SINGLE centers one point,
     * and setDataWithUnit switches to it by itself for one-element lists.
     */
    public static final int TIME_DAY = 0;
    public static final int TIME_WEEK = 1;
    public static final int TIME_MONTH = 2;
    public static final int TIME_MULTI_WEEK = 3;
    public static final int TIME_SINGLE = 4;

    /**
     * Y coordinate of the baseline in pixels, with every value measured upward from it. onMeasure
     * lowers it in horizontal mode when the parent offers less height, and setSingleLineData and
     * setCompareData reload it from resources.
     */
    private float chartHeight;
    /**
     * The baseline height as first loaded. The tooltip box is placed from this value, so it does
     * not move when onMeasure shrinks chartHeight.
     */
    private float originalChartHeight;
    private int viewWidth;

    private float trendLineTouchHeight;
    private float leftPadding;
    private float rightPadding;
    /**
     * Pixel gap between horizontal grid lines. A value equal to yScaleStep rises exactly one gap
     * above the baseline.
     */
    private float intervalDistance;
    private float yScaleMarginBottom;
    private float xScaleMarginTop;
    private float tooltipPadding;

    private float topFrameTextLeftPadding;
    private float topFrameTextTopPadding;
    private float topFrameTextHeight;
    private float topFrameHeight;
    private float topFrameDownDistance;
    private float tooltipWidth;

    private float yellowLineWidth;
    private float yellowDotOuterRadius;
    private float yellowDotInnerRadius;
    private float blueDotOuterRadius;
    private float blueDotInnerRadius;
    private Paint linePaint;
    private Paint pcLinePaint;
    private Paint mobileLinePaint;
    private Paint axisPaint;
    private Paint gridPaint;
    private Paint labelPaint;
    private Paint valuePaint;
    private PathEffect dashPathEffect;
    private Paint blueOutCirclePaint;
    private Paint blueInCirclePaint;

    private Paint tooltipBorderPaint;
    private Paint tooltipTextPaint;
    private Paint tooltipTimePaint;
    private Paint touchLinePaint;
    private Paint dotOuterPaint;
    private Paint dotInnerPaint;

    private Paint primaryHintPaint;
    private Paint compareHintPaint;
    private Paint primaryDatePaint;
    private Paint compareDatePaint;

    /**
     * Largest value across the drawn series, set by every data setter through getMaxData. A value
     * of 0 makes getYScales keep placeholder labels and leave yScaleStep unchanged.
     */
    private double maxData;
    /**
     * Data value represented by one grid gap, written only by getYScales while drawAxes runs. Line
     * drawing divides by it, so a value of 0 puts every point on the baseline through the explicit
     * zero branches.
     */
    private double yScaleStep;
    private int timeType;
    private boolean isShowToday = false;
    /**
     * When set, the y labels are replaced by fixed strings and drawSingleLine measures values down
     * from the top instead of up from the baseline.
     */
    private boolean reverse;
    private List<ChartPoint> dataList;
    private List<ChartPoint> compareDataList;

    private String dataType;
    private String dataTypeName;

    private String leftTitleName;
    private boolean smoothCurve = false;
    private String customFormatHint;
    private boolean horizontalScreen = false;
    private boolean markYesterday;
    private Context appContext;
    private DataTypeInfo dataTypeInfo;
    private boolean showDot = true;

    private int chartMode;

    private boolean fillArea = false;
    private Paint areaPaint;

    /**
     * Screen positions of the primary series, index-aligned with dataList and rebuilt on every
     * draw. The touch and tooltip code reads them after the line drawers have filled them in.
     */
    private List<PointF> primaryPoints;
    private List<PointF> comparePoints;
    private OnTouchedListener touchedListener;

    /**
     * Number of seven-item pages the data spans, rounded up, for example 15 points give 3. It is
     * set by setDataWithUnit and is not read anywhere in this class.
     */
    private int pageCount = 2;
    private int year;
    private int month;
    private int dayCountInMonth;
    /**
     * Holds data-list indexes of Sundays for TIME_MULTI_WEEK, but day-of-month numbers starting at
     * 1 for TIME_MONTH. drawXLabels reads each form differently.
     */
    private List<Integer> markerIndexes = new ArrayList<>();
    private boolean noData = false;

    public TendencyChart(Context context) {
        super(context);
        // appContext must be assigned before initDefaults, because loadDimensions returns without
        // loading anything when it is null.
        appContext = context;
        initDefaults();
    }

    public TendencyChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        appContext = context;
        initDefaults();
    }

    public TendencyChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        appContext = context;
        initDefaults();
    }

    /**
     * Passes touch results to the optional listener and does nothing when none is set.
     */
    private void notifyTouched(ChartPoint itemData, boolean touching) {
        if (touchedListener != null) {
            touchedListener.onTouched(itemData, touching);
        }
    }

    /**
     * Draws the vertical touch line, the highlight dots and the tooltip at the data point nearest
     * touchX. The x value is clamped to the span from leftPadding to the last primary point first,
     * so findNearestPoint always gets an x inside the series.
     */
    private void drawTouchIndicator(Canvas canvas, Paint touchPaint, float touchX, boolean touched) {
        if (touchX < leftPadding) {
            touchX = leftPadding;
        }
        // Requires a non-empty primaryPoints. drawTouchTrend checks this before calling.
        if (touchX > primaryPoints.get(primaryPoints.size() - 1).x) {
            touchX = primaryPoints.get(primaryPoints.size() - 1).x;
        }
        PointF draw = findNearestPoint(touchX, primaryPoints);

        if (showDot) {
            canvas.drawLine(draw.x, chartHeight, draw.x, chartHeight - trendLineTouchHeight, touchPaint);
            canvas.drawCircle(draw.x, draw.y, yellowDotOuterRadius, dotOuterPaint);
            canvas.drawCircle(draw.x, draw.y, yellowDotInnerRadius, dotInnerPaint);
            drawTooltip(canvas, draw.x);
        }

        // In compare mode the second series gets its own highlight dot at its nearest point, but
        // no separate line or tooltip; the tooltip already shows both values.
        if (chartMode == MODE_COMPARE && comparePoints != null && showDot) {
            PointF compareDraw = findNearestPoint(touchX, comparePoints);
            canvas.drawCircle(compareDraw.x, compareDraw.y, yellowDotOuterRadius, dotOuterPaint);
            canvas.drawCircle(compareDraw.x, compareDraw.y, yellowDotInnerRadius, dotInnerPaint);
        }
    }

    /**
     * Returns a scaled copy of the bitmap. The source is recycled whenever Bitmap.createBitmap
     * returned a different object, so callers must not use the argument afterwards.
     */
    private Bitmap scaleBitmap(Bitmap bitmap, float scaleX, float scaleY) {
        int imgWidth = bitmap.getWidth();
        int imgHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, imgWidth, imgHeight, matrix, false);
        if (resizeBmp != bitmap) {
            bitmap.recycle();
        }
        return resizeBmp;
    }

    // Collects the positions of Sundays, which get an x-axis label
    private void computeDateMarkers() {
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        ChartPoint dayData = dataList.get(0);
        if (dayData == null || dayData.getDate() == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();

        if (!markerIndexes.isEmpty()) {
            markerIndexes.clear();
        }
        // Multi-week data is scanned by list index, and the parsed date of each entry decides
        // whether it is a Sunday. Entries without dates or with unparsable dates are skipped.
        if (timeType == TIME_MULTI_WEEK) {
            for (int i = 0; i < dataList.size(); i++) {
                ChartPoint itemData = dataList.get(i);
                if (itemData == null || itemData.getDate() == null) {
                    continue;
                }
                try {
                    calendar.setTime(DATE_FORMAT.parse(itemData.getDate()));
                } catch (Exception e) {
                    e.printStackTrace();
                    continue;
                }
                int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                if (dayOfWeek == Calendar.SUNDAY) {
                    markerIndexes.add(i);
                    // After a Sunday the index jumps 6 and the loop adds 1, so the next index
                    // checked is exactly one week later. This only finds every Sunday if the list
                    // has one entry per consecutive day.
                    i = i + 6;
                }
            }
        } else {
            // For months, the year and month are taken from the first date's yyyy-MM-dd prefix.
            // Each day of that month is then checked, and day numbers, not list indexes, are
            // stored. If parsing fails, year and month keep their previous values.
            String time = dayData.getDate();
            try {
                time = time.substring(0, DATE_PATTERN.length());
                year = Integer.parseInt(time.substring(0, 4));
                month = Integer.parseInt(time.substring(5, 7));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // dayCountInMonth also fixes the month x spacing in the line drawers and drawXLabels,
            // so it must be set before drawing any TIME_MONTH chart.
            dayCountInMonth = getDaysInMonth(year, month);
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month - 1);
            for (int i = 1; i <= dayCountInMonth; i++) {
                calendar.set(Calendar.DATE, i);
                int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                if (dayOfWeek == Calendar.SUNDAY) {
                    markerIndexes.add(i);
                    i = i + 6;
                }
            }
        }
    }

    /**
     * Clamps the touchX field itself to the first and last primary x. Because onTouchEvent reads
     * touchX as the previous position on the next move, the clamp also affects the next gesture
     * distance.
     */
    private void drawTouchTrend(Canvas canvas) {
        if (primaryPoints == null || primaryPoints.isEmpty()) {
            return;
        }
        if (touchX < primaryPoints.get(0).x) {
            touchX = primaryPoints.get(0).x;
        }
        if (touchX > primaryPoints.get(primaryPoints.size() - 1).x) {
            touchX = primaryPoints.get(primaryPoints.size() - 1).x;
        }
        float tempTouchX = touchX;
        drawTouchIndicator(canvas, touchLinePaint, tempTouchX, touching);
    }

    /**
     * Strips trailing zeros and then a dangling dot, but only when a dot appears after the first
     * character. For example "12.500" becomes "12.5", "3.000" becomes "3", and "1200" is left
     * unchanged.
     */
    private String trimTrailingZeros(String src) {
        if (TextUtils.isEmpty(src)) {
            return src;
        }
        if (src.indexOf(".") > 0) {
            src = src.replaceAll("0+?$", "");
            src = src.replaceAll("[.]$", "");
        }
        return src;
    }

    /**
     * Pads the shorter of the two lists with zero-valued points that copy the dates of the longer
     * list, so both end up the same length. Null lists are replaced with empty ones. The lists
     * passed to the setters are modified in place, which keeps index-based lookups such as
     * findDataAtX aligned across both series.
     */
    private void syncDataLists() {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        if (compareDataList == null) {
            compareDataList = new ArrayList<>();
        }

        int dataListSize = dataList.size();
        int compareListSize = compareDataList.size();

        if (dataListSize < compareListSize) {
            for (int i = dataListSize; i < compareListSize; i++) {
                ChartPoint point = new ChartPoint();
                point.setValue(0.0);
                point.setDate(compareDataList.get(i).getDate());
                dataList.add(point);
            }
        } else if (dataListSize > compareListSize) {
            for (int i = compareListSize; i < dataListSize; i++) {
                ChartPoint point = new ChartPoint();
                point.setValue(0.0);
                point.setDate(dataList.get(i).getDate());
                compareDataList.add(point);
            }
        }
    }

    /**
     * Draws the baseline here only when the first value is negative or there is a single point,
     * since drawSingleLine and drawCompareLines draw their own baseline otherwise. It then draws x
     * labels and five grid lines, the i-th one i gaps above the baseline.
     */
    private void drawAxes(Canvas canvas) {
        if (dataList != null && !dataList.isEmpty()) {
            if (dataList.get(0).getValue() < 0 || dataList.size() == 1) {
                canvas.drawLine(0, chartHeight, viewWidth, chartHeight, axisPaint);
                canvas.drawText(reverse ? "靠后" : "0", 0, chartHeight - yScaleMarginBottom, labelPaint);

            }
        }
        drawXLabels(canvas);

        // getYScales runs on every draw and is what sets yScaleStep. That is why drawAxes must
        // come before the line drawers in onDraw.
        String[] yLabels = getYScales();
        for (int i = 1; i <= yLabels.length; i++) {
            canvas.drawLine(0, chartHeight - intervalDistance * i, viewWidth, chartHeight - intervalDistance * i, gridPaint);
            // In reverse mode the numeric labels are not shown. Only the fourth grid line gets a
            // fixed text, and the baseline gets another fixed text instead of 0.
            if (reverse) {
                if (i == 4) {
                    canvas.drawText("靠前", 0, chartHeight - (intervalDistance * (i)) - yScaleMarginBottom, labelPaint);
                }
            } else {
                canvas.drawText(yLabels[i - 1], 0, chartHeight - intervalDistance * i -

                        yScaleMarginBottom, labelPaint);
            }
        }
    }

    /**
     * Draws the baseline and the no-data text, shifted 20dp left of center so the text looks
     * roughly centered without measuring it.
     */
    private void drawNoDataHint(Canvas canvas) {
        canvas.drawLine(0, chartHeight, viewWidth, chartHeight, axisPaint);
        canvas.drawText("暂无数据", viewWidth / 2.0f - DensityUtil.dip2px(getContext(), 20), chartHeight / 2, labelPaint);
    }

    /**
     * Looks up the data entry behind touchX, builds the value line and a time line, sizes a
     * rounded box around them, and places it above the chart. The box is centered on the touch or
     * pinned to an edge, and an arrow pointing at the touch x is drawn under it. The method
     * returns without drawing when no entry can be matched.
     */
    private void drawTooltip(Canvas canvas, float touchX) {
        ChartPoint draw = findDataAtX(touchX, dataList, primaryPoints);
        if (draw == null) {
            return;
        }
        String tooltipLeftText;
        ChartPoint compareDraw = null;
        switch (chartMode) {
            case MODE_SINGLE:
                tooltipLeftText = formatSingleTooltip(dataType, dataTypeName, draw);
                break;
            case MODE_COMPARE:
                compareDraw = findDataAtX(touchX, compareDataList, comparePoints);
                if (compareDraw == null) {
                    return;
                }
                // Compare mode puts the type name, then the primary value, then the comparison
                // value into one fixed format, each value formatted by formatValueByType.
                tooltipLeftText = String.format(SINGLE_TOOLTIP_FORMAT, dataTypeName + ": ", formatValueByType(dataType, draw.getValue()), formatValueByType(dataType, compareDraw.getValue()));
                break;
            default:
                tooltipLeftText = "";
                break;
        }

        if (!TextUtils.isEmpty(unit)) {
            tooltipLeftText += unit;
        }
        String tooltipRightText1 = "";
        String tooltipRightText2 = "";

        float textWidth2 = primaryHintPaint.measureText(tooltipRightText2);
        float textWidth1 = compareHintPaint.measureText(tooltipRightText1);
        float primaryRightWidth = 0;
        if (!TextUtils.isEmpty(tooltipRightText2)) {
            primaryRightWidth = primaryDatePaint.measureText(draw.getDate()) + textWidth2;
        }
        float compareRightWidth = 0;
        if (!TextUtils.isEmpty(tooltipRightText1)) {
            compareRightWidth = (compareDraw == null ? 0 : compareDatePaint.measureText(compareDraw.getDate())) + textWidth1;
        }

        float tempWidth = 0;
        if (!TextUtils.isEmpty(tooltipRightText1) && !TextUtils.isEmpty(tooltipRightText2)) {
            tempWidth = tooltipTextPaint.measureText(tooltipLeftText);
        }

        // The time line comes from the point's own time label. Hourly charts get ":00" appended.
        String formartLeftTime = draw.getTimeLabel();
        formartLeftTime = formartLeftTime + (timeType == TIME_DAY ? ":00" : "");

        float singleLeftTextWidth = tooltipTextPaint.measureText(tooltipLeftText);
        float singleLeftTimeWidth = tooltipTimePaint.measureText(formartLeftTime);

        // With tempWidth at 0 the box width is the wider of the time line and the value line. The
        // narrower value line is then centered using singleMiddleTimeWidth.
        if (tempWidth > 0) {
            tooltipWidth = tempWidth + (primaryRightWidth > compareRightWidth ? primaryRightWidth : compareRightWidth);
        } else {

            if (singleLeftTimeWidth > singleLeftTextWidth) {
                tooltipWidth = singleLeftTimeWidth;
            } else {
                tooltipWidth = singleLeftTextWidth;
            }
        }

        float singleMiddleTimeWidth = (tooltipWidth - singleLeftTextWidth) / 2.0f;

        float rectWidth = tooltipWidth + topFrameTextLeftPadding * 2;
        // rectLeft is used as the top y of the box, and rectTop as the baseline of the first text
        // line. Both come from originalChartHeight, so shrinking chartHeight does not move the
        // box.
        float rectLeft = originalChartHeight - trendLineTouchHeight - topFrameHeight + topFrameDownDistance;
        float rectTop = rectLeft + topFrameTextHeight + topFrameTextTopPadding - 3;
        float spaceRectWidth = rectWidth / 2;

        float maxTextWidth = 0;
        if (textWidth1 > textWidth2) {
            maxTextWidth = textWidth1;
        } else {
            maxTextWidth = textWidth2;
        }

        // Near the left or right edge the tooltip is pinned to that edge instead of centered on the touch
        try {
            // Pins the box to the left edge when centering it would cross the first point's x and
            // there are more than 4 points. For example, with a 300px box, a touch at 120 and the
            // first point at 40, the check is 120 - 150 - 40 < 0.
            if (touchX - spaceRectWidth - primaryPoints.get(0).x < 0 && dataList.size() > 4) {
                canvas.drawRoundRect(new RectF(-yellowLineWidth, rectLeft, -yellowLineWidth + rectWidth, rectLeft + topFrameHeight),
                        15, 15, tooltipBorderPaint);

                if (TextUtils.isEmpty(tooltipRightText2)) {
                    canvas.drawText(formartLeftTime, -yellowLineWidth + topFrameTextLeftPadding, rectTop, tooltipTimePaint);
                    canvas.drawText(tooltipLeftText, -yellowLineWidth + topFrameTextLeftPadding + singleMiddleTimeWidth, rectTop + topFrameTextHeight, tooltipTextPaint);
                } else {
                    canvas.drawText(tooltipLeftText, -yellowLineWidth + topFrameTextLeftPadding, rectTop + topFrameTextHeight / 2, tooltipTextPaint);
                    canvas.drawText(tooltipRightText1, -yellowLineWidth + topFrameTextLeftPadding + tempWidth, rectTop, compareHintPaint);
                    canvas.drawText(tooltipRightText2, -yellowLineWidth + topFrameTextLeftPadding + tempWidth, rectTop + topFrameTextHeight, primaryHintPaint);

                    if (compareDraw != null) {
                        canvas.drawText(compareDraw.getDate(), -yellowLineWidth + topFrameTextLeftPadding + tempWidth + maxTextWidth, rectTop, compareDatePaint);
                    }
                    canvas.drawText(draw.getDate(), -yellowLineWidth + topFrameTextLeftPadding + tempWidth + maxTextWidth, rectTop + topFrameTextHeight, primaryDatePaint);
                }

            } else if ((touchX + spaceRectWidth - primaryPoints.get(primaryPoints.size() - 1).x) > 0 && dataList.size() > 4) {
                // Right-edge case: the box is placed so that its right side touches viewWidth
                // instead of being centered on the touch.
                float rectMoveWidth = viewWidth - rectWidth;
                canvas.drawRoundRect(new RectF(rectMoveWidth, rectLeft, rectMoveWidth + rectWidth, rectLeft + topFrameHeight),
                        15, 15, tooltipBorderPaint);
                if (TextUtils.isEmpty(tooltipRightText2)) {
                    canvas.drawText(formartLeftTime, rectMoveWidth + topFrameTextLeftPadding, rectTop, tooltipTimePaint);
                    canvas.drawText(tooltipLeftText, rectMoveWidth + topFrameTextLeftPadding + singleMiddleTimeWidth, rectTop + topFrameTextHeight, tooltipTextPaint);
                } else {
                    canvas.drawText(tooltipLeftText, rectMoveWidth + topFrameTextLeftPadding, rectTop + topFrameTextHeight / 2, tooltipTextPaint);

                    canvas.drawText(tooltipRightText1, rectMoveWidth + topFrameTextLeftPadding + tempWidth, rectTop, compareHintPaint);
                    canvas.drawText(tooltipRightText2, rectMoveWidth + topFrameTextLeftPadding + tempWidth, rectTop + topFrameTextHeight, primaryHintPaint);

                    if (compareDraw != null) {
                        canvas.drawText(compareDraw.getDate(), rectMoveWidth + topFrameTextLeftPadding + tempWidth + maxTextWidth, rectTop, compareDatePaint);
                    }
                    canvas.drawText(draw.getDate(), rectMoveWidth + topFrameTextLeftPadding + tempWidth + maxTextWidth, rectTop + topFrameTextHeight, primaryDatePaint);
                }

            } else {
                // Default case: the box is centered on touchX, and the text starts half the
                // content width left of it.
                canvas.drawRoundRect(new RectF(touchX - spaceRectWidth, rectLeft,
                                touchX - spaceRectWidth + rectWidth, rectLeft + topFrameHeight),
                        15, 15, tooltipBorderPaint);
                if (TextUtils.isEmpty(tooltipRightText2)) {
                    canvas.drawText(formartLeftTime, touchX - tooltipWidth / 2, rectTop, tooltipTimePaint);
                    canvas.drawText(tooltipLeftText, touchX - tooltipWidth / 2 + singleMiddleTimeWidth, rectTop + topFrameTextHeight, tooltipTextPaint);
                } else {
                    canvas.drawText(tooltipLeftText, touchX - tooltipWidth / 2, rectTop + topFrameTextHeight / 2, tooltipTextPaint);

                    canvas.drawText(tooltipRightText1, touchX - tooltipWidth / 2 + tempWidth, rectTop, compareHintPaint);
                    canvas.drawText(tooltipRightText2, touchX - tooltipWidth / 2 + tempWidth, rectTop + topFrameTextHeight, primaryHintPaint);

                    if (compareDraw != null) {
                        canvas.drawText(compareDraw.getDate(), touchX - tooltipWidth / 2 + tempWidth + maxTextWidth, rectTop, compareDatePaint);
                    }
                    canvas.drawText(draw.getDate(), touchX - tooltipWidth / 2 + tempWidth + maxTextWidth, rectTop + topFrameTextHeight, primaryDatePaint);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The arrow always points at touchX even when the box is pinned. Every tooltip draw also
        // reports the point to the listener.
        drawTooltipArrow(canvas, touchX, rectLeft + topFrameHeight);
        notifyTouched(draw, true);
    }

    /**
     * Maps each value to a pixel point, joins the points with straight lines or cubic curves,
     * optionally fills the area underneath, and stores every point in primaryPoints for the touch
     * code. The x spacing is computed before the data guard, so a null dataList fails at the size
     * read at the top.
     */
    private void drawSingleLine(Canvas canvas) {
        int valueSize = dataList.size();
        float xInterval = 0;
        switch (timeType) {
            case TIME_DAY:
                // Hourly charts always split the width into 23 gaps for 24 hours, whatever the
                // list size. For example, a 1080px view with 40px padding on each side gives about
                // 43.5px per hour.
                xInterval = (viewWidth - leftPadding - rightPadding) / 23f;
                break;
            case TIME_WEEK:
                xInterval = (viewWidth - leftPadding - rightPadding) / (valueSize - 1);
                break;
            case TIME_MULTI_WEEK:
                xInterval = (viewWidth - leftPadding - rightPadding) / 29f;
                break;
            case TIME_MONTH:
                if (dayCountInMonth != 0) {
                    xInterval = (viewWidth - leftPadding - rightPadding) / (dayCountInMonth - 1);
                }
                break;
            case TIME_SINGLE:
                break;
            default:
                break;
        }
        // Empty data or a negative first value leaves primaryPoints as drawn last time, and
        // nothing new is plotted.
        if (dataList == null || dataList.size() < 1 || dataList.get(0).getValue() < 0) {
            return;
        }

        if (primaryPoints == null) {
            primaryPoints = new ArrayList<PointF>();
        }
        primaryPoints.clear();

        // Single-point mode uses the local y as the horizontal center and x as the vertical
        // position, names as they stand. It draws the point, its touch line and its tooltip right
        // away, which is why onDraw skips its own overlay for TIME_SINGLE.
        if (timeType == TIME_SINGLE) {
            float y = viewWidth / 2.0f - yellowDotOuterRadius / 2;
            float x = (float) (chartHeight - (intervalDistance * dataList.get(0).getValue()) / yScaleStep);
            canvas.drawLine(y, chartHeight, y, chartHeight - trendLineTouchHeight, touchLinePaint);
            PointF point = new PointF(y, x);
            primaryPoints.add(point);
            canvas.drawCircle(point.x, point.y, yellowDotOuterRadius, dotOuterPaint);
            canvas.drawCircle(point.x, point.y, yellowDotInnerRadius, dotInnerPaint);
            drawTooltip(canvas, point.x);
            return;
        } else {
            // A lone point outside TIME_SINGLE is drawn as a vertical bar at leftPadding up to its
            // value, capped with a dot.
            if (dataList.size() == 1) {
                PointF point = new PointF(leftPadding, (float) (chartHeight - (intervalDistance * dataList.get(0).getValue()) / yScaleStep));
                primaryPoints.add(point);
                canvas.drawLine(leftPadding, chartHeight, leftPadding, point.y, linePaint);
                canvas.drawCircle(point.x, point.y, blueDotOuterRadius, blueOutCirclePaint);
                canvas.drawCircle(point.x, point.y, blueDotInnerRadius, blueInCirclePaint);
                return;
            }
        }

        Path linePath = new Path();
        Path path = new Path();
        // The fill path starts at the baseline below the first point, rises to it, follows the
        // line, and drops back to the baseline at the last x before closing.
        path.moveTo(leftPadding, chartHeight);

        for (int i = 1; i < dataList.size(); i++) {
            ChartPoint prevData = dataList.get(i - 1);
            ChartPoint nextData = dataList.get(i);

            if (prevData == null || nextData == null) {
                return;
            }
            double value1 = prevData.getValue();
            double value2 = nextData.getValue();

            PointF start;
            PointF end;
            // While yScaleStep is 0 every point lies on the baseline, which avoids dividing by
            // zero.
            if (yScaleStep == 0) {
                start = new PointF(leftPadding + (i - 1) * xInterval, chartHeight);
                end = new PointF(leftPadding + i * xInterval, chartHeight);
            } else {
                // Reverse mode measures from the top: zero goes to the baseline, and other values
                // go intervalDistance * value / yScaleStep + tooltipPadding down from the top. For
                // example, value 2 with step 1, a 100px gap and 45px padding lands at y 245.
                if (reverse) {
                    float pointY = 0;
                    if (Double.compare(value1, 0) == 0) {
                        pointY = chartHeight;
                    } else {
                        pointY = (float) (intervalDistance * value1 / yScaleStep + tooltipPadding);
                    }
                    start = new PointF(leftPadding + (i - 1) * xInterval, pointY);

                    float endY = 0;
                    if (Double.compare(value2, 0) == 0) {
                        endY = chartHeight;
                    } else {
                        endY = (float) (intervalDistance * value2 / yScaleStep + tooltipPadding);
                    }
                    end = new PointF(leftPadding + i * xInterval, endY);
                } else {

                    // Normal mode: y = chartHeight - intervalDistance * value / yScaleStep. For
                    // example, step 400 and value 800 put the point two grid gaps above the
                    // baseline.
                    start = new PointF(leftPadding + (i - 1) * xInterval, (float) (chartHeight - (intervalDistance * value1) / yScaleStep));
                    end = new PointF(leftPadding + i * xInterval, (float) (chartHeight - (intervalDistance * value2) / yScaleStep));

                }

            }

            // Only the first segment adds its start point, so primaryPoints ends up with exactly
            // one entry per data item.
            if (i == 1) {
                linePath.moveTo(start.x, start.y);
                path.lineTo(start.x, start.y);
                primaryPoints.add(start);
            }

            primaryPoints.add(end);
            // Both control points sit at the horizontal midpoint, one at the start's height and
            // one at the end's. This makes each curve flat at the data points and keeps it within
            // the two values, without overshoot.
            float controlX1 = start.x + (end.x - start.x) / 2;
            float controlY1 = start.y;
            float controlX2 = start.x + (end.x - start.x) / 2;
            float controlY2 = end.y;
            if (smoothCurve) {
                linePath.cubicTo(controlX1, controlY1, controlX2, controlY2, end.x, end.y);
                path.cubicTo(controlX1, controlY1, controlX2, controlY2, end.x, end.y);
            } else {
                linePath.lineTo(end.x, end.y);
                path.lineTo(end.x, end.y);
            }
            // After the last segment the fill path drops to the baseline so close() seals the area
            // along the x axis.
            if (i == dataList.size() - 1) {
                path.lineTo(end.x, chartHeight);
            }
        }
        path.close();

        if (fillArea) {
            canvas.drawPath(path, areaPaint);
        }
        // The baseline and the zero label are drawn after the fill so that the fill does not cover
        // them.
        canvas.drawLine(0, chartHeight, viewWidth, chartHeight, axisPaint);
        canvas.drawPath(linePath, linePaint);
        canvas.drawText(reverse ? "靠后" : "0", 0, chartHeight - yScaleMarginBottom, labelPaint);

        // Marks the last point with a blue dot when requested.
        if (markYesterday && primaryPoints.size() > 0) {
            float x = primaryPoints.get(primaryPoints.size() - 1).x;
            float y = primaryPoints.get(primaryPoints.size() - 1).y;
            canvas.drawCircle(x, y, blueDotOuterRadius, blueOutCirclePaint);
            canvas.drawCircle(x, y, blueDotInnerRadius, blueInCirclePaint);
        }
    }

    /**
     * Draws the primary and comparison series as cubic curves, whatever smoothCurve is set to, and
     * fills primaryPoints and comparePoints. Both series use the primary list's x spacing and the
     * same yScaleStep, which getMaxData raised to cover both lists.
     */
    private void drawCompareLines(Canvas canvas) {

        float xInterval = 0;
        switch (timeType) {
            case TIME_DAY:
                xInterval = (viewWidth - leftPadding - rightPadding) / 23f;
                break;
            case TIME_WEEK:
                // Compare-mode weeks always use 7 slots, unlike drawSingleLine, which uses the
                // list size.
                xInterval = (viewWidth - leftPadding - rightPadding) / 6f;
                break;
            case TIME_MULTI_WEEK:
                xInterval = (viewWidth - leftPadding - rightPadding) / 29f;
                break;
            case TIME_MONTH:
                if (dayCountInMonth != 0) {
                    xInterval = (viewWidth - leftPadding - rightPadding) / (dayCountInMonth - 1);
                }
                break;
            default:
                break;
        }

        if (dataList == null || dataList.size() < 1 || dataList.get(0).getValue() < 0) {
            return;
        }
        if (compareDataList == null || compareDataList.size() < 1 || compareDataList.get(0).getValue() < 0) {
            return;
        }

        if (primaryPoints == null) {
            primaryPoints = new ArrayList<PointF>();
        }
        primaryPoints.clear();
        if (comparePoints == null) {
            comparePoints = new ArrayList<PointF>();
        }
        comparePoints.clear();

        // When the primary list has a single point, each series is drawn as a bar at leftPadding.
        // The comparison list is assumed to hold at least that one point, which syncDataLists
        // ensures through the setters.
        if (dataList.size() == 1) {
            PointF point = new PointF(leftPadding, (float) (chartHeight - (intervalDistance * dataList.get(0).getValue()) / yScaleStep));
            primaryPoints.add(point);
            canvas.drawLine(leftPadding, chartHeight, leftPadding, point.y, pcLinePaint);
            canvas.drawCircle(point.x, point.y, blueDotOuterRadius, blueOutCirclePaint);
            canvas.drawCircle(point.x, point.y, blueDotInnerRadius, blueInCirclePaint);

            PointF comparePoint = new PointF(leftPadding, (float) (chartHeight - (intervalDistance * compareDataList.get(0).getValue()) / yScaleStep));
            comparePoints.add(comparePoint);
            canvas.drawLine(leftPadding, chartHeight, leftPadding, comparePoint.y, mobileLinePaint);
            canvas.drawCircle(comparePoint.x, comparePoint.y, blueDotOuterRadius, blueOutCirclePaint);
            canvas.drawCircle(comparePoint.x, comparePoint.y, blueDotInnerRadius, blueInCirclePaint);
            return;
        }

        // A null entry in either loop returns at once, leaving that path and everything after it
        // undrawn for this frame.
        Path primaryPath = new Path();
        for (int i = 1; i < dataList.size(); i++) {
            ChartPoint prevData = dataList.get(i - 1);
            ChartPoint nextData = dataList.get(i);
            if (prevData == null || nextData == null) {
                return;
            }
            double value1 = prevData.getValue();
            double value2 = nextData.getValue();

            PointF start;
            PointF end;
            if (yScaleStep == 0) {
                start = new PointF(leftPadding + (i - 1) * xInterval, chartHeight);
                end = new PointF(leftPadding + i * xInterval, chartHeight);
            } else {
                start = new PointF(leftPadding + (i - 1) * xInterval, (float) (chartHeight - (intervalDistance * value1) / yScaleStep));
                end = new PointF(leftPadding + i * xInterval, (float) (chartHeight - (intervalDistance * value2) / yScaleStep));
            }

            if (i == 1) {
                primaryPath.moveTo(start.x, start.y);
                primaryPoints.add(start);
            }
            primaryPoints.add(end);
            float controlX1 = start.x + (end.x - start.x) / 2;
            float controlY1 = start.y;
            float controlX2 = start.x + (end.x - start.x) / 2;
            float controlY2 = end.y;

            primaryPath.cubicTo(controlX1, controlY1, controlX2, controlY2, end.x, end.y);
        }
        canvas.drawPath(primaryPath, pcLinePaint);

        Path comparePath = new Path();
        for (int i = 1; i < compareDataList.size(); i++) {

            ChartPoint prevData = compareDataList.get(i - 1);
            ChartPoint nextData = compareDataList.get(i);
            if (prevData == null || nextData == null) {
                return;
            }
            double value1 = prevData.getValue();
            double value2 = nextData.getValue();

            PointF start;
            PointF end;
            if (yScaleStep == 0) {
                start = new PointF(leftPadding + (i - 1) * xInterval, chartHeight);
                end = new PointF(leftPadding + i * xInterval, chartHeight);
            } else {
                start = new PointF(leftPadding + (i - 1) * xInterval, (float) (chartHeight - (intervalDistance * value1) / yScaleStep));
                end = new PointF(leftPadding + i * xInterval, (float) (chartHeight - (intervalDistance * value2) / yScaleStep));
            }

            if (i == 1) {
                comparePath.moveTo(start.x, start.y);
                comparePoints.add(start);
            }
            comparePoints.add(end);
            float controlX1 = start.x + (end.x - start.x) / 2;
            float controlY1 = start.y;
            float controlX2 = start.x + (end.x - start.x) / 2;
            float controlY2 = end.y;

            comparePath.cubicTo(controlX1, controlY1, controlX2, controlY2, end.x, end.y);
        }
        canvas.drawPath(comparePath, mobileLinePaint);

        canvas.drawLine(0, chartHeight, viewWidth, chartHeight, axisPaint);
        // Unlike drawSingleLine, the zero label starts at leftPadding rather than at the left
        // edge.
        canvas.drawText(reverse ? "靠后" : "0", leftPadding, chartHeight - yScaleMarginBottom, labelPaint);

        if (markYesterday && primaryPoints.size() > 0) {
            float x = primaryPoints.get(primaryPoints.size() - 1).x;
            float y = primaryPoints.get(primaryPoints.size() - 1).y;
            canvas.drawCircle(x, y, blueDotOuterRadius, blueOutCirclePaint);
            canvas.drawCircle(x, y, blueDotInnerRadius, blueInCirclePaint);
        }
    }

    /**
     * Fills a triangle 40px wide and 15px tall whose tip points down from the box bottom at
     * centerX. It uses the box paint so it joins the box.
     */
    private void drawTooltipArrow(Canvas canvas, float centerX, float topY) {
        Path arrowPath = new Path();
        float triLen = 20;
        arrowPath.moveTo(centerX, topY + 15);
        arrowPath.lineTo(centerX - triLen, topY);
        arrowPath.lineTo(centerX + triLen, topY);
        arrowPath.close();
        canvas.drawPath(arrowPath, tooltipBorderPaint);

    }

    /**
     * Returns the largest value in dataList and, in compare mode only, in compareDataList too.
     * Null entries after the first are skipped, while the first entry must be non-null. An empty
     * list or a negative first value gives 0.
     */
    private double getMaxData() {
        if (dataList == null || dataList.isEmpty() || dataList.get(0).getValue() < 0) {
            return 0;
        }
        double maxData = dataList.get(0).getValue();
        for (int i = 1; i < dataList.size(); i++) {
            ChartPoint itemData = dataList.get(i);
            if (itemData != null && itemData.getValue() > maxData) {
                maxData = itemData.getValue();
            }
        }
        if (chartMode == MODE_COMPARE && compareDataList != null) {
            for (int i = 0; i < compareDataList.size(); i++) {
                ChartPoint itemData = compareDataList.get(i);
                if (itemData != null && itemData.getValue() > maxData) {
                    maxData = itemData.getValue();
                }
            }
        }
        return maxData;
    }

    /**
     * Divides maxData into five steps, rounds the step up, stores it in yScaleStep, and formats
     * the five grid labels. For example, maxData 1735 gives a raw step of 347; with a rounded
     * string of the form "347.xx", roundScaleStep makes that 400, so the labels read 400 to 2000.
     * With maxData 0 the placeholder labels 1 to 5 are returned.
     */
    private String[] getYScales() {
        String[] result = new String[]{"1", "2", "3", "4", "5"};
        if (maxData == 0) {
            return result;
        }
        // Steps above 1 go through FormatUtils.formatRounded, while smaller ones use plain
        // String.valueOf, so 0.5 is tested as "0.5".
        double divide = maxData / 5;

        String divideString = divide > 1 ? FormatUtils.formatRounded(divide) : String.valueOf(divide);
        if (divideString == null) {
            return result;
        }
        // Steps whose string already looks round, such as "5.00" or "1.0", are kept as is; others
        // are rounded up.
        if (!isZeroString(divideString)) {
            divide = roundScaleStep(divide);
        }

        yScaleStep = divide;
        for (int index = 0; index < result.length; index++) {
            result[index] = formatYScale(yScaleStep, (index + 1) * divide);
        }

        String[] reverseResult = null;
        if (reverse) {
            // Reverse mode returns the labels top-first. drawAxes then ignores them and writes its
            // fixed texts instead.
            reverseResult = new String[]{result[4], result[3], result[2], result[1], result[0]};
            return reverseResult;
        }

        return result;
    }

    /**
     * Places x-axis labels under the baseline, with spacing that mirrors the line drawers so each
     * label sits under its data point. Labels at either end are aligned to the edge rather than
     * centered.
     */
    private void drawXLabels(Canvas canvas) {
        float baseY = chartHeight + xScaleMarginTop;
        float xInterval = 0;

        float baseX = leftPadding;

        float labelWidth = labelPaint.measureText(LAST_HOUR_LABEL);
        switch (timeType) {
            case TIME_DAY:

                xInterval = (viewWidth - leftPadding - rightPadding) / 23f;
                // Seven hourly labels: hours 0, 4, 8, 12, 16 and 20 sit at slot 4 * i, and the
                // last one is a fixed last-hour text at slot 23. That end label is pulled left by
                // half its width plus 5px so it stays inside the view.
                for (int i = 0; i < 7; i++) {
                    if (i == 0) {
                        canvas.drawText(formatHourLabel(i), leftPadding, baseY, labelPaint);
                    } else {
                        if (i == 6) {
                            canvas.drawText(LAST_HOUR_LABEL, leftPadding + xInterval * 23 - labelWidth / 2 - 5, baseY, labelPaint);
                        } else {
                            canvas.drawText(formatHourLabel(i), leftPadding + xInterval * 4 * i - labelPaint.measureText(formatHourLabel(i)) / 2, baseY, labelPaint);
                        }
                    }
                }

                break;
            case TIME_WEEK:
                if (dataList == null) {
                    return;
                }
                int valueSize = dataList.size();
                // For weeks the label is the MM-dd part of each date. A null entry or date stops
                // labeling entirely, while the other cases only skip the bad entry.
                xInterval = (viewWidth - leftPadding - rightPadding) / (valueSize - 1);
                for (int i = 0; i < valueSize; i++) {

                    ChartPoint itemData = dataList.get(i);
                    if (itemData == null || itemData.getDate() == null) {
                        return;
                    }
                    String time = itemData.getDate();
                    if (time.length() > 9) {
                        time = time.substring(5, 10);
                    }
                    // Up to 7 points get every label. Longer lists only label the first and last,
                    // to avoid overlap.
                    if (valueSize <= 7) {
                        canvas.drawText(time, leftPadding + i * xInterval - labelPaint.measureText(time) / 2, baseY, labelPaint);
                    } else {
                        if (i == 0 || i == valueSize - 1) {
                            canvas.drawText(time, leftPadding + i * xInterval - labelPaint.measureText(time) / 2, baseY, labelPaint);
                        }
                    }
                }
                break;
            case TIME_MULTI_WEEK:
                if (dataList == null || dataList.isEmpty() || markerIndexes == null || markerIndexes.isEmpty()) {
                    return;
                }
                // Multi-week labels use the list size for spacing and label only the indexes of
                // Sundays found by computeDateMarkers. Dates shorter than ten characters are
                // skipped.
                xInterval = (viewWidth - leftPadding - rightPadding) / (dataList.size() - 1);
                for (int i = 0; i < markerIndexes.size(); i++) {
                    int markIndex = markerIndexes.get(i);
                    ChartPoint itemData = dataList.get(markIndex);
                    if (itemData == null || itemData.getDate() == null) {
                        continue;
                    }
                    String time = itemData.getDate();
                    if (time == null || time.length() < 10) {
                        continue;
                    }
                    time = time.substring(5, 10);
                    if (markIndex == 0) {
                        canvas.drawText(time, baseX, baseY, labelPaint);
                    } else if (markIndex == dataList.size() - 1) {
                        canvas.drawText(time, viewWidth - rightPadding - labelPaint.measureText(time), baseY, labelPaint);
                    } else {
                        canvas.drawText(time, baseX + xInterval * markIndex - labelPaint.measureText(time) / 2, baseY, labelPaint);
                    }
                }
                break;
            case TIME_MONTH:
                // For months the markers are day numbers, so day d sits at slot d - 1. Day 1 is
                // left-aligned and the last day of the month is right-aligned.
                xInterval = (viewWidth - leftPadding - rightPadding) / (dayCountInMonth - 1);
                for (int i = 0; i < markerIndexes.size(); i++) {
                    int markIndex = markerIndexes.get(i);
                    if (markIndex == 1) {
                        canvas.drawText(formatDateLabel(markIndex), baseX, baseY, labelPaint);
                    } else if (markIndex == dayCountInMonth) {
                        canvas.drawText(formatDateLabel(markIndex), viewWidth - rightPadding - labelPaint.measureText(formatDateLabel(markIndex)), baseY, labelPaint);
                    } else {
                        canvas.drawText(formatDateLabel(markIndex), baseX + xInterval * (markIndex - 1) - labelPaint.measureText(formatDateLabel(markIndex)) / 2, baseY, labelPaint);
                    }
                }
                break;
            case TIME_SINGLE:
                if (dataList == null || dataList.size() <= 0) {
                    return;
                }
                ChartPoint itemData = dataList.get(0);
                if (itemData == null || itemData.getDate() == null) {
                    return;
                }
                String time = itemData.getDate();
                if (time.length() > 9) {
                    time = time.substring(5, 10);
                }
                // The single point's date is placed at half the inner width, without subtracting
                // its own text width.
                canvas.drawText(time, (viewWidth - leftPadding - rightPadding) / 2, baseY, labelPaint);
                break;
        }
    }

    /**
     * Turns slot i into a zero-padded hour, for example i 2 gives "08:00" and i 3 gives "12:00".
     */
    private String formatHourLabel(int i) {
        String label = i * 4 + ":00";
        if ((i * 4) < 10) {
            label = "0" + i * 4 + ":00";
        }
        return label;
    }

    private String formatTwoDecimals(double value) {
        return TWO_DECIMAL_FORMAT.format(value);
    }

    private String formatLong(long value) {
        return String.valueOf(value);
    }

    /**
     * Scales a fraction to percent with two decimals, for example 0.1234 gives "12.34%".
     */
    private String formatPercent(double value) {
        StringBuilder sb = new StringBuilder();
        String str = TWO_DECIMAL_FORMAT.format(value * 100);
        sb.append(str);
        sb.append(PERCENT_SUFFIX);
        return sb.toString();
    }

    /**
     * Builds "name: value" for single-mode tooltips. LONG values are cut to whole numbers before
     * formatting, and other values keep their decimals. The formatted text then has trailing zeros
     * stripped.
     */
    private String formatSingleTooltip(String dataType, String dataTypeName, ChartPoint itemData) {
        if (itemData == null) {
            itemData = new ChartPoint();
        }

        boolean isLongFormat = "LONG".equalsIgnoreCase(dataType);

        double data = itemData.getValue();

        String formattedValue = isLongFormat ?
                String.valueOf((long) data) : String.valueOf(data);

        return String.format("%s: %s", dataTypeName, trimTrailingZeros(FormatUtils.formatLargeNumber(formattedValue)));
    }

    /**
     * Formats a value according to the DataTypeConfig whose key equals dataType. Without a
     * matching key it returns null. Without any dataTypeInfo it falls back to whole numbers for
     * "impression" and "click", and to plain String.valueOf otherwise.
     */
    private String formatValueByType(String dataType, double data) {
        if (dataTypeInfo != null) {
            String value = null;
            Map<String, DataTypeInfo.DataTypeConfig> dataTypeMap = dataTypeInfo.getDataTypeMap();
            for (Map.Entry<String, DataTypeInfo.DataTypeConfig> entry : dataTypeMap.entrySet()) {

                if (entry.getKey().equals(dataType)) {
                    DataTypeInfo.DataTypeConfig value2 = entry.getValue();
                    String valueType = value2.valueType;
                    if (valueType.equals("DOUBLE")) {
                        if (value2.percent != null && value2.percent) {
                            // Percent values are formatted with the configured decimals plus 2, or
                            // 4 when none are configured, before FormatUtils turns them into
                            // percent text.
                            value = FormatUtils.formatPercentString(value2.decimals != null ? FormatUtils.formatWithDecimals(String.valueOf(data), value2.decimals + 2) : FormatUtils.formatWithDecimals(String.valueOf(data), 4));
                        } else {
                            value = FormatUtils.formatLargeNumber(value2.decimals != null ? FormatUtils.formatWithDecimals(String.valueOf(data), value2.decimals) : FormatUtils.formatWithDecimals(String.valueOf(data), 2));
                        }
                    } else {
                        // Any valueType other than DOUBLE is rounded half-even to a whole number
                        // before large-number formatting.
                        value = FormatUtils.formatLargeNumber(formatInteger(data));
                    }
                }
            }
            return value;
        } else {
            if ("impression".equalsIgnoreCase(dataType) || "click".equalsIgnoreCase(dataType)) {
                return FormatUtils.formatLargeNumber(formatInteger(data));
            }
            return String.valueOf(data);
        }
    }

    private String formatInteger(double value) {
        return INTEGER_FORMAT.format(value);
    }

    /**
     * Builds an MM-dd label from the month field and the given day, zero-padding each part. For
     * example, month 3 and day 7 give "03-07".
     */
    private String formatDateLabel(int day) {
        String dateStart = "";
        if (day < 10) {
            if (month < 10) {
                dateStart = ZERO_TEXT + month + "-" + ZERO_TEXT + day;
            } else {
                dateStart = month + "-" + ZERO_TEXT + day;
            }
        } else {
            if (month < 10) {
                dateStart = ZERO_TEXT + month + "-" + day;
            } else {
                dateStart = month + "-" + day;
            }
        }
        return dateStart;
    }

    /**
     * month is 1-based and converted to Calendar's 0-based month. For example, February in a leap
     * year returns 29.
     */
    private int getDaysInMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Steps below 1 show one decimal, for example 3 * 0.2 prints as "0.6". Larger values are cut
     * to whole numbers: above 10000 they are shown in units of ten thousand with the suffix, so
     * 20000 becomes 2 with the suffix and 12000 becomes 1.2 with the suffix. 10000 itself stays
     * plain.
     */
    private String formatYScale(double averageYScale, double curYScale) {
        if (averageYScale < 1) {
            return ONE_DECIMAL_FORMAT.format(curYScale);
        } else {
            long y = (long) curYScale;
            if (y > 10000) {
                if (y % 10000 == 0) {
                    long yyy = y / 10000;
                    return yyy + TEN_THOUSAND_SUFFIX;
                }
                double yyy = y / 10000.0;
                return yyy + TEN_THOUSAND_SUFFIX;
            } else {
                return y + "";
            }
        }
    }

    /**
     * Rounds a step up to a friendly value. Percentage types and steps below 1 only get a floor of
     * 0.2. Other steps keep their leading digit plus one, followed by zeros. It returns 0 when
     * FormatUtils.formatRounded gives null, which leaves the chart with a zero step.
     */
    private double roundScaleStep(double yScaleStep) {
        double intervalValue = yScaleStep;
        String valueStr = FormatUtils.formatRounded(yScaleStep);
        if (valueStr == null) {
            return 0;
        }
        if ("PERCENTAGE".equalsIgnoreCase(dataType) || yScaleStep < 1) {
            if (yScaleStep < 0.2) {
                return 0.2;
            } else {
                return intervalValue;
            }
        }

        // Round up to the next value of the form (d + 1) * 10^n
        try {
            // Takes the integer digits before the dot, so "347.xx" gives 4 * 10^2 = 400, 9.4 gives
            // 10, and an exact 10 gives 20. A string without a dot makes substring throw, and the
            // unrounded step is returned.
            valueStr = valueStr.substring(0, valueStr.indexOf("."));
            int firstNum = Integer.parseInt(valueStr.substring(0, 1));
            double multiple = firstNum + 1;
            intervalValue = multiple * Math.pow(10, (valueStr.length() - 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return intervalValue;
    }

    /**
     * Converts the yyyy-MM-dd prefix of a point's date into the long date pattern and returns an
     * empty string if the prefix does not parse. Hourly charts append the text from position 11
     * onward plus ":00" when the date is longer than 12 characters.
     */
    private String formatDateTitle(ChartPoint item) {
        String result = "";
        if (item == null || item.getDate() == null) {
            return result;
        }
        String dataStr = item.getDate();
        SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN);
        try {
            Date date = format.parse(dataStr.substring(0, DATE_PATTERN.length()));
            result = new SimpleDateFormat(DATE_PATTERN_CN).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return result;
        }
        if (timeType == TIME_DAY) {
            if (dataStr.length() > 12) {
                result = result + ' ' + dataStr.substring(11) + ":00";
            }
        }
        return result;
    }

    /**
     * Snaps touchX to the nearer of the two points it falls between, with exact hits and the
     * midpoint going to the left point. For example, with points at 100 and 140, a touch at 120
     * returns the point at 100. Fewer than two points, a null point, or an x outside the series
     * return the left end of the baseline.
     */
    private PointF findNearestPoint(float touchX, List<PointF> pointList) {
        if (pointList == null || pointList.size() < 2) {
            return new PointF(leftPadding, chartHeight);
        }

        for (int i = 1; i < pointList.size(); i++) {
            PointF p1 = pointList.get(i - 1);
            PointF p2 = pointList.get(i);
            if (p1 == null || p2 == null) {
                return new PointF(leftPadding, chartHeight);
            }
            if (touchX == p1.x) {
                return p1;
            } else if (touchX == p2.x) {
                return p2;
            } else if (touchX > p1.x && touchX < p2.x) {
                float midX = (p1.x + p2.x) / 2;
                if (touchX <= midX) {
                    return p1;
                } else {
                    return p2;
                }
            }
        }
        return new PointF(leftPadding, chartHeight);
    }

    /**
     * The touch slop comes from the platform so that tiny finger jitter does not count as a drag.
     * Dimensions are loaded before paints are created.
     */
    private void initDefaults() {
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();
        this.chartMode = MODE_SINGLE;
        this.timeType = TIME_DAY;
        loadDimensions();
        initPaints();
    }

    /**
     * These values are defaults only. setSingleLineData and setCompareData later overwrite the
     * line paint colors and widths, the label color and the tooltip time color.
     */
    private void initPaints() {
        areaPaint = new Paint();
        areaPaint.setAntiAlias(true);
        areaPaint.setStrokeWidth(1);
        areaPaint.setColor(Color.parseColor("#33CCDBFB"));

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(4);
        linePaint.setColor(Color.parseColor("#2D55FF"));

        pcLinePaint = new Paint();
        pcLinePaint.setAntiAlias(true);
        pcLinePaint.setStyle(Paint.Style.STROKE);
        pcLinePaint.setStrokeWidth(getResources().getDimension(R.dimen.tendency_chart_curve_line_width));
        pcLinePaint.setColor(Color.parseColor("#2A69FF"));

        mobileLinePaint = new Paint();
        mobileLinePaint.setAntiAlias(true);
        mobileLinePaint.setStyle(Paint.Style.STROKE);
        mobileLinePaint.setStrokeWidth(getResources().getDimension(R.dimen.tendency_chart_curve_line_width));
        mobileLinePaint.setColor(Color.parseColor("#55C6F2"));

        axisPaint = new Paint();
        axisPaint.setAntiAlias(true);
        axisPaint.setStrokeWidth(1);
        axisPaint.setColor(Color.parseColor("#d5d5d5"));

        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setStrokeWidth(1);
        gridPaint.setColor(Color.parseColor("#333159FF"));

        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setStrokeWidth(getResources().getDimension(R.dimen.tendency_chart_curve_line_width) / 2);
        labelPaint.setColor(Color.parseColor("#858585"));
        labelPaint.setTextSize(getResources().getDimension(R.dimen.font_size_10sp));

        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setStrokeWidth(2);
        valuePaint.setColor(Color.parseColor("#1687d5"));
        valuePaint.setTextSize(getResources().getDimension(R.dimen.font_size_10sp));
        dashPathEffect = new DashPathEffect(new float[]{12, 4}, 1);

        touchLinePaint = new Paint();
        touchLinePaint.setAntiAlias(true);
        touchLinePaint.setStrokeWidth(2);
        touchLinePaint.setColor(Color.parseColor("#2D55FF"));

        dotOuterPaint = new Paint();
        dotOuterPaint.setAntiAlias(true);
        dotOuterPaint.setStrokeWidth(1);
        dotOuterPaint.setColor(Color.parseColor("#CCDBFB"));

        dotInnerPaint = new Paint();
        dotInnerPaint.setAntiAlias(true);
        dotInnerPaint.setStrokeWidth(1);
        dotInnerPaint.setColor(Color.parseColor("#2A69FF"));

        tooltipTextPaint = new Paint();
        tooltipTextPaint.setAntiAlias(true);
        tooltipTextPaint.setStrokeWidth(2);
        tooltipTextPaint.setTextSize(getResources().getDimension(R.dimen.font_size_12sp));
        tooltipTextPaint.setColor(Color.parseColor("#1f1f1f"));

        tooltipBorderPaint = new Paint();
        tooltipBorderPaint.setAntiAlias(true);
        tooltipBorderPaint.setStyle(Paint.Style.FILL);
        tooltipBorderPaint.setColor(Color.parseColor("#EAEEFF"));

        tooltipTimePaint = new Paint();
        tooltipTimePaint.setAntiAlias(true);
        tooltipTimePaint.setStrokeWidth(2);
        tooltipTimePaint.setTextSize(getResources().getDimension(R.dimen.font_size_12sp));
        tooltipTimePaint.setColor(Color.parseColor("#1f1f1f"));

        primaryHintPaint = new Paint();
        primaryHintPaint.setAntiAlias(true);
        primaryHintPaint.setStrokeWidth(2);
        primaryHintPaint.setTextSize(getResources().getDimension(R.dimen.font_size2));
        primaryHintPaint.setColor(Color.parseColor("#ffffff"));

        compareHintPaint = new Paint();
        compareHintPaint.setAntiAlias(true);
        compareHintPaint.setStrokeWidth(2);
        compareHintPaint.setTextSize(getResources().getDimension(R.dimen.font_size2));
        compareHintPaint.setColor(Color.parseColor("#ffffff"));

        primaryDatePaint = new Paint();
        primaryDatePaint.setAntiAlias(true);
        primaryDatePaint.setStrokeWidth(2);
        primaryDatePaint.setTextSize(getResources().getDimension(R.dimen.font_size2));
        primaryDatePaint.setColor(Color.parseColor("#b3ffffff"));

        compareDatePaint = new Paint();
        compareDatePaint.setAntiAlias(true);
        compareDatePaint.setStrokeWidth(2);
        compareDatePaint.setTextSize(getResources().getDimension(R.dimen.font_size2));
        compareDatePaint.setColor(Color.parseColor("#b3ffffff"));

        blueOutCirclePaint = new Paint();
        blueOutCirclePaint.setAntiAlias(true);
        blueOutCirclePaint.setStrokeWidth(1);
        blueOutCirclePaint.setColor(Color.parseColor("#64b8dcf9"));

        blueInCirclePaint = new Paint();
        blueInCirclePaint.setAntiAlias(true);
        blueInCirclePaint.setStrokeWidth(1);
        blueInCirclePaint.setColor(Color.parseColor("#71baf4"));

    }

    /**
     * Reads every size from dimension resources in pixels. rightPadding mirrors leftPadding here
     * and again in setDataWithUnit.
     */
    private void loadDimensions() {
        if (appContext == null) {
            return;
        }
        Resources resources = appContext.getResources();
        if (resources == null) {
            return;
        }
        chartHeight = resources.getDimension(R.dimen.tendency_chart_height_v2);
        originalChartHeight = chartHeight;
        intervalDistance = resources.getDimension(R.dimen.tendency_chart_interval_distance);

        leftPadding = resources.getDimension(R.dimen.tendency_chart_to_left_right_distance_v2);
        rightPadding = leftPadding;
        yScaleMarginBottom = resources.getDimension(R.dimen.tendency_chart_y_coordinate_scale_magin_bottom);
        xScaleMarginTop = resources.getDimension(R.dimen.tendency_chart_x_coordinate_scale_margin_top);
        trendLineTouchHeight = resources.getDimension(R.dimen.tendency_chart_trend_line_on_touch_height_sec_v2);
        yellowLineWidth = resources.getDimension(R.dimen.tendency_chart_yellow_line_width);
        yellowDotOuterRadius = resources.getDimension(R.dimen.tendency_chart_yellow_dot_outside_circle_radius);
        yellowDotInnerRadius = resources.getDimension(R.dimen.tendency_chart_yellow_dot_inside_circle_radius);
        blueDotOuterRadius = resources.getDimension(R.dimen.tendency_chart_blue_dot_outside_circle_radius);
        blueDotInnerRadius = resources.getDimension(R.dimen.tendency_chart_blue_dot_inside_circle_radius);

        topFrameTextLeftPadding = resources.getDimension(R.dimen.tendency_chart_top_frame_text_left_padding);
        topFrameTextTopPadding = resources.getDimension(R.dimen.tendency_chart_top_frame_text_top_padding);
        topFrameTextHeight = resources.getDimension(R.dimen.tendency_chart_top_frame_text_height);

        topFrameHeight = resources.getDimension(R.dimen.tendency_chart_top_frame_height);
        topFrameDownDistance = resources.getDimension(R.dimen.tendency_chart_top_frame_down_distance_v2);
        tooltipPadding = DensityUtil.dip2px(getContext(), 15f);
    }

    /**
     * Maps touchX to a data entry by position: x values in the half-open span between points i and
     * i + 1 pick the nearer one, ties going left. Any x not inside such a span, including the last
     * point's own x, yields the entry at the last point's index. It returns null when there are no
     * points or more points than data entries.
     */
    private ChartPoint findDataAtX(float touchX, List<ChartPoint> dataList, List<PointF> pointList) {
        if (pointList == null || dataList == null || ((pointList.size() - 1) < 0) ||
                ((pointList.size() - 1) >= dataList.size())) {
            return null;
        }
        ChartPoint value = dataList.get(pointList.size() - 1);
        for (int i = 0; i < pointList.size() - 1; i++) {

            if (touchX >= pointList.get(i).x && touchX < pointList.get(i + 1).x) {
                float centerX = (pointList.get(i).x + pointList.get(i + 1).x) / 2;
                if (touchX <= centerX) {
                    value = dataList.get(i);
                } else {
                    value = dataList.get(i + 1);
                }
                break;
            }
        }
        return value;
    }

    /**
     * Returns true for null or one-character strings, and otherwise only when every character
     * after the first is '0' or '.'.
     */
    private boolean isZeroString(String orignString) {
        if (orignString == null || orignString.length() == 1) {
            return true;
        }
        if (orignString.charAt(0) == 0) {
            return false;
        }
        for (int i = 1; i < orignString.length(); i++) {
            if (orignString.charAt(i) != '.' && orignString.charAt(i) != '0') {
                return false;
            }
        }
        return true;
    }

    /**
     * Single-mode entry point without a unit. It resets padding and may switch to TIME_SINGLE,
     * through setDataWithUnit.
     */
    public void setData(int timeType, List<ChartPoint> dataList, String dataType, String dataTypeName) {
        setDataWithUnit(timeType, dataList, dataType, dataTypeName, "");
    }

    /**
     * Single-mode setter that also restyles the line from a color and a dp width, and sets the
     * tooltip time and label colors. It turns off the yesterday mark and area fill. It does not
     * change padding or switch to TIME_SINGLE.
     */
    public void setSingleLineData(int timeType, List<ChartPoint> dataList, String dataType, String dataTypeName,
                                  int lineColor, int lineWidth, boolean isShowDot, String cusFormatHint, String leftTitleName) {
        if (linePaint != null) {
            if (appContext != null) {
                linePaint.setStrokeWidth(DensityUtil.dip2px(appContext, lineWidth));
            }
            linePaint.setColor(lineColor);
        }
        if (tooltipTimePaint != null) {
            tooltipTimePaint.setColor(Color.parseColor("#b3ffffff"));
        }
        if (appContext != null) {
            // Reloading these heights undoes any shrink onMeasure applied in horizontal mode until
            // the next measure pass.
            trendLineTouchHeight = appContext.getResources().getDimension(R.dimen.tendency_chart_trend_line_on_touch_height_sec_v2);
            chartHeight = appContext.getResources().getDimension(R.dimen.tendency_chart_height_v2);
        }
        if (labelPaint != null) {
            labelPaint.setColor(Color.parseColor("#000000"));
        }

        this.showDot = isShowDot;
        this.customFormatHint = cusFormatHint;
        this.leftTitleName = leftTitleName;

        markYesterday = false;
        fillArea = false;
        chartMode = MODE_SINGLE;
        this.timeType = timeType;
        this.dataList = dataList;
        this.dataType = dataType;
        this.dataTypeName = dataTypeName;
        this.maxData = getMaxData();
        if (timeType == TIME_MONTH || timeType == TIME_MULTI_WEEK) {
            computeDateMarkers();
        }
        invalidate();
    }

    /**
     * dataList must not be null here, since its size is read without a check. Markers are computed
     * before timeType may be switched to TIME_SINGLE.
     */
    public void setDataWithUnit(int timeType, List<ChartPoint> dataList, String dataType, String dataTypeName, String unit) {
        this.dataType = dataType;
        this.dataTypeName = dataTypeName;
        this.unit = unit;
        this.chartMode = MODE_SINGLE;
        this.timeType = timeType;
        this.dataList = dataList;
        this.maxData = getMaxData();
        if (timeType == TIME_MONTH || timeType == TIME_MULTI_WEEK) {
            computeDateMarkers();
        }

        // A single point is drawn on its own; few points get wider side padding
        leftPadding = getResources().getDimension(R.dimen.tendency_chart_to_left_right_distance_v2);
        rightPadding = leftPadding;
        // Fewer points get wider side padding so that they do not crowd the edges. For example,
        // with a 20px base, 3 points get 80px on each side and 6 points get 30px; 7 or more keep
        // the base.
        if (dataList.size() == 1) {
            this.timeType = TIME_SINGLE;
        } else if (dataList.size() == 2) {
            leftPadding = leftPadding * 5;
            rightPadding = rightPadding * 5;
        } else if (dataList.size() == 3) {
            leftPadding = leftPadding * 4;
            rightPadding = rightPadding * 4;
        } else if (dataList.size() == 4) {
            leftPadding = leftPadding * 3;
            rightPadding = rightPadding * 3;
        } else if (dataList.size() == 5) {
            leftPadding = leftPadding * 2;
            rightPadding = rightPadding * 2;
        } else if (dataList.size() == 6) {
            leftPadding = leftPadding * 1.5f;
            rightPadding = rightPadding * 1.5f;
        }
        // Ceiling of size / 7, for example 14 points give 2 pages and 15 give 3.
        pageCount = dataList.size() % 7 == 0 ? dataList.size() / 7 : dataList.size() / 7 + 1;

        invalidate();
    }

    /**
     * Single-mode setter that only toggles the blue dot on the last point. Styling and padding are
     * left as they were.
     */
    public void setDataWithMarkYesterday(int timeType, List<ChartPoint> dataList, String dataType, String dataTypeName, boolean isMarkYesterday) {
        this.chartMode = MODE_SINGLE;
        this.timeType = timeType;
        this.dataList = dataList;
        this.dataType = dataType;
        this.dataTypeName = dataTypeName;
        this.markYesterday = isMarkYesterday;
        this.maxData = getMaxData();
        if (timeType == TIME_MONTH || timeType == TIME_MULTI_WEEK) {
            computeDateMarkers();
        }
        invalidate();
    }

    /**
     * Like setDataWithMarkYesterday but also stores isShowToday, which nothing in this class
     * reads.
     */
    public void setDataWithToday(int timeType, List<ChartPoint> dataList, String dataType, String dataTypeName, boolean isMarkYesterday, boolean isShowToday) {
        this.isShowToday = isShowToday;
        this.chartMode = MODE_SINGLE;
        this.timeType = timeType;
        this.dataList = dataList;
        this.dataType = dataType;
        this.dataTypeName = dataTypeName;
        this.markYesterday = isMarkYesterday;
        this.maxData = getMaxData();
        if (timeType == TIME_MONTH || timeType == TIME_MULTI_WEEK) {
            computeDateMarkers();
        }
        invalidate();
    }

    /**
     * Switches to compare mode and restyles both curves from the given colors and dp width. The
     * lists are equalized before maxData is computed, so the padding zeros take part and both
     * series share one y scale.
     */
    public void setCompareData(int timeType, List<ChartPoint> dataList, List<ChartPoint> dataList2, String dataType, String dataTypeName, int linePCColor, int lineMobColor,
                               int lineWidth, boolean isShowDot, String cusFormatHint, String leftTitleName) {
        if (appContext != null) {
            trendLineTouchHeight = appContext.getResources().getDimension(R.dimen.tendency_chart_trend_line_on_touch_height_sec_v2);
            chartHeight = appContext.getResources().getDimension(R.dimen.tendency_chart_height_v2);
        }
        if (tooltipTimePaint != null) {
            tooltipTimePaint.setColor(Color.parseColor("#b3ffffff"));
        }
        if (labelPaint != null) {
            labelPaint.setColor(Color.parseColor("#000000"));
        }

        this.chartMode = MODE_COMPARE;
        this.customFormatHint = cusFormatHint;
        this.leftTitleName = leftTitleName;
        this.timeType = timeType;
        this.dataList = dataList;
        this.compareDataList = dataList2;
        this.dataType = dataType;
        this.dataTypeName = dataTypeName;
        if (pcLinePaint != null) {
            if (appContext != null) {
                pcLinePaint.setStrokeWidth(DensityUtil.dip2px(appContext, lineWidth));
            }
            pcLinePaint.setColor(linePCColor);
        }
        if (mobileLinePaint != null) {
            if (appContext != null) {
                mobileLinePaint.setStrokeWidth(DensityUtil.dip2px(appContext, lineWidth));
            }
            mobileLinePaint.setColor(lineMobColor);
        }

        fillArea = false;
        showDot = isShowDot;

        this.markYesterday = false;
        // Must run before getMaxData and computeDateMarkers so both lists have equal length and no
        // null list.
        syncDataLists();
        this.maxData = getMaxData();
        if (timeType == TIME_MONTH || timeType == TIME_MULTI_WEEK) {
            computeDateMarkers();
        }
        invalidate();
    }

    /**
     * Compare-mode setter that keeps the current styling and only sets the data and the yesterday
     * mark.
     */
    public void setCompareDataWithMarkYesterday(int timeType, List<ChartPoint> dataList, List<ChartPoint> dataList2, String dataType, String dataTypeName, boolean isMarkYesterday) {
        this.chartMode = MODE_COMPARE;
        this.timeType = timeType;
        this.dataList = dataList;
        this.compareDataList = dataList2;
        this.dataType = dataType;
        this.dataTypeName = dataTypeName;
        this.markYesterday = isMarkYesterday;
        syncDataLists();
        this.maxData = getMaxData();
        if (timeType == TIME_MONTH || timeType == TIME_MULTI_WEEK) {
            computeDateMarkers();
        }
        invalidate();
    }

    /**
     * Does not invalidate; the no-data hint only appears on the next draw.
     */
    public void setNoData(boolean noData) {
        this.noData = noData;
    }

    public OnTouchedListener getOnTouchedListener() {
        return touchedListener;
    }

    public void setOnTouchedListener(OnTouchedListener onTouchedListener) {
        touchedListener = onTouchedListener;
    }

    /**
     * The order matters: drawAxes sets yScaleStep, the line drawers then fill the point lists, and
     * the touch overlay and resting tooltip read those lists. TIME_SINGLE is left out of the
     * overlay because drawSingleLine already drew its own.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawAxes(canvas);
        if (noData) {
            drawNoDataHint(canvas);
        } else {
            switch (chartMode) {
                case MODE_SINGLE:
                    drawSingleLine(canvas);
                    break;
                case MODE_COMPARE:
                    drawCompareLines(canvas);
                    break;
                default:
                    break;
            }
        }
        // The touch overlay needs real data: a non-empty list with a non-negative first value and
        // no no-data flag.
        if (timeType != TIME_SINGLE) {
            if (touching && dataList != null && dataList.size() > 0 && dataList.get(0).getValue() >= 0 && !noData) {
                drawTouchTrend(canvas);
            }
        }
        if (timeType != TIME_SINGLE) {
            // Before the first touch the tooltip shows the last point
            if (!touching && primaryPoints != null && !primaryPoints.isEmpty() && !noData
                    && dataList != null && dataList.size() > 0 && dataList.get(0).getValue() >= 0) {

                PointF draw = primaryPoints.get(primaryPoints.size() - 1);
                canvas.drawLine(draw.x, chartHeight, draw.x, chartHeight - trendLineTouchHeight, touchLinePaint);
                canvas.drawCircle(draw.x, draw.y, yellowDotOuterRadius, dotOuterPaint);
                canvas.drawCircle(draw.x, draw.y, yellowDotInnerRadius, dotInnerPaint);
                // Drawing the resting tooltip also calls the listener with the last point and true
                // on every such frame.
                drawTooltip(canvas, draw.x);
            }
        }
    }

    /**
     * viewWidth is the only horizontal measure the drawing code uses.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
    }

    /**
     * Height is always forced to chartHeight plus the x-label margin plus 10px. In horizontal
     * mode, when the parent offers less, chartHeight shrinks by the shortfall. For example, 600 +
     * 30 + 10 = 640 against 500 available lowers chartHeight to 460.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (chartHeight + xScaleMarginTop + 10);
        if (horizontalScreen) {
            int hight = MeasureSpec.getSize(heightMeasureSpec);
            if (hight < h) {
                chartHeight = chartHeight - (h - hight);
                h = hight;
            }
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
    }

    /**
     * Once set by a touch this stays true, including after the finger lifts. The indicator
     * therefore keeps showing at the last touch position.
     */
    private boolean touching;
    private int touchSlop;
    private float touchX, touchY;

    /**
     * A down event claims the gesture right away. On move, a mostly horizontal distance beyond the
     * slop keeps the parent from intercepting, while a mostly vertical one hands the gesture back
     * so the parent can scroll.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean isConsume = super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float distanceX = Math.abs(event.getX(0) - touchX);
                float distanceY = Math.abs(event.getY(0) - touchY);
                LogUtil.E("AAA", "distanceY:" + distanceY + "distanceX:" + distanceX + "mTouchSlop:" + touchSlop);
                if (distanceX > distanceY && distanceX > touchSlop) {
                    touching = true;
                    isConsume = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else if (distanceY > distanceX && distanceY > touchSlop) {
                    isConsume = false;
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                // touchX and touchY are replaced on every move, so the slop test compares each
                // event with the previous one, not with the down position.
                touchX = event.getX(0);
                touchY = event.getY(0);
                break;

            case MotionEvent.ACTION_DOWN:
                touchX = event.getX(0);
                touchY = event.getY(0);
                touching = true;
                isConsume = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Ending or canceling a gesture tells the listener with null and false and
                // releases the parent, while touching stays true.
                touching = true;
                notifyTouched(null, false);
                isConsume = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        // Every touch event redraws so the indicator follows the finger.
        invalidate();
        return isConsume;
    }

    public void setHorizontalScreen(boolean horizontalScreen) {
        this.horizontalScreen = horizontalScreen;
    }

    /**
     * Does not invalidate; the new direction shows on the next draw.
     */
    public void setReverse(boolean reverse) {
        this.reverse = reverse;
    }
}
