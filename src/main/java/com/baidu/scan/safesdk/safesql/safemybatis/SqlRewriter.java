/*
 * Rewrites one MyBatis statement before it is prepared. SqlTokenizer marks the fragments to change
 * and rewriteSql replaces them. buildParameterMappings and mergeParameters then rebuild the
 * bindings to match, and StatementReflector writes the result back. A '?' inside {{ }} or [[ ]] is
 * swapped for the sanitized parameter value, a like with a quoted '?' becomes a concat call, and
 * in ? bound to a List grows to one placeholder per element. The fields carry one statement's
 * state between these steps, so rewriteSql must run before buildParameterMappings, which must run
 * before mergeParameters.
 */
package com.baidu.scan.safesdk.safesql.safemybatis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.baidu.scan.safesdk.safesql.SqlParser;
import org.apache.ibatis.executor.statement.RoutingStatementHandler;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.mapping.ParameterMapping;
import org.apache.ibatis.plugin.Invocation;

public class SqlRewriter {


    /**
     * Copy of the BoundSql mappings, made by rewriteSql and null until then.
     */
    private List<ParameterMapping> parameterMappings = null;
    // 为了保留下来因为order by name导致触发的移除parameterMapping的情况
    private List<ParameterMapping> removedMappings = new ArrayList<>();


    /**
     * Group 3 is the quoted text holding the '?'. Only all-lower or all-upper like matches, so a
     * mixed-case Like comes back from rewriteLike unchanged.
     */
    private static final Pattern LIKE_PATTERN = Pattern.compile("\\s*?(like|LIKE)\\s*?(\"|')(.*?\\?.*?)(\"|')");

    // 记录重写in语句后新增参数的值，key为对应的参数序号
    private Map<Integer, Map> inParamValues = new HashMap<>();
    /**
     * Values of the generated in_param names, filled by buildParameterMappings and added to the
     * parameters by mergeParameters.
     */
    private Map<String, Object> extraParams = new HashMap<>();


    /**
     * Returns the rewritten SQL, or an empty string when the parameter object isn't a Map or no
     * token was found; rewriteInvocation reads the empty string as no change.
     */
    public String rewriteSql(BoundSql boundSql){
        String originalSql = boundSql.getSql();

        Object parameterObject = boundSql.getParameterObject();
        if (!(parameterObject instanceof Map)){
            return "";
        }

        SqlTokenizer sqlTokenizer = new SqlTokenizer(originalSql);
        sqlTokenizer.tokenize();
        SqlToken[] tokens = sqlTokenizer.getTokens();

        // 用来记录ParameterMappings中参数在sql中出现的位置，以方便我们替换in语句
        parameterMappings = new ArrayList<>(boundSql.getParameterMappings());

        int copyBegin = 0;
        String result = "";
        int removedCount = 0;  // 替换order by会导致parameterMapping的记录偏移，用来记录

        for (int tokenIndex = 0; tokenIndex < tokens.length; tokenIndex++){
            result += originalSql.substring(copyBegin, tokens[tokenIndex].getIndex());

            // 提前记录了现在处理的token所在index，替换了token之后，copyBegin就要向右偏移token的长度
            int temp = tokens[tokenIndex].getIndex();

            // 根据每个token的类型分别进行处理
            switch (tokens[tokenIndex].getType()){
                case NAME:  // order by的{{}}都会进入这个case
                case ORDER:  // order by的[[]]都会进入这个case
                    // The '?' here is replaced by the literal value, so its mapping is queued for
                    // removal, and every later IN index must shift down by one.
                    String sqlPart = getLowerCaseParam(boundSql, tokens[tokenIndex].getMappingIndex(), parameterObject);
                    removedMappings.add(parameterMappings.get(tokens[tokenIndex].getMappingIndex()));

                    result += sanitizeValue(tokens[tokenIndex].getType(), sqlPart);
                    removedCount += 1;
                    break;
                case LIKE:
                    String likeStatement = tokens[tokenIndex].getText();
                    result += rewriteLike(likeStatement);
                    break;
                case IN:
                    // sql中有多少个问号，ParameterMappings中就有多少个元素
                    ParameterMapping mapping = parameterMappings.get(tokens[tokenIndex].getMappingIndex());
                    if (mapping != null) {
                        // 需要通过parameterMapping里面的参数名获取参数值，既然是in语句，参数值就是一个数组
                        String paramName = mapping.getProperty();
                        Map map = (Map) parameterObject;
                        Object param = map.get(paramName);
                        if (param instanceof List) {
                            List list = (List) param;
                            // Example: with mappings [col, ids], a {{?}} at index 0 followed by in
                            // ? at index 1 gives key 1 - 1 = 0, which is where ids sits once col
                            // is removed.
                            result += expandInClause(list, tokens[tokenIndex].getMappingIndex() - removedCount);
                            break;
                        }
                    }
                    // 既然是in语句，参数值就应该是数组，如果不是数组，则按照原语句处理
                    result += tokens[tokenIndex].getText();
                    break;
            }

            // Moves past the token's original text, so the next copy of untouched SQL starts after
            // it.
            copyBegin = temp + tokens[tokenIndex].getText().length();
        }
        // sql有变化时，拼接剩余部分；没有变化时返回空串
        if (!result.equals("")){
            result += originalSql.substring(copyBegin);
        }

        return result;
    }

