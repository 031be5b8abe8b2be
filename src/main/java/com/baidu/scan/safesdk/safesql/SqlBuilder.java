/*
 * Accumulates SQL text in a buffer through chained append calls. Raw fragments go in as given,
 * table and column names pass through SqlParser.filterIdentifier, and sort directions are reduced
 * to asc or desc. The index lookups search the text built so far, and toString returns it.
 */
package com.baidu.scan.safesdk.safesql;

import java.util.HashSet;
import java.util.Set;

import exceptions.SafeSqlException;

public class SqlBuilder {
    private StringBuilder buffer = new StringBuilder();

    /**
     * Null is rejected; otherwise characters other than letters, digits, underscore, dollar and
     * the configured whitelist are dropped, e.g. "user;drop" becomes "userdrop".
     */
    private SqlBuilder appendIdentifier(String identifier) throws SafeSqlException {
        if (identifier == null) {
            throw new SafeSqlException("table and column cannot be null");
        }
        buffer.append(SqlParser.filterIdentifier(identifier, null));
        return this;
    }

    private SqlBuilder appendIdentifierChars(String identifier, char[] reservedChars)
            throws SafeSqlException {
        if (identifier == null) {
            throw new SafeSqlException("table and column cannot be null");
        }
        // A null or empty array adds nothing, so it falls back to the configured whitelist alone;
        // otherwise the given characters are combined with that whitelist.
        if (reservedChars == null || reservedChars.length == 0) {
            return appendIdentifier(identifier);
        }
        Set<Character> rc = new HashSet<>();
        for (char c : reservedChars) {
            rc.add(c);
        }
        buffer.append(SqlParser.filterIdentifier(identifier, rc));
        return this;
    }

    public SqlBuilder append(String sql) {
        if (sql == null) {
            throw new SafeSqlException("sql cannot be null");
        }
        buffer.append(sql);
        return this;
    }

    /**
     * 只保留字母数字，下划线、美元符号以及配置中允许的字符。
     */
    public SqlBuilder appendColumn(String column) throws SafeSqlException {
        return appendIdentifier(column);
    }

    /**
     * 增加reservedChars中允许列出的字符
     */
    public SqlBuilder appendColumnChars(String column, char[] reservedChars) throws SafeSqlException {
        return appendIdentifierChars(column, reservedChars);
    }

    /**
     * 只允许DESC和ASC
     */
    public SqlBuilder appendOrder(String order) {
        // Comparison is case-insensitive, and any other value, including null, appends asc.
        if ("desc".equals(order == null ? order : order.toLowerCase())) {
            buffer.append("desc");
        } else {
            buffer.append("asc");
        }
        return this;
    }

    /**
     * 只保留字母数字，下划线、美元符号以及配置中允许的字符。
     */
    public SqlBuilder appendTable(String table) throws SafeSqlException {
        return appendIdentifier(table);
    }

    /**
     * 增加reservedChars中允许列出的字符
     */
    public SqlBuilder appendTableChars(String table, char[] reservedChars) throws SafeSqlException {
        return appendIdentifierChars(table, reservedChars);
    }

    /**
     * Returns -1 when the string does not occur, as StringBuilder does.
     */
    public int indexOf(String str) {
        return buffer.indexOf(str);
    }

    public int indexOfFrom(String str, int start) {
        return buffer.indexOf(str, start);
    }

    public int lastIndexOf(String str) {
        return buffer.lastIndexOf(str);
    }

    public int lastIndexOfFrom(String str, int start) {
        return buffer.lastIndexOf(str, start);
    }

    @Override
    public String toString() {
        return buffer.toString();
    }
}
