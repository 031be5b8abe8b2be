/*
 * Holds string constants used as keys. The eight page keys share the "data_center_page_" prefix.
 * The date key uses "date_center_" and the chart key uses "data_chart_". The values are used
 * exactly as written.
 */
package com.baidu.merchantshop.datacenter;

public class DataCenterPageKeys
{
    public static final String pageFrom = "data_center_page_from";
    public static final String pageOrder = "data_center_page_order";
    public static final String pageGoods = "data_center_page_goods";
    public static final String pageExpress = "data_center_page_express";
    public static final String pageEvaluate = "data_center_page_evaluate";
    public static final String pageAfterSale = "data_center_page_after_sale";
    public static final String pageDsr = "data_center_page_dsr";
    public static final String pagePosition = "data_center_page_position";

    public static final String dateCenterDate = "date_center_date";
    public static final String chartPropData = "data_chart_prop_data";
}
