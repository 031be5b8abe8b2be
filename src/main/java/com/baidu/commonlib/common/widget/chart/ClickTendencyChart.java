/*
 * Draws a smooth multi-series trend chart over a time x-axis, with a left and a right y-axis and a
 * tap-to-select marker. setDataAndDraw resets the ranges, stores the series, reads the first
 * timestamp through setPeriodType to size the x-axis, pads shorter series, then asks for a redraw.
 * Each onDraw runs drawCoordinate, which scans the value range and stores the per-axis step, then
 * drawTrendCurve, which turns values into points using that step and caches them in mPoints, then
 * singlePointTouch, which snaps the last touch to a cached point. So the y labels must be computed
 * before the curves, and the curves before the marker. A touch-down stores an x and a redraw
 * reports the snapped index to the listener; a touch-up reports it again as final.
 */
package com.baidu.commonlib.common.widget.chart;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.commonlib.R;
import com.baidu.commonlib.common.widget.chart.bean.ChartLineData;
import com.baidu.commonlib.common.widget.chart.bean.RealTimeData;
import com.baidu.commonlib.common.widget.chart.constant.TendencyLineType;
import com.baidu.commonlib.common.widget.chart.constant.YAxisSide;
import com.baidu.commonlib.common.widget.chart.util.ChartUtils;
import com.baidu.commonlib.util.EmptyUtils;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * All layout, scale and selection state lives in instance fields that the draw methods read and
 * overwrite in a fixed order, so the view expects to be drawn on the UI thread only.
 */
public class ClickTendencyChart extends View implements View.OnTouchListener {
    /**
     * Period constants passed to setPeriodType; each picks the x spacing in getAverageXScale, the
     * label format in getXCoordinate and the point count in setPeriodType.
     */
    public static final int YESTERDAY_TYPE = 0;
    public static final int LAST_7_TYPE = 1;
    public static final int LAST_WEEK_TYPE = 2;
    public static final int LAST_MONTH_TYPE = 3;
    public static final int YEAR_TYPE = 4;
    private static final int NUM_Y_INTERVAL = 6;
    /**
     * Fallback labels for an empty range; getYScales works on a clone so writing labels never
     * changes this shared array.
     */
    private static final String[] DEFAULT_ARRAYS = {"0", "1", "2", "3", "4", "5"};
    /**
     * Dash and gap length, as a multiple of the curve width, for the initial dotted paint.
     */
    private static final int WIDTH_OF_DOTTED_LINE = 4;
    private Context mContext;
    private Paint mGridPaint;
    private Paint mAxisPaint;
    private Paint mCurvePaint;
    private Paint mDottedPaint;
    private Paint mTextPaint;
    private Paint mMarkedPaint;
    private Paint mMarkedTransparentPaint;
    private Paint mSelectedPaint;
    private Paint mSelectedTransparentPaint;
    private float mWidth;

    private int mColorBackground;
    private int mColorGrid;
    private int mColorAxis;
    private int mColorCurve;
    private int mColorText;
    private int mColorMarked;
    private int mColorMarkedTransparent;
    private int mColorSelected;
    private int mColorSelectedTransparent;
    /**
     * Pixel height of one grid step; mTendencyChartHeight is six of these and every y position is
     * measured from it.
     */
    private float tendencyChartIntervalDistance;
    private float mOutSideRadius;
    private float mInSideRadius;
    private float mDrawWidth;
    private float mTextSize;
    private float mXTimeMarginTop;
    private float mChartMarginTop;
    private float mChartMarginBottom;
    private float mChartMarginLeft;
    private float mChartMarginRight;
    private float mAxisWidth;
    private float mCurveWidth;
    private float mGridWidth;
    private float mTendencyChartHeight;

    private String mYLeftAxisUnit;
    private String mYRightAxisUnit;
    /**
     * Series to draw; the first one decides emptiness, the parsed time format and the x labels,
     * and shorter series are padded to the longest one.
     */
    private List<ChartLineData> mDataList;
    private List<Integer> mPaintColorList;//各virew视图颜色数据集合
    private List<TendencyLineType> mPaintLineType; //各曲线线条类型
    private List<YAxisSide> mYAxisSides;
    private List<Boolean> mIsSupportShadow;//是否要添加阴影
    /**
     * Per series, the absolute data index from which a HALF_STROKE_HALF_DOTTED_LINE curve is drawn
     * dashed.
     */
    private List<Integer> mDottedLineStartPoints;//实线变虚线的点
    private String mMarkedName = "昨日";
    private boolean isMarkedLastData = false;
    /**
     * Number of consecutive data points spread across the width; setPeriodType overwrites it for
     * every known period type.
     */
    private int mDisplayPointsNum = 7;//X轴显示的点数量
    /**
     * Wanted number of x labels; isPointHasXCoord turns it into a spacing between labelled points.
     */
    private int mDisplayXLabels = 4;
    /**
     * -1 matches no period constant, so the default branches in getAverageXScale, getXCoordinate
     * and setPeriodType apply.
     */
    private int mPeriodType = -1;
    private boolean isShowSundayXLabel;//是否仅显示周日标签
    /**
     * Screen positions of each series' shown points, rebuilt on every draw and read by
     * singlePointTouch.
     */
    private List<List<PointF>> mPoints;
    /**
     * Character offsets of year, month and day inside the time strings, set by parseTimeInData.
     */
    private int mStartIndexOfYear;
    private int mStartIndexOfMonth;
    private int mStartIndexOfDay;
    private int dataMonth;
    private int dataYear;
    /**
     * Index of the first data point shown; the view shows the last mDisplayPointsNum points of the
     * longest series.
     */
    private int mDisplayStart = 0;
    /**
     * Value covered by one grid step on each axis, set by getYScales and divided by the interval
     * distance in drawTrendCurve.
     */
    private double mLeftAverageYScale = 0;
    private double mRightAverageYScale = 0;
    private double mYLeftMaxValue = 0;
    private double mYLeftMinValue = 0;
    private double mYRightMaxValue = 0;
    private double mYRightMinValue = 0;
    private OnTendencyChartTouchedListener onTouchedListener;

    /**
     * Index among the shown points of the last selection reported to the listener, or -1 when
     * nothing is selected.
     */
    private int currentPointIndex = -1;
    private float currentPointLineX;

