/*
 * Chooses, when a StatementHandler is wrapped, which interceptor wraps it, by checking through
 * reflection whether a prepare method taking a Connection and an Integer exists.
 */
package com.baidu.scan.safesdk.safesql.safemybatis;

import java.sql.Connection;
import java.util.Properties;

import org.apache.ibatis.executor.statement.StatementHandler;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Plugin;

/**
 * 不同mybatis版本中StatementHandler的prepare签名不同：
 * prepare(Connection connection, Integer transactionTimeout)
 * prepare(Connection connection)
 * 所以在plugin中加入这个判断，使用不同的拦截器进行处理
 */
public class SafeSqlPluginInterceptor implements Interceptor {
    @Override
    public Object intercept(Invocation invocation) throws Throwable {
        return null;
    }

    @Override
    public Object plugin(Object o) {
        try {
            // Only whether this lookup succeeds matters; its result is discarded, and a missing
            // method shows up as NoSuchMethodException.
            StatementHandler.class.getDeclaredMethod("prepare", Connection.class, Integer.class);
        } catch (NoSuchMethodException e) {  // 没有两个参数的prepare，使用单参数版本的拦截器
            return Plugin.wrap(o, new SafeSqlInterceptor());
        }
        // Reached only when the two-argument prepare exists.
        return Plugin.wrap(o, new MaxLengthInputFilter());
    }

    @Override
    public void setProperties(Properties properties) {

    }
}
