package com.baidu.merchantshop.widget.chart;

import java.util.Map;

/**
 * Value formatting settings per data type, keyed by data type name.
 */
public class DataTypeInfo {
    /**
     * Null until set.
     */
    private Map<String, DataTypeConfig> dataTypeMap;

    public Map<String, DataTypeConfig> getDataTypeMap() {
        return dataTypeMap;
    }

    public void setDataTypeMap(Map<String, DataTypeConfig> dataTypeMap) {
        this.dataTypeMap = dataTypeMap;
    }

    /**
     * How one data type is shown: "DOUBLE" or an integer type, as a percentage or not, and with
     * how many decimals (null for the default).
     */
    public static class DataTypeConfig {
        public String valueType;
        /**
         * Boxed, so an absent setting is null rather than false or 0.
         */
        public Boolean percent;
        public Integer decimals;
    }
}
