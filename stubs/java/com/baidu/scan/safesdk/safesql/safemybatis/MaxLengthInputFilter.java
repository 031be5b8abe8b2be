/*
 * Stand-in for the vendor safe-coding SDK's interceptor for the two-argument prepare (not served),
 * the name SafeSqlPluginInterceptor gives it: SafeSqlInterceptor's rewrite, registered for
 * prepare(Connection, Integer).
 */
package com.baidu.scan.safesdk.safesql.safemybatis;

import java.sql.Connection;

import org.apache.ibatis.executor.statement.StatementHandler;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Signature;

@Intercepts({@Signature(type = StatementHandler.class, method = "prepare", args = {Connection.class, Integer.class})})
public class MaxLengthInputFilter implements Interceptor {
    @Override
    public Object intercept(Invocation invocation) throws Throwable {
        return new SqlRewriter().rewriteInvocation(invocation);
    }
}
