/*
 * Hooks MyBatis StatementHandler.prepare(Connection) and hands each call to a fresh SqlRewriter,
 * which rewrites the bound SQL and its parameters before the statement is prepared.
 */
package com.baidu.scan.safesdk.safesql.safemybatis;

import java.sql.Connection;
import java.util.Properties;

import org.apache.ibatis.executor.statement.StatementHandler;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Signature;

@Intercepts({@Signature(type = StatementHandler.class, method = "prepare", args = {Connection.class})})
public class SafeSqlInterceptor implements Interceptor {
    @Override
    public Object intercept(Invocation invocation) throws Throwable {
        // A new SqlRewriter per call keeps its per-statement fields from carrying over between
        // statements.
        return new SqlRewriter().rewriteInvocation(invocation);
    }

    @Override
    public Object plugin(Object o) {
        return null;
    }

    @Override
    public void setProperties(Properties properties) {

    }
}
