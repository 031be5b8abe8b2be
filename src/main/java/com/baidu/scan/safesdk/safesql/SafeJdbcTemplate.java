/*
 * Extends Spring's JdbcTemplate with query and update variants that rewrite the statement through
 * SqlParser before it runs. Each variant reads the SQL from a creator that is a SqlProvider, and
 * reads the arguments from the setter's private args field by reflection. It parses and binds
 * them, writes the new SQL and argument array back into those same objects, and then delegates to
 * the inherited query or update. When the creator is not a SqlProvider, the arguments cannot be
 * read, or the template is empty, the statement runs unchanged.
 */
package com.baidu.scan.safesdk.safesql;

import java.lang.reflect.Field;
import java.util.logging.Logger;

import javax.sql.DataSource;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.PreparedStatementCreator;
import org.springframework.jdbc.core.PreparedStatementSetter;
import org.springframework.jdbc.core.ResultSetExtractor;
import org.springframework.jdbc.core.SqlProvider;

import exceptions.SafeSqlException;

public class SafeJdbcTemplate extends JdbcTemplate {
    private static Logger logger = Logger.getLogger(SafeJdbcTemplate.class.getName());

    public SafeJdbcTemplate() {}

    public SafeJdbcTemplate(DataSource dataSource) {
        super(dataSource);
    }

    public SafeJdbcTemplate(DataSource dataSource, boolean lazyInit) {
        super(dataSource, lazyInit);
    }

    /**
     * Looks up the field named args declared on the setter's runtime class itself, since
     * getDeclaredField ignores superclasses; any failure, such as the field not existing, is
     * logged and yields null, which makes the callers skip rewriting.
     */
    private Object[] getArgs(PreparedStatementSetter setter) {
        try {
            Field field = setter.getClass().getDeclaredField("args");
            field.setAccessible(true);
            Object[] args = (Object[]) field.get(setter);

            return args;
        } catch (Exception e) {
            logger.info("get args failed " + e);
        }
        return null;
    }

    private void setArgs(PreparedStatementSetter setter, Object[] args) throws Exception {
        Field field = setter.getClass().getDeclaredField("args");
        field.setAccessible(true);
        field.set(setter, args);
    }

    /**
     * Overwrites the creator's own declared sql field so the inherited query executes the
     * rewritten text; failures propagate to the caller.
     */
    private void setSql(PreparedStatementCreator creator, String sql) throws Exception {
        Field field = creator.getClass().getDeclaredField("sql");
        field.setAccessible(true);
        field.set(creator, sql);
    }

    public <T> T safeQuery(PreparedStatementCreator psc,
                                PreparedStatementSetter pss, ResultSetExtractor<T> rse)
                                throws DataAccessException, SafeSqlException {
        if (psc instanceof SqlProvider) {
            String sqlTemplate = ((SqlProvider) psc).getSql();
            Object[] args = getArgs(pss);

            if (args != null) {
                ParsedTemplate template = SqlParser.parse(sqlTemplate);
                // A SafeSqlException from bind, such as an argument count that differs from the
                // token count, is not caught here and escapes before any query runs.
                ParsedSql parsedSql = SqlParser.bind(template, args);
                if (parsedSql != null) {
                    try {
                        // The objects passed in are modified in place, so a caller reusing them
                        // later sees the rewritten SQL and arguments.
                        setSql(psc, parsedSql.getSql());
                        setArgs(pss, parsedSql.getArgs());
                    } catch (Exception e) {
                        logger.info("update sql or args failed");
                    }
                }
            }
        }

        return super.query(psc, pss, rse);
    }

    protected int safeUpdate(PreparedStatementCreator psc, PreparedStatementSetter pss)
            throws DataAccessException, SafeSqlException {
        if (psc instanceof SqlProvider) {
            String sqlTemplate = ((SqlProvider) psc).getSql();
            Object[] args = getArgs(pss);

            if (args != null) {
                ParsedTemplate template = SqlParser.parse(sqlTemplate);
                ParsedSql parsedSql = SqlParser.bind(template, args);

                if (parsedSql != null) {
                    try {
                        setSql(psc, parsedSql.getSql());
                        setArgs(pss, parsedSql.getArgs());
                    } catch (Exception e) {
                        logger.info("update sql or args failed");
                    }
                }
            }
        }

        return super.update(psc, pss);
    }
}
