/*
 * Pairs rewritten SQL text with the positional arguments bound to its question-mark placeholders.
 */
package com.baidu.scan.safesdk.safesql;

class ParsedSql
{
    private String sql;
    private Object[] args;

    ParsedSql(String sql, Object[] args) {
        this.sql = sql;
        this.args = args;
    }

    Object[] getArgs() {
        return this.args;
    }

    String getSql() {
        return this.sql;
    }
}
