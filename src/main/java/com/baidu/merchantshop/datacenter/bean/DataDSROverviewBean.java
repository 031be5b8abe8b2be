/*
 * Builds the DSR overview as three items, for product, service and logistics scores, each compared
 * against its last-period value. The constructor with isEmpty true fills "--" placeholders from
 * SERVICE_DSR_FIELDS instead. Otherwise setOverviewData is fed the server map. For each score,
 * calculateCompareValue gives the size of the change as text and isUp gives its direction, both
 * parsing the current and last values as doubles.
 */
package com.baidu.merchantshop.datacenter.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.datacenter.ReportMetrics;
import com.baidu.merchantshop.utils.FormatUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class DataDSROverviewBean implements INonProguard
{
    public static final String LAST_PRODUCT_DSR = "lastProductDsr";
    public static final String LAST_SERVICE_DSR = "lastServiceDsr";
    public static final String LAST_LOGISTICS_DSR = "lastLogisticsDsr";
    public static final String PRODUCT_DSR = "productDsr";
    public static final String SERVICE_DSR = "serviceDsr";
    public static final String LOGISTICS_DSR = "logisticsDsr";
    public String date;
    public boolean isEmpty;
    /**
     * Initialised before the constructor body runs, so setEmptyOverViewData can append to it.
     */
    public List<DataOverViewItem> overviewData = new ArrayList<>();

    public DataDSROverviewBean(boolean isEmpty) {
        this.isEmpty = isEmpty;
        if (isEmpty) {
            setEmptyOverViewData();
        }
    }

    public DataOverViewItem getItemData(int index) {
        if (index < overviewData.size()) {
            return overviewData.get(index);
        }
        return null;
    }

    public int getItemSize() {
        if (overviewData != null) {
            return overviewData.size();
        }
        return 0;
    }

    public void setEmptyOverViewData() {
        for (String filed : ReportMetrics.SERVICE_DSR_FIELDS) {
            DataOverViewItem item = new DataOverViewItem();
            item.propName = ReportMetrics.getLabel(filed);
            item.propValue = "--";
            overviewData.add(item);
        }
    }

    /**
     * Does nothing for a null or empty map. Otherwise it appends three items in product, service,
     * logistics order, even when a key is missing; a missing key leaves that item's propValue and
     * compareValue null and up at 0. Items are appended, so any earlier items stay.
     */
    public void setOverviewData(LinkedHashMap<String, String> total) {
        if (total == null || total.size() == 0)
            return;

        DataOverViewItem productDSR = new DataOverViewItem();
        productDSR.isDSR = true;
        productDSR.propName = ReportMetrics.getLabel(PRODUCT_DSR);

        if (total.containsKey(PRODUCT_DSR)) {
            productDSR.propValue = total.get(PRODUCT_DSR);
            productDSR.compareValue = calculateCompareValue(total.get(PRODUCT_DSR), total.get(LAST_PRODUCT_DSR));
            productDSR.up = isUp(total.get(PRODUCT_DSR), total.get(LAST_PRODUCT_DSR));
        }
        overviewData.add(productDSR);

        DataOverViewItem serviceDSR = new DataOverViewItem();
        serviceDSR.isDSR = true;
        serviceDSR.propName = ReportMetrics.getLabel(SERVICE_DSR);
        if (total.containsKey(SERVICE_DSR)) {
            serviceDSR.propValue = total.get(SERVICE_DSR);
            serviceDSR.compareValue = calculateCompareValue(total.get(SERVICE_DSR), total.get(LAST_SERVICE_DSR));
            serviceDSR.up = isUp(total.get(SERVICE_DSR), total.get(LAST_SERVICE_DSR));
        }

        overviewData.add(serviceDSR);


        DataOverViewItem logisticsDSR = new DataOverViewItem();
        logisticsDSR.isDSR = true;
        logisticsDSR.propName = ReportMetrics.getLabel(LOGISTICS_DSR);
        if (total.containsKey(LOGISTICS_DSR)) {
            logisticsDSR.propValue = total.get(LOGISTICS_DSR);
            logisticsDSR.compareValue = calculateCompareValue(total.get(LOGISTICS_DSR), total.get(LAST_LOGISTICS_DSR));
            logisticsDSR.up = isUp(total.get(LOGISTICS_DSR), total.get(LAST_LOGISTICS_DSR));
        }
        overviewData.add(logisticsDSR);

    }

    /**
     * Gives the size of the change without its sign, so "4.8" and "4.6" give about 0.2, rounded by
     * formatRounded. A missing or non-numeric value makes parseDouble throw, and the result is
     * then "--".
     */
    private String calculateCompareValue(String propValue, String lastPropValue) {
        try {
            double value = Double.parseDouble(propValue) - Double.parseDouble(lastPropValue);

            return FormatUtils.formatRounded(Math.abs(value));
        }catch (Exception e) {
            e.printStackTrace();
            return "--";
        }
    }

    /**
     * Returns Double.compare's result. It is positive when the current score is higher, so 4.8
     * against 4.6 gives a positive value. It is negative when the score is lower, and zero when
     * the values are equal or either fails to parse.
     */
    private int isUp(String propValue, String lastPropValue) {
        try {
            return Double.compare(Double.parseDouble(propValue), Double.parseDouble(lastPropValue));
        }catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
