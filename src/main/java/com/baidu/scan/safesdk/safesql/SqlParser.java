/*
 * Turns SQL templates into parameterized statements. parse finds LIKE patterns with a regular
 * expression and finds the ?, :TABLE, :ORDER, :COL and :IN markers with a quote-aware scan, then
 * merges both into one list ordered by position. bind walks that list in step with the argument
 * array, replacing markers in the text and collecting the positional parameters. Identifier
 * filtering, also used by SqlBuilder, keeps letters, digits, underscore, dollar and characters
 * from the static whitelist loaded from SafeConfig when the class initializes.
 */
package com.baidu.scan.safesdk.safesql;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.baidu.scan.safesdk.SafeConfig;

import exceptions.SafeSqlException;

public class SqlParser {
    /**
     * Group 1 is the quoted literal after like; groups 2 and 3 hold the text before and after
     * :LIKE in single quotes, and groups 4 and 5 do the same in double quotes. The leading [^:]
     * consumes one character that is not a colon, so the match begins one character before like.
     */
    private static Pattern LIKE_PATTERN = Pattern.compile("[^:]like\\s+(\'([^\']*):LIKE([^\']*)\'|\"([^\"]*):LIKE([^\"]*)\")", Pattern.CASE_INSENSITIVE);
    private static Set<Character> reservedChars = null;
    static {
        String[] whitelist = SafeConfig.getSqlCharacterWhitelist();
        // Only the first character of each whitelist entry is kept; a null whitelist leaves the
        // set null, meaning no extra characters.
        if (whitelist != null) {
            reservedChars = new HashSet<>();
            for (String s : whitelist) {
                reservedChars.add(s.charAt(0));
            }
        }
    }

    /**
     * 处理表名和字段名，只能有字母数字和下滑线，美元号，和一些可配置的字符.
     *
     * @param identifier    输入的标识
     * @param reservedChars 允许保留的字符
     * @return 处理后的字符串
     */
    public static String filterIdentifier(String identifier, Set<Character> reservedChars) {
        if (identifier == null) {
            return null;
        }
        Set<Character> reserved = effectiveChars(reservedChars);
        StringBuilder buffer = new StringBuilder();
        int len = identifier.length();
        for (int i = 0; i < len; ++i) {
            char c = identifier.charAt(i);
            // Character.isLetterOrDigit accepts any Unicode letter or digit, not just ASCII ones.
            if (Character.isLetterOrDigit(c) || c == '_' || c == '$') {
                buffer.append(c);
            } else if (reserved != null && reserved.contains(c)) {
                buffer.append(c);
            }
        }
        return buffer.toString();
    }

    /**
     * Builds a parenthesized list of len question marks, e.g. 3 gives (?,?,?); for 0 the last
     * character is the opening parenthesis, so the result is ().
     */
    private static String placeholders(int len) {
        StringBuilder buffer = new StringBuilder();
        buffer.append('(');
        for (int i = 0; i < len; ++i) {
            buffer.append("?,");
        }
        if (buffer.charAt(buffer.length() - 1) == ',') {
            buffer.deleteCharAt(buffer.length() - 1);
        }
        buffer.append(')');
        return buffer.toString();
    }

    /**
     * 合并sql模版中的Token，并且按照token在sql中出现的顺序排列.
     */
    private static List<SqlToken> mergeTokens(List<SqlToken> tokensOfLike, List<SqlToken> tokensOfSymbol) {
        List<SqlToken> tokens = new ArrayList<>();
        int i = 0;
        int j = 0;
        while (i < tokensOfLike.size() &&
                j < tokensOfSymbol.size()) {
            SqlToken t1 = tokensOfLike.get(i);
            SqlToken t2 = tokensOfSymbol.get(j);
            // Both inputs are already in ascending start order because each is collected left to
            // right; on equal starts the symbol token goes first.
            if (t1.getStart() < t2.getStart()) {
                tokens.add(t1);
                ++i;
            } else {
                tokens.add(t2);
                ++j;
            }
        }

        while (i < tokensOfLike.size()) {
            tokens.add(tokensOfLike.get(i++));
        }

        while (j < tokensOfSymbol.size()) {
            tokens.add(tokensOfSymbol.get(j++));
        }

        return tokens;
    }

