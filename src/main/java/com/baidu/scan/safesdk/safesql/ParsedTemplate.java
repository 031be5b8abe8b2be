/*
 * Keeps the original SQL template together with its tokens, which SqlParser orders by start
 * offset; each token's list index is the index of the argument bound to it.
 */
package com.baidu.scan.safesdk.safesql;

import java.util.List;

class ParsedTemplate {
    private String sql;
    private List<SqlToken> tokens;

    ParsedTemplate(String sql, List<SqlToken> tokens) {
        this.sql = sql;
        this.tokens = tokens;
    }

    SqlToken getToken(int index) {
        return this.tokens.get(index);
    }

    List<SqlToken> getTokens() {
        return this.tokens;
    }

    String getSql() {
        return this.sql;
    }

    int tokenCount() {
        return this.tokens.size();
    }
}
