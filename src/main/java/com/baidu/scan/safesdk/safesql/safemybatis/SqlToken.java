/*
 * Plain holder for one fragment found by SqlTokenizer: its kind, its original text, its start
 * offset in the SQL, and the position of its '?' among the statement's parameter mappings.
 */
package com.baidu.scan.safesdk.safesql.safemybatis;

public class SqlToken {
    public enum TokenType {
        NAME, ORDER, LIKE, IN
    }
    private TokenType type;
    private String text;
    private int index;
    /**
     * Equals the number of placeholders counted before this fragment; for example, 2 for an in ?
     * that follows two earlier '?'.
     */
    private int mappingIndex;  // 把token和某个ParameterMapping对应起来

    public int getIndex() {
        return index;
    }

    public int getMappingIndex() {
        return mappingIndex;
    }

    public String getText() {
        return text;
    }

    public TokenType getType() {
        return type;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMappingIndex(int mappingIndex) {
        this.mappingIndex = mappingIndex;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(TokenType type) {
        this.type = type;
    }

    /**
     * Multi-line debug text listing all four fields.
     */
    @Override
    public String toString(){
        return String.format(
                "处理类型：%s\n关键SQL片段：%s\n关键片段在整个sql中的index：%d\n此片段在ParameterMapping中对应的序号：%d",
                this.type.toString(),
                this.text,
                this.index,
                this.mappingIndex);
    }

    public SqlToken(TokenType type, String text, int index, int mappingIndex) {
        this.type = type;
        this.text = text;
        this.index = index;
        this.mappingIndex = mappingIndex;
    }

    public SqlToken() {
    }
}
