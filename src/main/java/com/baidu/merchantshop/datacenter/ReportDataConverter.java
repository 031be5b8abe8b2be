/*
 * Converts data-center report responses into two shapes: flat maps from metric key to display
 * string, and maps from metric key to a ChartSeries of dated points. Every method is static and
 * keeps no state between calls. The chart methods walk per-date records and create each series the
 * first time its key appears, with chartType 1 and the data type and label looked up in
 * ReportMetrics, then append one ChartPoint per record. The details, refund and flow-info chart
 * methods then sort each series by date string, while productChartSeriesMap keeps input order;
 * LinkedHashMap keeps metric keys in first-insertion order for callers.
 */
package com.baidu.merchantshop.datacenter;

import com.baidu.merchantshop.datacenter.bean.ProductChartResponseBean;
import com.baidu.merchantshop.datacenter.bean.ProductResponseBean;
import com.baidu.merchantshop.datacenter.bean.RefundResponseBean;
import com.baidu.merchantshop.datacenter.bean.TransactionResponseBean;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.baidu.merchantshop.widget.chart.ChartPoint;
import com.baidu.merchantshop.widget.chart.ChartSeries;

/**
 * 报表数据转化器
 * 将各个接口返回的数据转化为指标值Map或图表数据Map
 */
public class ReportDataConverter {
    /**
     * Builds the product summary map; a null item simply leaves its key out, so the result holds
     * zero to three entries, in the order uv, pv, sold number, and is never null.
     */
    public static Map<String, String> productValueMap(ProductResponseBean.Item itemUv, ProductResponseBean.Item itemPv, ProductResponseBean.Item itemSoldNum) {
        // LinkedHashMap rather than HashMap so the caller iterates the metrics in the order they
        // are put below.
        LinkedHashMap<String, String> valueMap = new LinkedHashMap<String, String>();

        if (itemUv != null) {
            valueMap.put("product_uv", String.valueOf(itemUv.getValue()));
        }
        if (itemPv != null) {
            valueMap.put("product_pv", String.valueOf(itemPv.getValue()));
        }
        if (itemSoldNum != null) {
            valueMap.put("productSoldNum", String.valueOf(itemSoldNum.getValue()));
        }

        return valueMap;
    }

