/*
 * Reads and writes private MyBatis fields through reflection. The static block resolves accessible
 * Field handles once. getDelegate and getMappedStatement read a RoutingStatementHandler's delegate
 * and its MappedStatement, and updateBoundSql writes new SQL, mappings and parameters back. Every
 * reflection error is swallowed, so an unresolved field stays null and the readers return null,
 * which SqlRewriter treats as leaving the statement unchanged.
 */
package com.baidu.scan.safesdk.safesql.safemybatis;

import java.lang.reflect.Field;
import java.util.List;

import org.apache.ibatis.executor.statement.BaseStatementHandler;
import org.apache.ibatis.executor.statement.PreparedStatementHandler;
import org.apache.ibatis.executor.statement.RoutingStatementHandler;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.mapping.ParameterMapping;
import org.apache.ibatis.plugin.Invocation;

public class StatementReflector {
    /**
     * Resolved once in the static block; any of them may be null if its lookup failed.
     */
    private static Field parameterObjectField;
    private static Field parameterHandlerField;
    private static Field boundSqlField;
    private static Field parameterMappingsField;
    private static Field boundParameterObjectField;
    private static Field mappedStatementField;
    private static Field delegateField;
    static {
        try {
            // DefaultParameterHandler在不同mybatis版本中所在的包不同，依次尝试
            try {
                parameterObjectField = Class.forName("org.apache.ibatis.executor.parameter.DefaultParameterHandler").getDeclaredField("parameterObject");
            } catch (NoSuchFieldException | ClassNotFoundException e) { }
            if (parameterObjectField == null) {
                parameterObjectField = Class.forName("org.apache.ibatis.scripting.defaults.DefaultParameterHandler")
                        .getDeclaredField("parameterObject");
            }

            // If the second lookup also fails, or any later lookup does, the outer catch ends the
            // block and every field not yet set stays null.
            parameterObjectField.setAccessible(true);
            parameterHandlerField = BaseStatementHandler.class.getDeclaredField("parameterHandler");
            parameterHandlerField.setAccessible(true);
            boundSqlField = BoundSql.class.getDeclaredField("sql");
            boundSqlField.setAccessible(true);
            parameterMappingsField = BoundSql.class.getDeclaredField("parameterMappings");
            parameterMappingsField.setAccessible(true);
            boundParameterObjectField = BoundSql.class.getDeclaredField("parameterObject");
            boundParameterObjectField.setAccessible(true);
            mappedStatementField = BaseStatementHandler.class.getDeclaredField("mappedStatement");
            mappedStatementField.setAccessible(true);
            delegateField = RoutingStatementHandler.class.getDeclaredField("delegate");
            delegateField.setAccessible(true);

        } catch (Exception ignored) {

        }
    }

    /**
     * Returns null when delegateField was never resolved or target is null.
     */
    public static PreparedStatementHandler getDelegate(RoutingStatementHandler target) {
        PreparedStatementHandler delegate = null;
        try {
            delegate = (PreparedStatementHandler) delegateField.get(target);
        } catch (IllegalAccessException | NullPointerException ignored) {
        }
        return delegate;
    }

    /**
     * Reads BaseStatementHandler's mappedStatement field from the delegate, and returns null when
     * either read fails.
     */
    public static MappedStatement getMappedStatement(RoutingStatementHandler target) {
        MappedStatement mappedStatement = null;
        PreparedStatementHandler delegate = getDelegate(target);
        if (delegate != null){
            try {
                mappedStatement = (MappedStatement) mappedStatementField.get(delegate);
            } catch (IllegalAccessException | NullPointerException ignored) {
            }
        }
        return mappedStatement;
    }

    /**
     * Each argument is written only when non-null. The merged map goes both to the delegate's
     * parameter handler and to the BoundSql, so both hold the same map. An exception stops the
     * remaining writes but keeps those already done.
     */
    public static void updateBoundSql(Invocation invocation, String oldSql, List<ParameterMapping> old, Object mergedParams) {
        // 通过反射把新的sql、参数映射和参数对象写回BoundSql和ParameterHandler
        RoutingStatementHandler target = (RoutingStatementHandler) invocation.getTarget();
        if (target == null){
            return;
        }
        BoundSql boundSql = target.getBoundSql();
        try {
            if (oldSql != null) {
                boundSqlField.set(boundSql, oldSql);
            }
            if (old != null) {
                parameterMappingsField.set(boundSql, old);
            }
            if (mergedParams != null) {
                PreparedStatementHandler delegate = getDelegate(target);
                parameterObjectField.set(parameterHandlerField.get(delegate), mergedParams);
                boundParameterObjectField.set(boundSql, mergedParams);
            }
        } catch (IllegalAccessException | NullPointerException ignored){
        }
    }
}