    /**
     * X of the last touch-down, clamped to the first series' points each time the marker is drawn.
     */
    private float moveXOfFirst;
    private float moveYOfFirst;
    private boolean isTouched;
    /**
     * Whether the selection marker is drawn; set by a touch-down and cleared by clickOutside.
     */
    private boolean isShowWindow;
    /**
     * Days in the parsed month; it is the point count and the spacing base for LAST_MONTH_TYPE.
     */
    private int daysOfMonth;
    /**
     * Day numbers of the Sundays in the parsed month, used as label positions when
     * isShowSundayXLabel is set.
     */
    private List<Integer> sundaysOfMonth = new ArrayList<>();
    private boolean isNeedInit;

    /**
     * Every constructor calls init after super, so colours, sizes, paints and the touch listener
     * exist before the first measure or draw.
     */
    public ClickTendencyChart(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public ClickTendencyChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public ClickTendencyChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ClickTendencyChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        init();
    }

    /**
     * Raises the left or right maximum to the largest value of each non-empty series and pins both
     * minimums at 0, so both axes always start at zero. For example, a left series 3, 12, 7 gives
     * left max 12. The maximums only grow here, which is why clearLastData resets them before new
     * data; negative-only data leaves the max at 0, and getYScales then falls back to default
     * labels.
     */
    private void calYScaleRange() {
        int index = 0;
        for (ChartLineData data : mDataList) {
            if (!ChartLineData.emptyOrNull(data)) {
                // index counts empty series too, so it stays aligned with the positions in
                // mYAxisSides; a missing entry means the left axis.
                boolean isRightAxis = mYAxisSides != null && mYAxisSides.size() > index && mYAxisSides.get(index) == YAxisSide.RIGHT;
                if (isRightAxis) {
                    // The unit comes from the last non-empty series on that side.
                    mYRightAxisUnit = data.getDataUnit();
                } else {
                    mYLeftAxisUnit = data.getDataUnit();
                }
                for (RealTimeData realTimeData : data.getData()) {
                    if (isRightAxis) {
                        mYRightMaxValue = realTimeData.getData() > mYRightMaxValue ? realTimeData.getData() : mYRightMaxValue;
                    } else {
                        mYLeftMaxValue = realTimeData.getData() > mYLeftMaxValue ? realTimeData.getData() : mYLeftMaxValue;
                    }
                }
            }
            index++;
        }
        mYLeftMinValue = 0f;
        mYRightMinValue = 0f;
    }

    /**
     * Returns false for a null or empty list; otherwise makes all series equally long and fills
     * missing colours and line types. The lists changed here are the ones handed to
     * setDataAndDraw.
     */
    private boolean checkAndFixData() {
        if (EmptyUtils.isEmpty(mDataList)) {
            return false;
        }

        int masterIndex = 0;
        int maxListSize = 0;
        // Finds the longest series; on a tie the first one wins because of the strict comparison.
        for (int index = 0; index < mDataList.size(); index++) {
            List<RealTimeData> list = mDataList.get(index).getData();
            if (list == null) {
                mDataList.set(index, ChartLineData.getNewInstance());
                list = mDataList.get(index).getData();
            }

            if (maxListSize < list.size()) {
                maxListSize = list.size();
                masterIndex = index;
            }
        }

        // Shows the newest points: with 10 points and 7 shown, mDisplayStart is 3 and indexes 3 to
        // 9 are drawn.
        mDisplayStart = maxListSize > mDisplayPointsNum ? maxListSize - mDisplayPointsNum : 0;

        // Pads each shorter series with zero values so every index used by the drawing and touch
        // code exists in all series.
        for (int index = 0; index < mDataList.size(); index++) {
            List<RealTimeData> list = mDataList.get(index).getData();
            for (int compensateIndex = list.size(); compensateIndex < maxListSize; compensateIndex++) {
                RealTimeData compensateRealTimeData = new RealTimeData();
                compensateRealTimeData.setData(0d);
                // Padding entries copy the time of the longest series at the same index, so the
                // labels stay valid.
                compensateRealTimeData.setTime(mDataList.get(masterIndex).getData().get(compensateIndex).getTime());
                list.add(compensateRealTimeData);
            }
        }

        // Missing colours become the default curve colour and missing line types become
        // STROKE_LINE, one entry per series.
        if (mPaintColorList == null) {
            mPaintColorList = new ArrayList<>();
        }
        int compensateCount = mPaintColorList.size();
        for (int index = compensateCount; index < mDataList.size(); index++) {
            mPaintColorList.add(mColorCurve);
        }

        if (mPaintLineType == null) {
            mPaintLineType = new ArrayList<>();
        }

        compensateCount = mPaintLineType.size();
        for (int index = compensateCount; index < mDataList.size(); index++) {
            mPaintLineType.add(TendencyLineType.STROKE_LINE);
        }
        return true;
    }

    /**
     * Only the first series is checked, so the chart shows as empty when it has no data even if
     * other series do.
     */
    private boolean checkEmpty() {
        if (EmptyUtils.isEmpty(mDataList) || ChartLineData.emptyOrNull(mDataList.get(0))) {
            return true;
        }
        return false;
    }

    /**
     * Needed because calYScaleRange only ever raises the maximums and parseTimeInData keeps
     * offsets it does not set; without this, values from an earlier data set would carry over.
     */
    private void clearLastData() {
        mYLeftMaxValue = 0d;
        mYRightMaxValue = 0d;
        mYLeftMinValue = 0d;
        mYRightMinValue = 0d;
        dataMonth = 0;
        dataYear = 0;
        daysOfMonth = 0;
        mStartIndexOfYear = 0;
        mStartIndexOfMonth = 0;
        mStartIndexOfDay = 0;
    }

    /**
     * drawYCoordinateUnit must run here, before drawTrendCurve, because it computes the per-axis
     * steps the curve code uses to place points.
     */
    private void drawCoordinate(Canvas canvas) {
        canvas.drawLine(mChartMarginLeft, mChartMarginTop + mTendencyChartHeight, mWidth - mChartMarginRight, mChartMarginTop + mTendencyChartHeight, mAxisPaint);
        drawXCoordinateTime(canvas);
        drawYCoordinateUnit(canvas);
    }