    /**
     * Builds up to three series keyed product_uv, product_pv and productSoldNum from three
     * independent lists. A series exists only when its list has at least one non-null item, so a
     * null or empty list just omits that key and the result is an empty map rather than null.
     * Points are not sorted here and keep the order of each input list.
     */
    public static Map<String, ChartSeries> productChartSeriesMap(List<ProductChartResponseBean.Item> uvChartInfoList, List<ProductChartResponseBean.Item> pvChartInfoList, List<ProductChartResponseBean.Item> soldChartInfoList) {
        Map<String, ChartSeries> chartSeriesMap = new LinkedHashMap<String, ChartSeries>();

        if (uvChartInfoList != null && uvChartInfoList.size() > 0) {
            for (ProductChartResponseBean.Item item : uvChartInfoList) {
                if (item != null) {
                    String dateString = item.getDate();

                    // Get-or-create: the first non-null item makes the series, and later items of
                    // the same list reuse it.
                    ChartSeries chartSeries = chartSeriesMap.get("product_uv");
                    if (chartSeries == null) {
                        chartSeries = new ChartSeries();
                        chartSeries.chartType = 1;
                        chartSeries.dataType = ReportMetrics.FIELD_TYPES.get("product_uv");
                        chartSeries.label = ReportMetrics.getLabel("product_uv");
                        chartSeriesMap.put("product_uv", chartSeries);
                    }

                    ChartPoint chartPoint = new ChartPoint();
                    double dateValue = 0;
                    try {
                        // Parse failure of any kind, including a null shopData, is swallowed and
                        // charts the point as 0; for example "12.5" gives 12.5 while "" or "n/a"
                        // gives 0.
                        dateValue = Double.parseDouble(item.getShopData()); // 当前指标的值
                    } catch (Exception e) {
                    }

                    chartPoint.setValue(dateValue);            // 横坐标对应的值
                    chartPoint.setDate(dateString);        // 日期
                    chartSeries.points.add(chartPoint);
                }
            }
        }

        if (pvChartInfoList != null && pvChartInfoList.size() > 0) {
            for (ProductChartResponseBean.Item item : pvChartInfoList) {
                if (item != null) {
                    String dateString = item.getDate();

                    // Same get-or-create as the uv block, but under the product_pv key, so the two
                    // lists never mix points.
                    ChartSeries chartSeries = chartSeriesMap.get("product_pv");
                    if (chartSeries == null) {
                        chartSeries = new ChartSeries();
                        chartSeries.chartType = 1;
                        chartSeries.dataType = ReportMetrics.FIELD_TYPES.get("product_pv");
                        chartSeries.label = ReportMetrics.getLabel("product_pv");
                        chartSeriesMap.put("product_pv", chartSeries);
                    }

                    ChartPoint chartPoint = new ChartPoint();
                    double dateValue = 0;
                    try {
                        dateValue = Double.parseDouble(item.getShopData()); // 当前指标的值
                    } catch (Exception e) {
                    }

                    chartPoint.setValue(dateValue);            // 横坐标对应的值
                    chartPoint.setDate(dateString);        // 日期
                    chartSeries.points.add(chartPoint);
                }
            }
        }

        if (soldChartInfoList != null && soldChartInfoList.size() > 0) {
            for (ProductChartResponseBean.Item item : soldChartInfoList) {
                if (item != null) {
                    String dateString = item.getDate();

                    // Same pattern again for the sold-number list under the productSoldNum key.
                    ChartSeries chartSeries = chartSeriesMap.get("productSoldNum");
                    if (chartSeries == null) {
                        chartSeries = new ChartSeries();
                        chartSeries.chartType = 1;
                        chartSeries.dataType = ReportMetrics.FIELD_TYPES.get("productSoldNum");
                        chartSeries.label = ReportMetrics.getLabel("productSoldNum");
                        chartSeriesMap.put("productSoldNum", chartSeries);
                    }

                    ChartPoint chartPoint = new ChartPoint();
                    double dateValue = 0;
                    try {
                        dateValue = Double.parseDouble(item.getShopData()); // 当前指标的值
                    } catch (Exception e) {
                    }

                    chartPoint.setValue(dateValue);            // 横坐标对应的值
                    chartPoint.setDate(dateString);        // 日期
                    chartSeries.points.add(chartPoint);
                }
            }
        }
        return chartSeriesMap;
    }