    private static Set<Character> effectiveChars(Set<Character> reservedChars) {
        // Null means the static whitelist alone, which may itself be null; otherwise a copy of the
        // given set is widened with the whitelist, leaving the caller's set untouched.
        if (reservedChars == null) {
            return SqlParser.reservedChars;
        }
        Set<Character> chars = new HashSet<>(reservedChars);
        Set<Character> allChars = SqlParser.reservedChars;
        if (allChars != null) {
            chars.addAll(allChars);
        }
        return chars;
    }

    /**
     * like关键字的特殊处理.<br>
     * like关键字后面的单引号中的内容，即使是早:Table， :Col， :in，:Order等，也要被作为普通的sql来处理。 <br>
     * 普通的findTokens函数不具备这种能力, 这个辅助方法用来
     * 找到所有的like关键字的内容.
     */
    private static List<SqlToken> findLikes(String sql) {
        List<SqlToken> tokens = new ArrayList<>();
        Matcher matcher = LIKE_PATTERN.matcher(sql);
        while (matcher.find()) {
            String prefix = matcher.group(2);
            if (prefix == null) {
                prefix = matcher.group(4);
            }
            String suffix = matcher.group(3);
            if (suffix == null) {
                suffix = matcher.group(5);
            }
            // Adding 1 to the start skips the non-colon character the pattern consumed, so the
            // token spans from like through the closing quote.
            tokens.add(new SqlToken("like", matcher.start() + 1, matcher.end(), prefix, suffix));
        }
        return tokens;
    }

    /**
     * 找到sql中的所有特殊token.
     */
    private static List<SqlToken> findTokens(String sql) {
        final char[] chars = sql.toCharArray();
        int sqlLen = chars.length;

        // 存储所有的token
        List<SqlToken> tokens = new ArrayList<>();

        // 单引号和双引号均可做字符串的引用符号，标志是奇数个，偶数个
        // 单引号和双引号后面的内容都认为是字符串中的内容，不是token中的内容
        boolean inSingleQuote = false;
        boolean indoubleQuote = false;
        // A quote character flips its flag and is not itself examined; while either flag is set,
        // markers are ignored, so markers inside string literals stay literal and quoted LIKE
        // patterns are left to findLikes.
        for (int i = 0; i < sqlLen; ++i) {
            // 如果是字符串内容，就跳过这部分内容
            if (chars[i] == '\'') {
                inSingleQuote = !inSingleQuote;
                continue;
            }
            if (chars[i] == '\"') {
                indoubleQuote = !indoubleQuote;
                continue;
            }
            if (inSingleQuote || indoubleQuote) {
                continue;
            }

            if (chars[i] == '?') {
                tokens.add(new SqlToken("?", i, i + 1));
                continue;
            }
            // Markers are matched case-sensitively in uppercase; the cheap check of the next
            // character comes before the substring comparison, and each length check keeps
            // substring within bounds. Advancing i by the marker length minus one lets the loop's
            // increment land just past it.
            if (chars[i] == ':') {
                // 跳过token剩余的字符，循环的++i会移到token之后
                if (i + 5 < sqlLen && chars[i + 1] == 'T'
                        && ":TABLE".equals(sql.substring(i, i + 6))) {
                    tokens.add(new SqlToken("table", i, i + 6));
                    i += 5;
                    continue;
                }
                if (i + 5 < sqlLen && chars[i + 1] == 'O'
                        && ":ORDER".equals(sql.substring(i, i + 6))) {
                    tokens.add(new SqlToken("order", i, i + 6));
                    i += 5;
                    continue;
                }
                if (i + 3 < sqlLen && chars[i + 1] == 'C'
                        && ":COL".equals(sql.substring(i, i + 4))) {
                    tokens.add(new SqlToken("col", i, i + 4));
                    i += 3;
                    continue;
                }
                if (i + 2 < sqlLen && chars[i + 1] == 'I'
                        && ":IN".equals(sql.substring(i, i + 3))) {
                    tokens.add(new SqlToken("in", i, i + 3));
                    i += 2;
                    continue;
                }
            }
        }
        return tokens;
    }

