/*
 * Checks that SafeSqlPluginInterceptor, added to a MyBatis Configuration over an in-memory H2
 * database, expands a list bound to "in #{ids}". The test builds the configuration and registers
 * the interceptor and the Goods mapper. It opens one session and creates the table through that
 * session's connection. It then runs three mapper methods that pass the list in different
 * parameter shapes and compares the sorted names returned.
 */
package com.baidu.scan.safesdk.safesql.safemybatis;

import static org.junit.Assert.assertEquals;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.datasource.unpooled.UnpooledDataSource;
import org.apache.ibatis.mapping.Environment;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.apache.ibatis.transaction.jdbc.JdbcTransactionFactory;
import org.junit.Test;

import java.sql.Statement;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The safe-coding SDK's MyBatis plug-in, registered as a MyBatis interceptor: a list bound to
 * "in #{...}" is expanded to one placeholder per element.
 */
public class SafeSqlPluginInterceptorTest {
    public interface Goods {
        @Select("select name from goods where id in #{ids} order by name")
        List<String> names(@Param("ids") List<Integer> ids);

        @Select("select name from goods where id in #{ids} order by name")
        List<String> byMap(Map<String, Object> params);

        @Select("select name from goods where id in (#{a}, #{b}) and id in #{ids} order by name")
        List<String> inBoth(@Param("a") int a, @Param("b") int b, @Param("ids") List<Integer> ids);
    }

    @Test
    public void listBoundToInIsExpanded() throws Exception {
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive while unpooled connections close,
        // so the table stays for every query.
        UnpooledDataSource dataSource = new UnpooledDataSource("org.h2.Driver", "jdbc:h2:mem:mybatis;DB_CLOSE_DELAY=-1", null, null);
        Configuration configuration = new Configuration(new Environment("test", new JdbcTransactionFactory(), dataSource));
        // The interceptor is added before the mapper and before the session factory is built, so
        // every statement of the session passes through it.
        configuration.addInterceptor(new SafeSqlPluginInterceptor());
        configuration.addMapper(Goods.class);
        try (SqlSession session = new SqlSessionFactoryBuilder().build(configuration).openSession()) {
            try (Statement statement = session.getConnection().createStatement()) {
                // Both statements go in one execute on the session's own connection; H2 accepts
                // them separated by a semicolon.
                statement.execute("create table goods(id int, name varchar(20));"
                        + "insert into goods values (1, 'pen'), (2, 'pencil'), (3, 'paper')");
            }
            // Ids 1 and 3 select pen and paper, returned in name order.
            assertEquals(Arrays.asList("paper", "pen"), session.getMapper(Goods.class).names(Arrays.asList(1, 3)));
            // also for a plain Map parameter (not a HashMap), and for a list after a written-out
            // "in (?, ?)", which binds its own values
            Goods goods = session.getMapper(Goods.class);
            assertEquals(Arrays.asList("paper", "pen"), goods.byMap(Map.of("ids", Arrays.asList(1, 3))));
            // Only id 3 is in both (1, 3) and the list, so paper alone comes back; a or b bound
            // out of place would change the result.
            assertEquals(Arrays.asList("paper"), goods.inBoth(1, 3, Arrays.asList(3)));
        }
    }
}
