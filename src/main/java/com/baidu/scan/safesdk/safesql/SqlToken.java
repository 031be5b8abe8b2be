/*
 * Records one marker found in a SQL template: its kind, its character span and, for LIKE patterns
 * only, the literal text around :LIKE.
 */
package com.baidu.scan.safesdk.safesql;

/**
 * Sql语句中的参数，可以是?，或者是:TABLE，:COL，:IN，:ORDER，:LIKE
 */
class SqlToken {
    private String type;
    private int start;
    /**
     * Exclusive, so a ? at offset 7 spans 7 to 8, and end minus start is the marker's length.
     */
    private int end;
    /**
     * 只有like才有prefix和suffix.
     */
    private String prefix;
    private String suffix;

    SqlToken(String type, int start, int end) {
        this.type = type;
        this.start = start;
        this.end = end;
    }

    /**
     * sql中token的结束位置，从0开始.
     */
    int getEnd() {
        return end;
    }

    String getType() {
        return type;
    }

    String getPrefix() {
        return prefix;
    }

    /**
     * sql中token的起始位置， 从0开始.
     */
    int getStart() {
        return start;
    }

    String getSuffix() {
        return suffix;
    }

    SqlToken(String type, int start, int end, String prefix, String suffix) {
        this(type, start, end);
        this.prefix = prefix;
        this.suffix = suffix;
    }
}