    /**
     * 解析sql, 将sql模版解析成token的数组.
     */
    protected static ParsedTemplate parse(String sqlTemplate) {

        // Null or empty input yields null, and bind then returns null too.
        if (sqlTemplate == null || sqlTemplate.isEmpty()) {
            return null;
        }

        List<SqlToken> tokensOfLike = findLikes(sqlTemplate);
        List<SqlToken> tokensOfSymbol = findTokens(sqlTemplate);
        List<SqlToken> tokens = mergeTokens(tokensOfLike, tokensOfSymbol);
        return new ParsedTemplate(sqlTemplate, tokens);
    }

    /**
     * 将token和参数对应，形成新的sql和参数列表.<br>
     * 对参数会进行一些安全和有效的判断.
     *
     * @return 返回的是参数化之后的sql和处理完之后的args数组
     */
    protected static ParsedSql bind(ParsedTemplate template, Object[] args)
            throws SafeSqlException {
        if (template == null || args == null) {
            return null;
        }

        int tokenCount = template.tokenCount();

        // Every token, including like, order, table and col, consumes exactly one argument, so the
        // template "select * from :TABLE where id = ?" needs two.
        if (tokenCount != args.length) {
            throw new SafeSqlException(String.format(
                    "the number of placeholders and args not match: %d, %d",
                    tokenCount, args.length));
        }

        List<Object> params = new ArrayList<>();
        StringBuilder newSql = new StringBuilder(template.getSql());

        // delta是替换后sql长度变化的累计值
        // 特意记下delta保证正确的token位置
        int delta = 0;
        // Each replacement shifts later offsets: :IN at offset 30 with two elements becomes (?,?),
        // so delta grows by 5 - 3 = 2 and the next token's stored start is read at start + 2.
        for (int i = 0; i < tokenCount; ++i) {
            SqlToken token = template.getToken(i);
            switch (token.getType()) {
                case "?":
                    // Plain placeholders pass their argument through unchanged, even null.
                    params.add(args[i]);
                    break;
                case "table":
                case "col":
                    if (args[i] == null) {
                        throw new SafeSqlException(token.getType()
                                + " cannot be null");
                    }
                    // The argument must be a String, and the name is filtered with the static
                    // whitelist only.
                    String name = filterIdentifier((String) args[i], null);
                    newSql.replace(token.getStart() + delta,
                            token.getEnd() + delta, name);
                    delta += (token.getStart() + name.length()) - token.getEnd();
                    break;
                case "in":
                    if (args[i] == null) {
                        throw new SafeSqlException(token.getType() + " args cannot be null");
                    }
                    int length = 0;
                    // A List contributes its elements as they are; anything else is cast to String
                    // and split on commas, so "1,2" adds the strings "1" and "2".
                    if (args[i] instanceof List) {
                        List<?> inElements = (List<?>) args[i];
                        params.addAll(inElements);
                        length = inElements.size();
                    } else {
                        String[] inElements = ((String) args[i]).split(",");
                        params.addAll(Arrays.asList(inElements));
                        length = inElements.length;
                    }
                    String inPlaceholders = placeholders(length);
                    newSql.replace(token.getStart() + delta,
                            token.getEnd() + delta, inPlaceholders);
                    delta += (token.getStart() + inPlaceholders.length()) - token.getEnd();
                    break;
                case "order":
                    // 除desc外一律按asc处理
                    String order = (args[i] != null && "desc".equals(((String) args[i]).toLowerCase()))
                            ? "desc"
                            : "asc";
                    newSql.replace(token.getStart() + delta,
                            token.getEnd() + delta, order);
                    delta += (token.getStart() + order.length()) - token.getEnd();
                    break;
                case "like":
                    // For the template like '%:LIKE%' and the argument abc, the prefix and suffix
                    // are both %, so the parameter becomes %abc% and the SQL becomes like ?. A
                    // null argument is formatted as the text null.
                    String newLike = String.format("%s%s%s", token.getPrefix(),
                            args[i], token.getSuffix());
                    // "like ?" means use positional parameter after like symbol.
                    String replacement = "like ?";
                    newSql.replace(token.getStart() + delta,
                            token.getEnd() + delta, replacement);
                    params.add(newLike);
                    delta += (token.getStart() + replacement.length()) - token.getEnd();
                    break;
                default:
                    break;
            }
        }
        // params can be longer than args, since each :IN expands to its element count.
        return new ParsedSql(newSql.toString(), params.toArray());
    }
}