    /**
     * Draws the axis and five grid lines, 1 to 5 interval distances above it, with no labels or
     * curves.
     */
    private void drawEmptyCoordinate(Canvas canvas) {
        canvas.drawLine(mChartMarginLeft, mChartMarginTop + mTendencyChartHeight, mWidth - mChartMarginRight, mChartMarginTop + mTendencyChartHeight, mAxisPaint);
        Path gridPath = new Path();
        for (int yIndex = 1; yIndex < 6; yIndex++) {
            float yAxis = mChartMarginTop + mTendencyChartHeight - yIndex * tendencyChartIntervalDistance;
            gridPath.moveTo(mChartMarginLeft, yAxis);
            gridPath.lineTo(mWidth - mChartMarginRight, yAxis);
            canvas.drawPath(gridPath, mGridPaint);
        }
    }

    /**
     * Maps each shown value to a point: x is the left margin plus the point's position times the x
     * spacing, and y is the axis minus (value minus minimum) divided by (axis step over interval
     * distance). With an interval of 20 px and a step of 5, the scale is 0.25 value units per
     * pixel, so a value of 10 sits 40 px, two grid lines, above the axis. A null entry ends the
     * whole method, so later series are neither drawn nor added to mPoints.
     */
    private void drawTrendCurve(Canvas canvas) {
        float averageXScale = getAverageXScale();
        // Pixel y of the horizontal axis line; every y is measured upward from it.
        float xAxis = mChartMarginTop + mTendencyChartHeight;
        if (mPoints == null) {
            mPoints = new ArrayList<>();
        }
        mPoints.clear();
        for (int yIndex = 0; yIndex < mDataList.size(); yIndex++) {
            // As in calYScaleRange, a series without an entry in mYAxisSides goes to the left
            // axis.
            boolean isRightAxis = mYAxisSides != null && mYAxisSides.size() > yIndex && mYAxisSides.get(yIndex) == YAxisSide.RIGHT;
            double displayMinValue = isRightAxis ? mYRightMinValue : mYLeftMinValue;
            // Value units per pixel; when it is zero, every point is placed on the axis instead.
            float averageScale = (float) (isRightAxis ? mRightAverageYScale : mLeftAverageYScale) / tendencyChartIntervalDistance;
            List<RealTimeData> realTimeDataList = mDataList.get(yIndex).getData();
            Path trendPath = new Path();
            Path dottedPath = new Path();
            List<PointF> pointFList = new ArrayList<>();
            // Single-point mode draws only the last value, as a small circle one x spacing right
            // of the left margin; with YESTERDAY_TYPE that is the middle of the width.
            if (mDisplayPointsNum == 1) {
                float selected = mChartMarginLeft + averageXScale;
                int daysLast = realTimeDataList.size() - 1;
                float selectedY = averageScale == 0 ? xAxis : xAxis - (float) (realTimeDataList.get(daysLast).getData() / averageScale);
                pointFList.add(new PointF(selected, selectedY));
                canvas.drawCircle(selected, selectedY, 2, getPaintByIndex(yIndex));
            } else {
                // Each step draws the segment from point xIndex-1 to xIndex; the first point is
                // added only once, so pointFList holds one entry per shown point, and it stops
                // early when a series has fewer points than the window.
                for (int xIndex = 1; xIndex < mDisplayPointsNum; xIndex++) {
                    if (mDisplayStart + xIndex < realTimeDataList.size()) {
                        RealTimeData beginRealTimeData = realTimeDataList.get(mDisplayStart + xIndex - 1);
                        RealTimeData endRealTimeData = realTimeDataList.get(mDisplayStart + xIndex);
                        if (beginRealTimeData == null || endRealTimeData == null) {
                            return;
                        }
                        double beginValue = beginRealTimeData.getData() - displayMinValue;
                        double endValue = endRealTimeData.getData() - displayMinValue;
                        PointF beginPoint = averageScale == 0 ? new PointF(mChartMarginLeft + (xIndex - 1) * averageXScale, xAxis) : new PointF(mChartMarginLeft + (xIndex - 1) * averageXScale, xAxis - (float) (beginValue / averageScale));
                        PointF endPoint = averageScale == 0 ? new PointF(mChartMarginLeft + xIndex * averageXScale, xAxis) : new PointF(mChartMarginLeft + xIndex * averageXScale, xAxis - (float) (endValue / averageScale));
                        if (xIndex == 1) {
                            trendPath.moveTo(beginPoint.x, beginPoint.y);
                            pointFList.add(beginPoint);
                        }
                        pointFList.add(endPoint);
                        // Both control points sit at the horizontal midpoint, the first at the
                        // start height and the second at the end height, so each segment is an
                        // S-curve that leaves and enters its points flat.
                        float x = beginPoint.x + (endPoint.x - beginPoint.x) / 2;
                        float y = beginPoint.y;
                        float x3 = beginPoint.x + (endPoint.x - beginPoint.x) / 2;
                        float y3 = endPoint.y;
                        // The dashed overlay begins with moveTo at the point whose absolute index
                        // equals the start index and follows the same curves afterwards. For
                        // example, with start 5 and mDisplayStart 3, it starts at xIndex 2 and
                        // adds curves from xIndex 3 on.
                        if (mPaintLineType.get(yIndex) == TendencyLineType.HALF_STROKE_HALF_DOTTED_LINE && mDottedLineStartPoints!=null&&mDottedLineStartPoints.size()>yIndex&&mDottedLineStartPoints.get(yIndex)!=null) {
                            if ((mDisplayStart + xIndex) == mDottedLineStartPoints.get(yIndex)) {
                                dottedPath.moveTo(endPoint.x, endPoint.y);
                            } else if ((mDisplayStart + xIndex) > mDottedLineStartPoints.get(yIndex)) {
                                dottedPath.cubicTo(x, y,x3,y3, endPoint.x, endPoint.y);
                            }
                        }
                        trendPath.cubicTo(x, y, x3, y3, endPoint.x, endPoint.y);
                    }
                }
                // getPaintByIndex must run here first: it also prepares mDottedPaint, which the
                // dashed overlay below depends on.
                canvas.drawPath(trendPath, getPaintByIndex(yIndex));
                if (mPaintLineType.get(yIndex) == TendencyLineType.HALF_STROKE_HALF_DOTTED_LINE) {
                    canvas.drawPath(dottedPath, mDottedPaint);
                }
            }
            // The point list is stored even when empty, so indexes in mPoints keep matching the
            // series indexes.
            int nodeCounts = pointFList.size();
            mPoints.add(pointFList);
            // The last point is marked only when the window reaches the end of the data; for
            // example, start 3 plus 7 shown against 10 points gives 10 >= 10. It is drawn as a
            // translucent outer circle under a solid inner one.
            if (isMarkedLastData && nodeCounts > 0 && mDisplayStart + mDisplayPointsNum>=mDataList.get(0).getData().size()) {
                canvas.drawCircle(pointFList.get(nodeCounts - 1).x, pointFList.get(nodeCounts - 1).y, mOutSideRadius, mMarkedTransparentPaint);
                canvas.drawCircle(pointFList.get(nodeCounts - 1).x, pointFList.get(nodeCounts - 1).y, mInSideRadius, mMarkedPaint);
            }
        }
    }

