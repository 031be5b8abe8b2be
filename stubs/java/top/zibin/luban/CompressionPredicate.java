/*
 * Stand-in for the Luban library (see Luban): which pictures to compress.
 */
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
