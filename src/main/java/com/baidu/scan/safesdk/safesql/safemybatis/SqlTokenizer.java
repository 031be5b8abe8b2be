/*
 * Scans the SQL one character at a time, splitting it into words at separators outside quotes and
 * tracking single- and double-quote state. Each '?' is judged by the word just before it. An in ?,
 * {{ ? }} or [[ ? ]] outside quotes, and a like with a quoted '?', become SqlTokens. paramIndex
 * counts placeholders so each token knows its parameter mapping. tokenize must run first, since
 * getTokens returns null until then.
 */
package com.baidu.scan.safesdk.safesql.safemybatis;

import java.util.ArrayList;
import java.util.List;

public class SqlTokenizer {
    /**
     * 将sql语句分解成需要处理的Token，类型见SqlToken.TokenType
     * */
    private SqlToken[] tokens;
    private String sql;
    /**
     * Placeholders passed so far; used as the mapping index of each new token.
     */
    private int paramIndex = 0;
    private List<Character> charBuffer = new ArrayList<>();
    private int bufferLength = 0;
    /**
     * Last complete word and its start offset; the make*Token methods cut their fragment from
     * wordStart.
     */
    private String lastWord = "";
    private int wordStart = -1;

    public SqlTokenizer(String sql) {
        this.sql = sql;
    }