    /**
     * Unlike productChartSeriesMap, a null or empty array returns null, so callers must check for
     * null. Each array element is one row of column name to string value; every recognised column
     * of a row becomes one point in that column's series, dated by the row's date.
     */
    public static Map<String, ChartSeries> detailsChartSeriesMap(Map<String, String>[] details) {
        if (details == null || details.length == 0) {
            return null;
        }

        Map<String, ChartSeries> chartSeriesMap = new LinkedHashMap<String, ChartSeries>();

        String dateString;

        for (Map<String, String> detail : details) {
            if (detail == null) {
                continue;
            }
            // 时间
            if (detail.containsKey("date")) {
                dateString = detail.get("date");
            } else if (detail.containsKey("eventDay")) {
                dateString = detail.get("eventDay");
            } else {
                dateString = "";
            }

            for (Map.Entry<String, String> kv : detail.entrySet()) {
                // Date columns are metrics-free and are skipped here; this check ignores case, so
                // a key like "Date" is skipped too even though the lookup above did not use it as
                // the date.
                if ("date".equalsIgnoreCase(kv.getKey()) || "eventDay".equalsIgnoreCase(kv.getKey())) {
                    continue;
                }
                // Only keys that ReportMetrics.FIELD_LABELS knows become series; any other column
                // is dropped without notice.
                if (!ReportMetrics.FIELD_LABELS.containsKey(kv.getKey())) {
                    continue;
                }

                ChartSeries chartSeries = chartSeriesMap.get(kv.getKey());
                if (chartSeries == null) {
                    chartSeries = new ChartSeries();
                    chartSeries.chartType = 1;
                    chartSeries.dataType = ReportMetrics.FIELD_TYPES.get(kv.getKey());
                    chartSeries.label = ReportMetrics.getLabel(kv.getKey());
                    chartSeriesMap.put(kv.getKey(), chartSeries);
                }

                ChartPoint chartPoint = new ChartPoint();
                double dateValue = 0;
                try {
                    // When parsing fails the exception is printed and setValue is never called, so
                    // the point keeps whatever value a fresh ChartPoint has rather than an
                    // explicit 0.
                    dateValue = Double.parseDouble(kv.getValue()); // 当前指标的值
                    chartPoint.setValue(dateValue);            // 横坐标对应的值
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The date is set and the point added even after a failed parse, so each series
                // gets exactly one point per row that contains its key.
                chartPoint.setDate(dateString);        // 日期
                chartSeries.points.add(chartPoint);
            }
        }

        // 按照日期排序
        for (Map.Entry<String, ChartSeries> kv : chartSeriesMap.entrySet()) {
            ChartSeries chartSeries = kv.getValue();
            if (chartSeries != null) {
                // Dates are compared as plain strings, which is chronological only for
                // fixed-width, zero-padded formats such as yyyyMMdd; a null point or null date
                // compares equal to anything.
                Collections.sort(chartSeries.points, new Comparator<ChartPoint>() {
                    @Override
                    public int compare(ChartPoint chartPoint1, ChartPoint chartPoint2) {
                        if (chartPoint1 == null || chartPoint2 == null || chartPoint1.getDate() == null || chartPoint2.getDate() == null) {
                            return 0;
                        }

                        return chartPoint1.getDate().compareTo(chartPoint2.getDate());
                    }
                });
            }
        }

        return chartSeriesMap;
    }

    /**
     * Returns an empty map for null input, otherwise all ten refund metrics. Counts go through
     * String.valueOf, while amounts, rates and durations use "%.2f", which rounds to two decimals
     * (3.456 becomes "3.46") and takes its decimal separator from the default locale.
     */
    public static Map<String, String> refundValueMap(RefundResponseBean.RefundData refundData) {
        LinkedHashMap<String, String> valueMap = new LinkedHashMap<String, String>();
        if (refundData != null) {
            valueMap.put("refundCompleteNum", String.valueOf(refundData.getRefundCompleteNum()));
            valueMap.put("refundCompleteAmount", String.format("%.2f", refundData.getRefundCompleteAmount()));
            valueMap.put("returnNum", String.valueOf(refundData.getReturnNum()));
            valueMap.put("onlyRefundNum", String.valueOf(refundData.getOnlyRefundNum()));
            valueMap.put("refundCompletePerson", String.valueOf(refundData.getRefundCompletePerson()));
            valueMap.put("complaintApplyNum", String.valueOf(refundData.getComplaintApplyNum()));
            valueMap.put("qualityReasonRefundRate", String.format("%.2f", refundData.getQualityReasonRefundRate()));
            valueMap.put("businessDutyComplaintRate", String.format("%.2f", refundData.getBusinessDutyComplaintRate()));
            valueMap.put("returnCompleteDuration", String.format("%.2f", refundData.getReturnCompleteDuration()));
            valueMap.put("onlyRefundCompleteDuration", String.format("%.2f", refundData.getOnlyRefundCompleteDuration()));

        }
        return valueMap;
    }

    /**
     * Returns null for a null or empty list. Each non-null record adds one point to every field
     * listed in ReportMetrics.REFUND_COMPLETE_FIELDS, so all series end up with the same number of
     * points, one per non-null record, then each is sorted by date.
     */
    public static Map<String, ChartSeries> refundChartSeriesMap(List<RefundResponseBean.RefundData> refundDataList) {
        if (refundDataList == null || refundDataList.size() == 0) {
            return null;
        }

        Map<String, ChartSeries> chartSeriesMap = new LinkedHashMap<String, ChartSeries>();
        String dateString;
        for (RefundResponseBean.RefundData refundData : refundDataList) {
            if (refundData == null) {
                continue;
            }

            // The record's own date string tags every point taken from it; it is not parsed or
            // checked, so a null date is allowed and handled by the comparator below.
            dateString  = refundData.getDate();
            for (String fieldName : ReportMetrics.REFUND_COMPLETE_FIELDS) {
                ChartSeries chartSeries = chartSeriesMap.get(fieldName);
                if (chartSeries == null) {
                    chartSeries = new ChartSeries();
                    chartSeries.chartType = 1;
                    chartSeries.dataType = ReportMetrics.FIELD_TYPES.get(fieldName);
                    chartSeries.label = ReportMetrics.getLabel(fieldName);
                    chartSeriesMap.put(fieldName, chartSeries);
                }

                ChartPoint chartPoint = new ChartPoint();
                double value = 0;
                // Maps a field name to its getter, widening the numeric result to double; a name
                // in REFUND_COMPLETE_FIELDS that matches no case is charted as 0 on every date.
                switch (fieldName) {
                    case "refundCompleteNum":
                        value = refundData.getRefundCompleteNum();
                        break;
                    case "refundCompleteAmount":
                        value = refundData.getRefundCompleteAmount();
                        break;

                    case "returnNum":
                        value = refundData.getReturnNum();
                        break;
                    case "onlyRefundNum":
                        value = refundData.getOnlyRefundNum();
                        break;
                    case "refundCompletePerson":
                        value = refundData.getRefundCompletePerson();
                        break;
                    case "complaintApplyNum":
                        value = refundData.getComplaintApplyNum();
                        break;
                    case "qualityReasonRefundRate":
                        value = refundData.getQualityReasonRefundRate();
                        break;
                    case "businessDutyComplaintRate":
                        value = refundData.getBusinessDutyComplaintRate();
                        break;

                    case "returnCompleteDuration":
                        value = refundData.getReturnCompleteDuration();
                        break;

                    case "onlyRefundCompleteDuration":
                        value = refundData.getOnlyRefundCompleteDuration();
                        break;
                }
                chartPoint.setValue(value);
                chartPoint.setDate(dateString);
                chartSeries.points.add(chartPoint);
            }
        }

        // 按照日期排序
        for (Map.Entry<String, ChartSeries> kv : chartSeriesMap.entrySet()) {
            ChartSeries chartSeries = kv.getValue();
            if (chartSeries != null) {
                // Same string-based date ordering and null handling as in detailsChartSeriesMap.
                Collections.sort(chartSeries.points, new Comparator<ChartPoint>() {
                    @Override
                    public int compare(ChartPoint chartPoint1, ChartPoint chartPoint2) {
                        if (chartPoint1 == null || chartPoint2 == null || chartPoint1.getDate() == null || chartPoint2.getDate() == null) {
                            return 0;
                        }

                        return chartPoint1.getDate().compareTo(chartPoint2.getDate());
                    }
                });
            }
        }

        return chartSeriesMap;
    }

    /**
     * 交易流量信息Map
     * 包括订单UV、订单PV、客单价、下单买家数、下单订单数、成交订单数、成交买家数等指标
     */
    public static Map<String, String> flowInfoValueMap(TransactionResponseBean.GatherData gatherData, int type) {
        // type picks which flow to read: 1 uses getNatureFlowInfo, 2 uses getAdFlowInfo, and any
        // other value keeps getAllFlowInfo. If gatherData or the chosen flow is null, a new empty
        // map is returned instead of null.
        if (gatherData != null) {
            TransactionResponseBean.FlowInfo flowInfo = gatherData.getAllFlowInfo();
            if (type == 1) {
                flowInfo = gatherData.getNatureFlowInfo();
            } else if (type == 2) {
                flowInfo = gatherData.getAdFlowInfo();
            }

            if (flowInfo != null) {
                LinkedHashMap<String, String> valueMap = new LinkedHashMap<String, String>();
                valueMap.put("order_uv", String.valueOf(flowInfo.getUv()));
                valueMap.put("order_pv", String.valueOf(flowInfo.getPv()));
                // The price and amount fields are already strings and are put as the getter
                // returns them, with no formatting; a null from the getter becomes a null value
                // under its key.
                valueMap.put("avgOrderPrice", flowInfo.getAvgOrderPrice());

                valueMap.put("createOrderPerson", String.valueOf(flowInfo.getCreateOrderPerson()));
                valueMap.put("createOrderNum", String.valueOf(flowInfo.getCreateOrderNum()));
                valueMap.put("avgPersonPrice", flowInfo.getAvgPersonPrice());

                valueMap.put("dealedOrderPerson", String.valueOf(flowInfo.getDealedOrderPerson()));
                valueMap.put("dealedOrderNum", String.valueOf(flowInfo.getDealedOrderNum()));
                valueMap.put("dealedOrderAmount", flowInfo.getDealedOrderAmount());

                return valueMap;
            }
        }
        return new LinkedHashMap<String, String>();
    }

    /**
     * 订单相关的详情字段，包括：下单订单数、成交订单数、成交金额、成交买家数等
     */
    public static Map<String, ChartSeries> flowInfoChartSeriesMap(List<TransactionResponseBean.GatherData> gatherDataList, int type) {
        // Returns null for a null or empty list. For each record the flow is chosen by type
        // exactly as in flowInfoValueMap, and records whose chosen flow is null are skipped, so
        // the series hold points only for dates where that flow exists.
        if (gatherDataList == null || gatherDataList.size() == 0) {
            return null;
        }

        Map<String, ChartSeries> chartSeriesMap = new LinkedHashMap<String, ChartSeries>();
        String dateString;
        for (TransactionResponseBean.GatherData gatherData : gatherDataList) {
            if (gatherData == null) {
                continue;
            }

            dateString = gatherData.getDate();

            TransactionResponseBean.FlowInfo flowInfo = gatherData.getAllFlowInfo();
            if (type == 1) {
                flowInfo = gatherData.getNatureFlowInfo();
            } else if (type == 2) {
                flowInfo = gatherData.getAdFlowInfo();
            }

            if (flowInfo == null) {
                continue;
            }


            // One point per field in ReportMetrics.ORDER_DETAIL_FIELDS; series are created on the
            // first record with a usable flow, so if no record has one the result is an empty map,
            // not null.
            for (String fieldName : ReportMetrics.ORDER_DETAIL_FIELDS) {
                ChartSeries chartSeries = chartSeriesMap.get(fieldName);
                if (chartSeries == null) {
                    chartSeries = new ChartSeries();
                    chartSeries.chartType = 1;
                    chartSeries.dataType = ReportMetrics.FIELD_TYPES.get(fieldName);
                    chartSeries.label = ReportMetrics.getLabel(fieldName);
                    chartSeriesMap.put(fieldName, chartSeries);
                }

                ChartPoint chartPoint = new ChartPoint();
                double value = 0;
                switch (fieldName) {
                    case "order_uv":
                        value = flowInfo.getUv();
                        break;
                    case "order_pv":
                        value = flowInfo.getPv();
                        break;
                    case "avgOrderPrice":
                        try {
                            // String-typed metrics are parsed here, and any failure, including a
                            // null string, leaves the point at 0; for example "19.90" charts as
                            // 19.9.
                            value = Double.parseDouble(flowInfo.getAvgOrderPrice());
                        } catch (Exception e) {
                        }
                        break;

                    case "createOrderPerson":
                        value = flowInfo.getCreateOrderPerson();
                        break;
                    case "createOrderNum":
                        value = flowInfo.getCreateOrderNum();
                        break;
                    case "avgPersonPrice":
                        try {
                            value = Double.parseDouble(flowInfo.getAvgPersonPrice());
                        } catch (Exception e) {
                        }
                        break;
                    case "dealedOrderPerson":
                        value = flowInfo.getDealedOrderPerson();
                        break;
                    case "dealedOrderNum":
                        value = flowInfo.getDealedOrderNum();
                        break;
                    case "dealedOrderAmount":
                        try {
                            value = Double.parseDouble(flowInfo.getDealedOrderAmount());
                        } catch (Exception e) {

                        }
                        break;

                }
                // Cases that match no field name also reach here with value 0, so every listed
                // field still gets a point for this date.
                chartPoint.setValue(value);
                chartPoint.setDate(dateString);
                chartSeries.points.add(chartPoint);
            }
        }

        // 按照日期排序
        for (Map.Entry<String, ChartSeries> kv : chartSeriesMap.entrySet()) {
            ChartSeries chartSeries = kv.getValue();
            if (chartSeries != null) {
                // Sorting happens per series after all records are read, using the same string
                // date comparison as the other chart builders.
                Collections.sort(chartSeries.points, new Comparator<ChartPoint>() {
                    @Override
                    public int compare(ChartPoint chartPoint1, ChartPoint chartPoint2) {
                        if (chartPoint1 == null || chartPoint2 == null || chartPoint1.getDate() == null || chartPoint2.getDate() == null) {
                            return 0;
                        }

                        return chartPoint1.getDate().compareTo(chartPoint2.getDate());
                    }
                });
            }
        }

        // Keys stay in ORDER_DETAIL_FIELDS order because the LinkedHashMap records the first
        // record's iteration order.
        return chartSeriesMap;
    }

}