    /**
     * Labels sit below the axis by the top margin plus the text size. The first label starts at
     * its point, the last ends at it and the others are centred, so the edge labels stay inside
     * the width.
     */
    private void drawXCoordinateTime(Canvas canvas) {
        float averageXScale = getAverageXScale();
        float labelYAxis = mChartMarginTop + mTendencyChartHeight + mXTimeMarginTop + mTextSize - 5f;
        for (int xIndex = 0; xIndex < mDisplayPointsNum; xIndex++) {
            if (isPointHasXCoord(xIndex)) {
                String label = getXCoordinate(xIndex);
                float textWidth = mTextPaint.measureText(label);
                float labelXAxis = mChartMarginLeft + xIndex * averageXScale;
                if (mDisplayPointsNum == 1) {//只有一个点,标签置于点的右方
                    // Together with the last-label shift below, which also applies when the only
                    // index is 0, a single label ends up centred on its point: margin + spacing +
                    // w/2 - w = margin + spacing - w/2.
                    labelXAxis += averageXScale + textWidth / 2;
                }
                if (xIndex == mDisplayPointsNum - 1) {
                    labelXAxis -= textWidth;
                } else if (xIndex != 0) {
                    labelXAxis -= textWidth / 2;
                }
                canvas.drawText(label, labelXAxis, labelYAxis, mTextPaint);
            }
        }
    }

    private void drawYCoordinateUnit(Canvas canvas) {
        calYScaleRange();
        String[] yLeftScaleArr = getYScales(false);
        String[] yRightScaleArr = getYScales(true);

        Path gridPath = new Path();
        for (int yIndex = 0; yIndex < 6; yIndex++) {
            float yAxis = mChartMarginTop + mTendencyChartHeight - yIndex * tendencyChartIntervalDistance;

            if (yIndex != 0) {//绘制网格
                gridPath.moveTo(mChartMarginLeft, yAxis);
                gridPath.lineTo(mWidth - mChartMarginRight, yAxis);
                canvas.drawPath(gridPath, mGridPaint);
            }

            if (yLeftScaleArr != null) {//绘制Y坐标文本
                canvas.drawText(yLeftScaleArr[yIndex], mChartMarginLeft, yAxis - 4f, mTextPaint);
            }

            if (yRightScaleArr != null && yIndex < yRightScaleArr.length && mYRightMaxValue > mYRightMinValue) {//绘制Y坐标文本
                float lableWidth = mTextPaint.measureText(yRightScaleArr[yIndex]);
                canvas.drawText(yRightScaleArr[yIndex], mWidth - mChartMarginRight - lableWidth, yAxis - 4f, mTextPaint);
            }
        }
    }

    /**
     * Gives the pixel distance between adjacent points: the plot width divided by the number of
     * gaps. With a width of 600, the 7-day types use 6 gaps, so the spacing is 100; a 31-day month
     * uses 30 gaps. YESTERDAY and a lone point use half the width, so the point is centred.
     */
    private float getAverageXScale() {
        float widthPadding = 2.0f;
        switch (mPeriodType) {
            case YESTERDAY_TYPE:
                return (mWidth - mChartMarginLeft - mChartMarginRight) / widthPadding;
            case LAST_7_TYPE:
            case LAST_WEEK_TYPE:
                widthPadding = 6.0f;
                break;
            case LAST_MONTH_TYPE:
                if (daysOfMonth == 0) {
                    // Zero spacing before a month is parsed; getIndexOfSelected then returns 0
                    // instead of dividing by it.
                    return 0;
                }
                widthPadding = daysOfMonth - 1;
                break;
            default:
                if (mDisplayPointsNum > 1) {
                    widthPadding = mDisplayPointsNum - 1;
                } else {
                    return (mWidth - mChartMarginLeft - mChartMarginRight) / widthPadding;
                }
                break;
        }
        return (mWidth - mChartMarginLeft - mChartMarginRight) / widthPadding;
    }

    /**
     * Zero-pads month and day to two digits: month 3, day 7 gives "03/07" and month 12, day 15
     * gives "12/15".
     */
    private String getDate(int day) {
        if (day < 10) {
            return dataMonth < 10 ? "0" + dataMonth + "/0" + day : dataMonth + "/0" + day;
        } else {
            return dataMonth < 10 ? "0" + dataMonth + "/" + day : dataMonth + "/" + day;
        }
    }