    /**
     * 将字符列表拼接成String,并清空列表
     */
    private String flushBuffer(List<Character> buffs) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < buffs.size(); i++){
            result = result.append(buffs.get(i));
        }
        buffs.clear();
        return result.toString();
    }

    public SqlToken[] getTokens() {
        return tokens;
    }

    /**
     * 提炼出sql语句中，所有需要转换和重组的部分
     */
    public void tokenize(){
        List<SqlToken> list = new ArrayList<>();

        // 单词之间的分隔符
        List<Character> separators = new ArrayList<>();
        separators.add(' ');
        separators.add('\n');
        separators.add('=');
        separators.add('?');
        separators.add('.');
        separators.add('(');
        separators.add(')');
        separators.add(',');

        boolean inDouble = false;
        boolean inSingle = false;

        int doubleQuoteStart = -1;
        int singleQuoteStart = -1;

        for (int i = 0; i < sql.length(); i++){
            char currChar = sql.charAt(i);

            // 没有在双引号或单引号内，才会记录缓冲区
            if (!inDouble && !inSingle){
                // A separator ends the buffered word, and the word's start is found by counting
                // back its length from this position.
                if (separators.contains(currChar) && bufferLength != 0){
                    lastWord = flushBuffer(charBuffer);
                    wordStart = i - lastWord.length();
                    bufferLength = 0;
                } else if (!separators.contains(currChar)) {
                    charBuffer.add(currChar);
                    bufferLength ++;
                }
            }

            // Quote state changes after the buffering step, so an opening quote is still buffered
            // into the current word and a closing quote is not.
            if (currChar == '"') {
                inDouble = !inDouble;
                if (inDouble){
                    doubleQuoteStart = i;
                } else {
                    doubleQuoteStart = -1;
                }
            } else if (currChar == '\''){
                inSingle = !inSingle;
                if (inSingle){
                    singleQuoteStart = i;
                } else {
                    singleQuoteStart = -1;
                }
            }

            if (currChar == '?'){
                if (!inDouble && ! inSingle){
                    // in ? 这样的片段作为一个token，之后会被展开成in (?, ?, ?)
                    if (lastWord.equalsIgnoreCase("in")){
                        // For a written-out list such as in (?, ?), the '?' between in and the
                        // first ')' are counted and added, here 2, and no token is made. The
                        // continue skips the single increment below. Setting i to j - 1 lets the
                        // loop's increment land on the ')'.
                        if (sql.substring(wordStart, i+1).contains("(")){ // 已经是in (...)的形式，跳过并计数其中的问号
                            for (int j = i; j < sql.length() - 1; j++){
                                if (sql.charAt(j) == ')'){
                                    int tempParamIndex = sql.substring(wordStart, j).split("\\?", -1).length - 1;
                                    paramIndex += tempParamIndex;
                                    i = j - 1;
                                    break;
                                }
                            }
                            continue;
                        } else {
                            list.add(makeInToken(i));
                        }
                    } else if (lastWord.equalsIgnoreCase("{{")){  // {{ 说明它很有可能是order语句里面的token片段
                        SqlToken token = makeNameToken(i);
                        if (token !=null){
                            list.add(token);
                        }
                    } else if (lastWord.equalsIgnoreCase("[[")){  // [[ 这个片段可能是order语句里的排序关键字
                        SqlToken token = makeOrderToken(i);
                        if (token != null){
                            list.add(token);
                        }
                    }
                    // 引号外的每个问号都对应一个ParameterMapping
                    paramIndex += 1;

                }
                else if (lastWord.equalsIgnoreCase("like")){ // like ? 类似这样的语句
                    SqlToken token = null;
                    // The fragment ends at the next double quote whenever the '?' is inside double
                    // quotes, and otherwise at the next single quote. The loop jumps over that
                    // closing quote, so the flag is cleared here instead.
                    if ((inDouble && inSingle && doubleQuoteStart < singleQuoteStart)|| inDouble) {
                        token = makeLikeToken('"', i);
                        inDouble = !inDouble;
                    } else {
                        token = makeLikeToken('\'', i);
                        inSingle = !inSingle;
                    }

                    if (token !=null){
                        list.add(token);
                        // Resumes after the closing quote: like '%?%' starting at 10 has length
                        // 10, so i becomes 19 and the loop goes on at 20.
                        i = token.getIndex() + token.getText().length() - 1;
                        paramIndex += 1;
                    }
                }
            }
        }

        tokens = list.toArray(new SqlToken[list.size()]);
    }


    /**
     * The fragment runs from the in word through the '?', such as in ?, which rewriteSql later
     * expands.
     */
    public SqlToken makeInToken(int index){
        String sqlFragment = sql.substring(wordStart, index+1);
        return new SqlToken(SqlToken.TokenType.IN, sqlFragment, wordStart, paramIndex);
    }

    /**
     * Returns the text from the like word through the matching quote. When no quote follows it
     * returns null, and nothing is added or counted.
     */
    public SqlToken makeLikeToken(char quoteChar, int index){
        String sqlFragment = "";
        int sqlFragmentStart = wordStart;

        int j = index;
        while (j < sql.length()){
            // 找到和之前对应的另外一个引号
            if (sql.charAt(j) == quoteChar){
                sqlFragment = sql.substring(sqlFragmentStart, j+1);
                return new SqlToken(SqlToken.TokenType.LIKE, sqlFragment, sqlFragmentStart, paramIndex);
            }
            j++;
        }
        return null;
    }


    /**
     * Searches from the '?' for the first }} and returns everything from {{ through }} as a NAME
     * token, or null when none follows.
     */
    public SqlToken makeNameToken(int index){
        String sqlFragment = "";
        int sqlFragmentStart = wordStart;

        int j = index;
        while (j < sql.length() - 1){
            // 找到和之前对应的 }}
            if (sql.charAt(j) == '}' && sql.charAt(j+1) == '}'){
                sqlFragment = sql.substring(sqlFragmentStart, j+2);
                return new SqlToken(SqlToken.TokenType.NAME, sqlFragment, sqlFragmentStart, paramIndex);
            }
            j++;
        }
        return null;

    }

    /**
     * Same search as makeNameToken, but ending at ]] and producing an ORDER token.
     */
    public SqlToken makeOrderToken(int index){
        String sqlFragment = "";
        int sqlFragmentStart = wordStart;

        int j = index;
        while (j < sql.length() - 1){
            // 找到和之前对应的 ]]
            if (sql.charAt(j) == ']' && sql.charAt(j+1) == ']'){
                sqlFragment = sql.substring(sqlFragmentStart, j + 2);
                return new SqlToken(SqlToken.TokenType.ORDER, sqlFragment, sqlFragmentStart, paramIndex);
            }
            j++;
        }
        return null;
    }
}
