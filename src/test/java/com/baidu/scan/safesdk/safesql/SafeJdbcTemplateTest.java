package com.baidu.scan.safesdk.safesql;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.springframework.jdbc.core.ArgumentPreparedStatementSetter;
import org.springframework.jdbc.core.PreparedStatementCreator;
import org.springframework.jdbc.core.ResultSetExtractor;
import org.springframework.jdbc.core.SqlProvider;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The safe-coding SDK's JdbcTemplate (Spring JDBC, on an in-memory H2): the :COL, :TABLE, :IN,
 * :LIKE and :ORDER tokens of a template get their arguments as safe SQL, and an order that is not
 * "desc" sorts ascending.
 */
public class SafeJdbcTemplateTest {
    /**
     * Collects the first column of each row, in result order.
     */
    private static final ResultSetExtractor<List<String>> NAMES = rs -> {
        List<String> names = new ArrayList<>();
        while (rs.next()) {
            names.add(rs.getString(1));
        }
        return names;
    };

    @Test
    public void templateTokensBecomeSafeSql() {
        // DB_CLOSE_DELAY=-1 keeps the in-memory database after its connection closes; this data
        // source opens a new connection per call, and the table would vanish between statements.
        SafeJdbcTemplate jdbc = new SafeJdbcTemplate(new DriverManagerDataSource("jdbc:h2:mem:goods;DB_CLOSE_DELAY=-1"));
        jdbc.execute("create table goods(id int, name varchar(20))");
        jdbc.execute("insert into goods values (1, 'pen'), (2, 'pencil'), (3, 'paper'), (4, 'ink')");
        // Tokens take the setter's arguments in order: name, goods, the ids, pen, then the order.
        String template = "select :COL from :TABLE where id in :IN and name like '%:LIKE%' order by name :ORDER";

        // Ids 1, 2 and 4 with "pen" in the name leave pen and pencil; desc puts pencil first.
        assertEquals(Arrays.asList("pencil", "pen"), jdbc.safeQuery(new Template(template),
                new ArgumentPreparedStatementSetter(new Object[]{"name", "goods", Arrays.asList(1, 2, 4), "pen", "desc"}), NAMES));
        // Ids written as text match the same rows; an order that is not exactly desc sorts
        // ascending.
        assertEquals(Arrays.asList("pen", "pencil"), jdbc.safeQuery(new Template(template),
                new ArgumentPreparedStatementSetter(new Object[]{"name", "goods", "1,2,4", "pen", "desc; drop table goods"}), NAMES));
        // Still four rows, so nothing after desc was run.
        assertEquals(4, jdbc.queryForObject("select count(*) from goods", Integer.class).intValue());
    }

    /** A statement with its SQL in a field named sql, where the template rewrites it. */
    private static class Template implements PreparedStatementCreator, SqlProvider {
        /**
         * Left non-final, as it is rewritten before createPreparedStatement reads it.
         */
        private String sql;

        Template(String sql) {
            this.sql = sql;
        }

        @Override
        public PreparedStatement createPreparedStatement(Connection connection) throws SQLException {
            return connection.prepareStatement(sql);
        }

        @Override
        public String getSql() {
            return sql;
        }
    }
}