    /**
     * month is 1-based while Calendar months are 0-based. clear() removes today's day of month,
     * which could otherwise roll a short month into the next one before the maximum is read.
     */
    private int getDaysOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DATE);
    }

    /**
     * Rounds the distance from the left margin to the nearest point: with a spacing of 100, x =
     * 260 gives 2.6 and so index 3. The index counts shown points, not data indexes, and is 0 for
     * a lone point or zero spacing.
     */
    private int getIndexOfSelected(float selectedX) {
        float pointDistance = getAverageXScale();//节点距离
        if (pointDistance > 0) {
            float x = selectedX - mChartMarginLeft;
            if (mDisplayPointsNum == 1) {
                return 0;
            }
            return Math.round(x / pointDistance);
        }
        return 0;
    }

    /**
     * Returns mCurvePaint, in the series colour, for STROKE_LINE, HALF_STROKE_HALF_DOTTED_LINE and
     * unknown types, and mDottedPaint, in the series colour, for the three dashed types. Dash
     * patterns are multiples of the curve width w: POINT_LINE is w on, w off; DOTTED_LINE is 4w
     * on, 4w off; STROKE_DOTTED_LINE is 8w, w, w, w. The shadow flag switches to FILL_AND_STROKE,
     * which also fills the area the path encloses.
     */
    private Paint getPaintByIndex(int yIndex) {
        boolean isSupportShadow = mIsSupportShadow != null && mIsSupportShadow.size() > yIndex ? mIsSupportShadow.get(yIndex) : false;
        // This method changes shared Paint objects. Every call resets the color and the fill
        // style, and once set, the dash effect stays in place for later series and later draws.
        switch (mPaintLineType.get(yIndex)) {
            case POINT_LINE:
                mDottedPaint.setPathEffect(new DashPathEffect(new float[]{mCurveWidth, mCurveWidth}, 0));
                break;
            case DOTTED_LINE:
                mDottedPaint.setPathEffect(new DashPathEffect(new float[]{mCurveWidth * 4, mCurveWidth * 4}, 0));
                break;
            case STROKE_DOTTED_LINE:
                mDottedPaint.setPathEffect(new DashPathEffect(new float[]{mCurveWidth * 8, mCurveWidth, mCurveWidth, mCurveWidth}, 0));
                break;
            case HALF_STROKE_HALF_DOTTED_LINE:
                mDottedPaint.setPathEffect(new DashPathEffect(new float[]{mCurveWidth * 4, mCurveWidth * 4}, 0));
                // Dashes in the background colour are drawn over the solid curve afterwards, so
                // their gaps show the curve and the line looks dashed from the start index on.
                mDottedPaint.setColor(mColorBackground);
                mDottedPaint.setStyle(Paint.Style.STROKE);
                // the solid part is drawn with the curve paint
            case STROKE_LINE:
            default:
                if (isSupportShadow) {
                    mCurvePaint.setStyle(Paint.Style.FILL_AND_STROKE);
                } else {
                    mCurvePaint.setStyle(Paint.Style.STROKE);
                }
                mCurvePaint.setColor(mPaintColorList.get(yIndex));
                return mCurvePaint;
        }
        if (isSupportShadow) {
            mDottedPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        } else {
            mDottedPaint.setStyle(Paint.Style.STROKE);
        }
        mDottedPaint.setColor(mPaintColorList.get(yIndex));
        return mDottedPaint;
    }

    /**
     * Returns the index of the point nearest x, or -1 when either list is null, there are no
     * points, or there are more points than data. With points at 0, 100 and 200, x = 150 gives 1,
     * since the midpoint goes left, and x = 151 gives 2. An x outside the first-to-last range
     * matches no interval and returns the last index.
     */
    private int getPointAreaIndex(float x, List<RealTimeData> realTimeDataList, List<PointF> pointFList) {
        if (pointFList == null || realTimeDataList == null || pointFList.size() - 1 < 0 || pointFList.size() - 1 >= realTimeDataList.size()) {
            return -1;
        }
        int selectedIndex = pointFList.size() - 1;
        for (int xIndex = 0; xIndex < pointFList.size() - 1; xIndex++) {
            if (x >= pointFList.get(xIndex).x && x < pointFList.get(xIndex + 1).x) {
                selectedIndex = x <= (pointFList.get(xIndex).x + pointFList.get(xIndex + 1).x) / 2 ? xIndex : xIndex + 1;
                break;
            }
        }
        return selectedIndex;
    }

    /**
     * Returns the point at the index, or the chart origin (left margin on the axis) for an empty
     * list or an index outside 0 to mDisplayPointsNum - 1.
     */
    private PointF getSelectedPoint(int selectedIndex, List<PointF> pointFList) {
        if (pointFList == null || pointFList.size() == 0) {
            return new PointF(mChartMarginLeft, mTendencyChartHeight + mChartMarginTop);
        }
        if (selectedIndex > -1 && selectedIndex < mDisplayPointsNum) {
            return pointFList.get(selectedIndex);
        } else {
            return new PointF(mChartMarginLeft, mTendencyChartHeight + mChartMarginTop);
        }
    }

    /**
     * Falls back to the position number as text. Day-based types build "MM/DD" and YEAR_TYPE
     * builds "YYYY-MM" from the first series' time at the parsed offsets; the length checks skip
     * times too short to cut. LAST_MONTH_TYPE labels come from the day number alone.
     */
    private String getXCoordinate(int xIndex) {
        String xValue = String.valueOf(xIndex);
        switch (mPeriodType) {
            case YESTERDAY_TYPE:
            case LAST_7_TYPE:
            case LAST_WEEK_TYPE:
                if (mDisplayStart + xIndex < mDataList.get(0).getData().size()) {
                    String time = mDataList.get(0).getData().get(mDisplayStart + xIndex).getTime();
                    if (time != null && time.length() >= mStartIndexOfDay + 2) {
                        xValue = time.substring(mStartIndexOfMonth, mStartIndexOfMonth + 2)
                                + "/" + time.substring(mStartIndexOfDay, mStartIndexOfDay + 2);
                    }
                }
                break;
            case LAST_MONTH_TYPE:
                xValue = getDate(xIndex + 1);
                break;
            case YEAR_TYPE:
                if (mDisplayStart + xIndex < mDataList.get(0).getData().size()) {
                    String time = mDataList.get(0).getData().get(mDisplayStart + xIndex).getTime();
                    if (time != null && time.length() >= mStartIndexOfMonth + 2) {
                        xValue = time.substring(mStartIndexOfYear, mStartIndexOfYear + 4)
                                + "-" + time.substring(mStartIndexOfMonth, mStartIndexOfMonth + 2);
                    }
                }
                break;
            default:
                break;
        }
        return xValue;
    }

    /**
     * Divides the range into six raw steps, lets ChartUtils round the step (the decimal helper
     * below 1, kept as-is when its text is an integer, the integer helper otherwise) and stores it
     * for the axis. Labels 1 to 5 are then formatted from the minimum, the step and the unit,
     * while label 0 keeps "0". For example, a max of 12 gives a raw step of 2.0.
     */
    private String[] getYScales(boolean isRightAxis) {
        String unit = isRightAxis?mYRightAxisUnit:mYLeftAxisUnit;
        double maxValue = isRightAxis?mYRightMaxValue:mYLeftMaxValue;
        double minValue = isRightAxis?mYRightMinValue:mYLeftMinValue;
        String[] yScaleArr = DEFAULT_ARRAYS.clone();
        // An empty range returns the default labels without touching the stored step, so the
        // previous step stays in effect.
        if (maxValue <= minValue) {
            return yScaleArr;
        }

        double averageScale = (maxValue - minValue) / NUM_Y_INTERVAL;
        String averageScaleStr = averageScale > 1d ? ChartUtils.getTwoDecimal(averageScale) : String.valueOf(averageScale);
        if (averageScaleStr == null) {
            return yScaleArr;
        }

        averageScale = averageScale < 1d ? ChartUtils.getDecimalScale(averageScale)
                : ChartUtils.isInteger(averageScaleStr) ? averageScale
                : ChartUtils.getIntegerScale(averageScale, false);
        if (isRightAxis) {
            mRightAverageYScale = averageScale;
        } else {
            mLeftAverageYScale = averageScale;
        }
        for (int index = 1; index < NUM_Y_INTERVAL; index++) {
            yScaleArr[index] = ChartUtils.getYFormatStr(minValue, averageScale, index, unit);
        }
        return yScaleArr;
    }

    /**
     * initRes must run first because both the background and the paints read the colours and sizes
     * it loads.
     */
    private void init() {
        initRes();
        setBackgroundColor(mColorBackground);
        initPaint();
        setOnTouchListener(this);
    }

    /**
     * The grid and axis are stroked at half their dimension widths; mDottedPaint starts in the
     * background colour with the default dash, and getPaintByIndex changes it later.
     */
    private void initPaint() {
        mCurvePaint = new Paint();
        mCurvePaint.setAntiAlias(true);
        mCurvePaint.setStrokeWidth(mCurveWidth);
        mCurvePaint.setStyle(Paint.Style.STROKE);
        mCurvePaint.setColor(mColorCurve);

        mDottedPaint = new Paint();
        mDottedPaint.setAntiAlias(true);
        mDottedPaint.setStyle(Paint.Style.STROKE);
        mDottedPaint.setStrokeWidth(mCurveWidth);
        mDottedPaint.setColor(mColorBackground);
        mDottedPaint.setPathEffect(new DashPathEffect(new float[]{mCurveWidth * WIDTH_OF_DOTTED_LINE, mCurveWidth * WIDTH_OF_DOTTED_LINE}, 0));

        mGridPaint = new Paint();
        mGridPaint.setAntiAlias(true);
        mGridPaint.setStrokeWidth(mGridWidth / 2);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setColor(mColorGrid);

        mAxisPaint = new Paint();
        mAxisPaint.setAntiAlias(true);
        mAxisPaint.setStrokeWidth(mAxisWidth / 2);
        mAxisPaint.setStyle(Paint.Style.STROKE);
        mAxisPaint.setColor(mColorAxis);

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStrokeWidth(mCurveWidth / 2);
        mTextPaint.setColor(mColorText);
        mTextPaint.setTextSize(mTextSize);

        mMarkedPaint = new Paint();
        mMarkedPaint.setAntiAlias(true);
        mMarkedPaint.setStrokeWidth(1);
        mMarkedPaint.setColor(mColorMarked);

        mMarkedTransparentPaint = new Paint();
        mMarkedTransparentPaint.setAntiAlias(true);
        mMarkedTransparentPaint.setStrokeWidth(1);
        mMarkedTransparentPaint.setColor(mColorMarkedTransparent);

        mSelectedPaint = new Paint();
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStrokeWidth(1);
        mSelectedPaint.setColor(mColorSelected);

        mSelectedTransparentPaint = new Paint();
        mSelectedTransparentPaint.setAntiAlias(true);
        mSelectedTransparentPaint.setStrokeWidth(1);
        mSelectedTransparentPaint.setColor(mColorSelectedTransparent);
    }

    /**
     * If the context or resources are missing, every size and colour stays 0. The chart height is
     * six interval distances, and the zero side margins let lines and labels span the full width.
     */
    private void initRes() {
        if (mContext == null) {
            return;
        }
        Resources resources = getResources();
        if (resources == null) {
            return;
        }
        mColorBackground = resources.getColor(R.color.chart_background);
        mColorAxis = resources.getColor(R.color.color_6C7B8A);
        mColorGrid = resources.getColor(R.color.color_edeff1);
        mColorCurve = resources.getColor(R.color.chart_curve_default);
        mColorText = resources.getColor(R.color.color_666666);
        mColorMarked = resources.getColor(R.color.chart_marked);
        mColorMarkedTransparent = resources.getColor(R.color.chart_marked_transparent);
        mColorSelected = resources.getColor(R.color.chart_selected);
        mColorSelectedTransparent = resources.getColor(R.color.chart_selected_transparent);

        mChartMarginTop = resources.getDimension(R.dimen.chart_marked_dot_inside_circle_radius);
        mChartMarginBottom = resources.getDimension(R.dimen.param_11_dp);
        mChartMarginLeft = 0;
        mChartMarginRight = 0;
        mAxisWidth = resources.getDimension(R.dimen.chart_grid_width_0_5);
        mCurveWidth = resources.getDimension(R.dimen.chart_curve_width);
        mGridWidth = resources.getDimension(R.dimen.chart_grid_width_0_5);
        mTextSize = resources.getDimension(R.dimen.font_size_11);
        mXTimeMarginTop = resources.getDimension(R.dimen.param_12_dp);
        mInSideRadius = resources.getDimension(R.dimen.chart_marked_dot_inside_circle_radius);
        mOutSideRadius = resources.getDimension(R.dimen.chart_marked_dot_outside_circle_radius);
        tendencyChartIntervalDistance = resources.getDimension(R.dimen.chart_interval_distance);
        mTendencyChartHeight = tendencyChartIntervalDistance * 6;
    }

    /**
     * Fewer than 5 points labels every point; Sunday mode labels positions whose day number
     * (xIndex + 1) is a Sunday. Otherwise, once the data is padded, measureValue equals
     * mDisplayStart, so a point is labelled when xIndex is a multiple of (points - 1) / (labels -
     * 1). For example, 12 points and 4 labels give a spacing of 3, labelling 0, 3, 6 and 9.
     */
    private boolean isPointHasXCoord(int xIndex) {
        if (checkEmpty()) {
            return false;
        }
        if (mDisplayPointsNum < 5) {
            return true;
        }
        if (isShowSundayXLabel) {
            return sundaysOfMonth.contains(xIndex + 1);
        }
        int realPointIndex = xIndex + mDisplayStart;
        int measureValue = mDataList.get(0).getData().size() > mDisplayPointsNum ? mDataList.get(0).getData().size() - mDisplayPointsNum : 0;
        // With a single wanted label the spacing equals the point count, so only the first
        // position is labelled.
        int number = mDisplayPointsNum / mDisplayXLabels;
        if (mDisplayXLabels > 1) {
            number = (mDisplayPointsNum - 1) / (mDisplayXLabels - 1);
        }
        return number != 0 && (realPointIndex > measureValue ? (realPointIndex - measureValue) % number == 0 : (measureValue - realPointIndex) % number == 0);
    }

    /**
     * Adds mDisplayStart so the listener gets an index into the data lists, not into the shown
     * window; with no selection (-1) that is mDisplayStart - 1.
     */
    private void notifyListener(float lineX, int index, boolean isMovingMode) {
        if (onTouchedListener != null) {
            onTouchedListener.onTendencyChartTouched(mDataList, mPaintColorList, lineX, index + mDisplayStart, isMovingMode);
        }
    }

    /**
     * matches() must match the whole string, so only exactly YYYYMMDD, YYYY-MM-DD or YYYYMM is
     * recognised; YYYYMM leaves the day offset as it was. Other strings of six or more characters
     * use the previous offsets, and a parse failure is caught and printed. If year or month is
     * still 0, today's year is used, with the current month or, for LAST_MONTH_TYPE, the 0-based
     * Calendar month, which is the previous month's 1-based number.
     */
    private void parseTimeInData(String time) {
        try {
            if (!TextUtils.isEmpty(time)) {//解析数据中的时间
                if (time.matches("^\\d{8}")) {//时间是YYYYMMDD格式
                    mStartIndexOfYear = 0;
                    mStartIndexOfMonth = 4;
                    mStartIndexOfDay = 6;
                } else if (time.matches("^\\d{4}-\\d{2}-\\d{2}")) {//时间是YYYY-MM-DD格式
                    mStartIndexOfYear = 0;
                    mStartIndexOfMonth = 5;
                    mStartIndexOfDay = 8;
                } else if (time.matches("^\\d{6}")) {
                    mStartIndexOfYear = 0;
                    mStartIndexOfMonth = 4;
                }
                if (time.length() >= 6) {
                    String dataYearStr = time.substring(mStartIndexOfYear, mStartIndexOfYear + 4);
                    String dataMonthStr = time.substring(mStartIndexOfMonth, mStartIndexOfMonth + 2);
                    dataYear = Integer.parseInt(dataYearStr);
                    dataMonth = Integer.parseInt(dataMonthStr);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (dataYear == 0 || dataMonth == 0) {
            Calendar calendar = Calendar.getInstance();
            dataYear = calendar.get(Calendar.YEAR);
            dataMonth = mPeriodType == LAST_MONTH_TYPE ? calendar.get(Calendar.MONTH) : calendar.get(Calendar.MONTH) + 1;
        }
        daysOfMonth = getDaysOfMonth(dataYear, dataMonth);
    }

    /**
     * Walks the parsed month and records each Sunday. After the first match it jumps six days so
     * the loop's increment lands on the next Sunday: a Sunday on day 3 means day 10 is checked
     * next. It runs after setPeriodType and overwrites the label count that method set.
     */
    private void setSundays() {
        if (checkEmpty()) {
            return;
        }
        RealTimeData firstData = mDataList.get(0).getData().get(0);
        if (firstData == null || firstData.getTime() == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        if (!sundaysOfMonth.isEmpty()) {
            sundaysOfMonth.clear();
        }
        calendar.set(Calendar.YEAR, dataYear);
        calendar.set(Calendar.MONTH, dataMonth - 1);
        for (int day = 1; day <= daysOfMonth; day++) {
            calendar.set(Calendar.DATE, day);
            if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                sundaysOfMonth.add(day);
                day += 6;
            }
        }
        mDisplayXLabels = sundaysOfMonth.size();
    }

    /**
     * Hides the marker and forgets the selection, so the next touch reports its index even if it
     * is the same one as before.
     */
    public void clickOutside() {
        isShowWindow = false;
        currentPointIndex = -1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Empty data draws only the bare grid and leaves mPoints unchanged.
        if (checkEmpty()) {
            drawEmptyCoordinate(canvas);
            return;
        }
        drawCoordinate(canvas);
        drawTrendCurve(canvas);
        singlePointTouch(canvas);
    }

    @Override
    protected void onLayout(boolean isLayoutChanged, int left, int top, int right, int bottom) {
        super.onLayout(isLayoutChanged, left, top, right, bottom);
        // mWidth drives all horizontal positions; it is read after layout, so draws before the
        // first layout use 0.
        mWidth = getWidth();
        mDrawWidth = mWidth - getPaddingRight() - getPaddingLeft();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is taken from the spec whatever its mode; the height is exact when given, else
        // the chart height plus the top, bottom and label margins and the padding.
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int measuredHeight = heightMode == MeasureSpec.EXACTLY ? heightSize : (int)(mTendencyChartHeight + mChartMarginTop + mChartMarginBottom + mXTimeMarginTop) + getPaddingBottom() + getPaddingTop();

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * Only touch-down and touch-up/cancel are handled, so the marker jumps to where the finger
     * lands and does not follow a drag. Returning true keeps the later events of the gesture
     * coming to this view.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                moveXOfFirst = motionEvent.getX(0);
                moveYOfFirst = motionEvent.getY(0);
                isTouched = true;
                isShowWindow = true;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isTouched = false;
                // The final report uses the index and x that the last draw chose, with
                // isMovingMode false.
                notifyListener(currentPointLineX, currentPointIndex, false);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Order matters: clearLastData drops the old ranges; setPeriodType needs the new list to parse
     * the first time and set the point count; checkAndFixData needs that count to compute
     * mDisplayStart; setSundays needs the days of the month parsed earlier. The lists are kept as
     * given and may get entries added.
     */
    public void setDataAndDraw(int periodType, List<ChartLineData> dataList, List<Integer> colorInts, List<TendencyLineType> pointLineTypeList, List<Boolean> isSupportShadowList, List<Integer> dottedLineStartPoints,List<YAxisSide> yAxisSideList) {
        clearLastData();
        mDataList = dataList;
        mYLeftAxisUnit = null;
        mYRightAxisUnit = null;
        mPaintColorList = colorInts;
        mDottedLineStartPoints = dottedLineStartPoints;
        mPaintLineType = pointLineTypeList;
        mYAxisSides = yAxisSideList;
        mIsSupportShadow = isSupportShadowList;
        setPeriodType(periodType);
        if (checkAndFixData() && isShowSundayXLabel) {//仅显示周日标签,需要设置周日数组
            setSundays();
        }
        invalidate();
    }

    /**
     * Ignored unless 0 < labels <= points. It does not redraw, and the next setPeriodType with a
     * known type overrides both values.
     */
    public void setDisplayNumInXAxis(int displayPointsNum, int displayXLabels) {
        if (displayPointsNum >= displayXLabels && displayXLabels > 0) {
            mDisplayXLabels = displayXLabels;
            mDisplayPointsNum = displayPointsNum;
        }
    }

    /**
     * isMarkedLast turns on the two-circle mark on each series' last point in drawTrendCurve; it
     * applies from the next draw.
     */
    public void setDisplayParams(boolean isMarkedLast, String markedName, boolean cardThreeLineSwitch) {
        isMarkedLastData = isMarkedLast;
        mMarkedName = markedName;
    }

    public void setOnTouchedListener(OnTendencyChartTouchedListener onTouchedListener) {
        this.onTouchedListener = onTouchedListener;
    }

    /**
     * Stores the type even for empty data, but sets the point and label counts only when the first
     * series has a timed first point. Called alone, it does not recompute mDisplayStart or re-pad
     * the data. LAST_MONTH_TYPE gives every day of the parsed month a slot; YEAR_TYPE gives one
     * slot per point of the first series.
     */
    public void setPeriodType(int periodType) {
        mPeriodType = periodType;
        if (checkEmpty()) {
            return;
        }
        RealTimeData firstData = mDataList.get(0).getData().get(0);
        if (firstData == null || firstData.getTime() == null) {
            return;
        }
        parseTimeInData(firstData.getTime());

        switch (periodType) {
            case YESTERDAY_TYPE:
                isShowSundayXLabel = false;
                mDisplayPointsNum = 1;
                mDisplayXLabels = 1;
                break;
            case LAST_7_TYPE:
            case LAST_WEEK_TYPE:
                isShowSundayXLabel = false;
                mDisplayPointsNum = 7;
                mDisplayXLabels = 7;
                break;
            case LAST_MONTH_TYPE:
                isShowSundayXLabel = true;
                mDisplayPointsNum = daysOfMonth;
                mDisplayXLabels = sundaysOfMonth.size() > 0 ? sundaysOfMonth.size() : 1;
                break;
            case YEAR_TYPE:
                isShowSundayXLabel = false;
                mDisplayPointsNum = checkEmpty() ? 12 : mDataList.get(0).getData().size();
                mDisplayXLabels = 4;
                break;
            default:
                isShowSundayXLabel = false;
                break;
        }
    }

    /**
     * Clamps the touch x to the first and last point of the first series, then to the plot edges,
     * and picks the nearest index. It draws a dot in each series' colour at that index and a
     * vertical line at the last series' x. The listener is only told when the index changes, so
     * redraws at the same place report nothing.
     */
    protected void singlePointTouch(Canvas canvas) {
        if (!isShowWindow || EmptyUtils.isEmpty(mPoints) || EmptyUtils.isEmpty(mPoints.get(0))) {
            return;
        }
        if (moveXOfFirst<mPoints.get(0).get(0).x){
            moveXOfFirst=mPoints.get(0).get(0).x;
        }
        if (moveXOfFirst>mPoints.get(0).get(mPoints.get(0).size()-1).x){
            moveXOfFirst = mPoints.get(0).get(mPoints.get(0).size()-1).x;
        }
        float selectedX = moveXOfFirst < mChartMarginLeft ? mChartMarginLeft : moveXOfFirst;
        selectedX = selectedX > mWidth - mChartMarginRight ? mWidth - mChartMarginRight : selectedX;
        int selectedIndex = getIndexOfSelected(selectedX);//获取选择的节点下标

        for (int pointListIndex = 0; pointListIndex < mPoints.size(); pointListIndex++) {
            PointF selectedLinePointF = getSelectedPoint(selectedIndex, mPoints.get(pointListIndex));
            // mSelectedPaint is shared, so its colour is reset for every series before that
            // series' dot is drawn.
            mSelectedPaint.setColor(mPaintColorList.get(pointListIndex));
            canvas.drawCircle(selectedLinePointF.x, selectedLinePointF.y, mInSideRadius, mSelectedPaint);
            currentPointLineX = selectedLinePointF.x;
        }

        canvas.drawLine(currentPointLineX, mChartMarginTop, currentPointLineX, mChartMarginTop + mTendencyChartHeight, mAxisPaint);//绘制时间轴
        if (selectedIndex != currentPointIndex && selectedIndex != -1) {
            currentPointIndex = selectedIndex;
            notifyListener(currentPointLineX, currentPointIndex, true);
        }
    }

    /**
     * Receives all series, their colours, the marker x and the data index; isMovingMode is true
     * while the selection changes during draws and false when the finger lifts.
     */
    public interface OnTendencyChartTouchedListener {
        void onTendencyChartTouched(List<ChartLineData> dataList, List<Integer> colorList, float x, int realPointIndex, boolean isMovingMode);
    }
}