    /**
     * NAME values go through SqlParser.filterIdentifier. ORDER values keep only desc or asc, and
     * anything else becomes asc, so 'desc; x' gives asc. Any other type yields an empty string.
     */
    public String sanitizeValue(SqlToken.TokenType tokenType, String data){
        switch (tokenType){
            case NAME:
                // order by中的变量名，数据库中字段名，按照字段名来处理
                data = SqlParser.filterIdentifier(data, null);
                break;
            case ORDER:
                // order by中的排序关键字，asc/desc
                if (!(data.equals("desc") || data.equals("asc"))){
                    data = "asc";
                }
                break;
            default:
                data = "";
        }
        return data;
    }

    /**
     * Looks the value up by the property of the mapping at mappingIndex in the BoundSql's own
     * list. Only a String is returned, lowercased; every other case gives an empty string, which
     * sanitizeValue turns into asc for ORDER.
     */
    public String getLowerCaseParam(BoundSql boundSql, int mappingIndex, Object parameterObject){
        List<ParameterMapping> parameterMappings = boundSql.getParameterMappings();
        String paramName = "";
        Object param = null;
        if (parameterMappings.size() > 0 && mappingIndex <= parameterMappings.size()){
            // 通过parameterMapping里面的参数名获取参数值
            paramName = parameterMappings.get(mappingIndex).getProperty();
            if (paramName.equals("")){
                return "";
            }
            param = ((Map) parameterObject).get(paramName);
            // 把传入的值换成小写，便于在sanitizeValue中比较
            if(param instanceof String){
                return ((String)param).toLowerCase();
            }
        }
        return "";
    }


    /**
     * A list [7, 8] at index 2 yields in (?, ?) and registers in_param_2_0 and in_param_2_1 under
     * key 2. An empty list gives in ().
     */
    public String expandInClause(List list, int mappingIndex) {
        int inParamCount = list.size();

        Map newParams = new HashMap();
        String inString = "";
        for (int i = 0; i < inParamCount; i++) {
            if(i != 0) {
                inString += ", ";
            }
            inString += "?";
            // Index and position are joined with a separator, so index 1 item 12 and
            // index 11 item 2 give distinct names.
            String paramName = "in_param_" + mappingIndex + "_" + i;
            newParams.put(paramName, list.get(i));
        }
        inParamValues.put(mappingIndex, newParams);
        return String.format("in (%s)", inString);
    }

    /**
     * Turns the quoted pattern into a concat so the '?' becomes a real placeholder: like '%?%'
     * gives like concat('%', ?, '%'). For like '%?' the split yields the single part '%', which
     * becomes the prefix, and the suffix stays empty.
     */
    public String rewriteLike(String likeStatement){
        Matcher matcher = LIKE_PATTERN.matcher(likeStatement);
        if (matcher.find()){
            String param = matcher.group(3);

            if (param != null && param.length()!= 0){
                String[] splitParams = param.split("\\?");
                String prefix = "";
                String postfix = "";
                if (splitParams.length == 2){
                    prefix = splitParams[0];
                    postfix = splitParams[1];
                } else if (splitParams.length == 1) {
                    prefix = splitParams[0];
                }
                likeStatement = String.format("like concat('%s', ?, '%s')", prefix, postfix);
            }
        }
        return likeStatement;
    }


    /**
     * Drops the mappings of the replaced {{ }} and [[ ]] placeholders, then walks the rest by
     * position. A position with expanded IN values gets one Object-typed mapping per generated
     * name, and those values go into extraParams.
     */
    public List<ParameterMapping> buildParameterMappings(MappedStatement mappedStatement){
        parameterMappings.removeAll(removedMappings);  // 删除已经对sql做了处理和parameter中的数据的参数映射

        List<ParameterMapping> newParameterMappings = new ArrayList<>();

        for (int i = 0; i < this.parameterMappings.size(); i++) {
            Map values = inParamValues.get(i);
            if (values != null){
                Iterator<String> iterator = values.keySet().iterator();
                while (iterator.hasNext()) {
                    String paramName = iterator.next();
                    newParameterMappings.add(
                            new ParameterMapping.Builder(mappedStatement.getConfiguration(), paramName, Object.class).build()
                    );
                    extraParams.put(paramName, values.get(paramName));
                }
            } else {
                newParameterMappings.add(parameterMappings.get(i));
            }
        }
        return newParameterMappings;
    }


    /**
     * Proceeds unchanged when the handler, its MappedStatement or a rewrite is missing. Otherwise
     * it writes the new SQL (held in oldSql), the mappings and the merged parameters into the
     * handler before proceeding.
     */
    public Object rewriteInvocation(Invocation invocation) throws Throwable {
        // 获取被拦截的StatementHandler
        RoutingStatementHandler target = (RoutingStatementHandler) invocation.getTarget();
        if (target == null){
            return invocation.proceed();
        }

        // 使用target中的信息，反射获取MappedStatement
        MappedStatement mappedStatement = StatementReflector.getMappedStatement(target);
        if (mappedStatement == null){
            return invocation.proceed();
        }

        BoundSql boundSql = target.getBoundSql();
        String oldSql = rewriteSql(boundSql);
        // sql没有发生变化直接返回
        if (oldSql.equals("")){
            return invocation.proceed();
        }

        List<ParameterMapping> old = buildParameterMappings(mappedStatement);
        Map mergedParams = mergeParameters(boundSql);

        StatementReflector.updateBoundSql(invocation, oldSql, old, mergedParams);

        return invocation.proceed();
    }


    /**
     * Copies the original map and then adds the generated IN values, so a generated name overrides
     * any existing key of the same name.
     */
    public Map mergeParameters(BoundSql boundSql){
        Map mergedParams = new HashMap();
        Map map = (Map) boundSql.getParameterObject();
        mergedParams.putAll(map);
        mergedParams.putAll(extraParams);

        return mergedParams;
    }
}
