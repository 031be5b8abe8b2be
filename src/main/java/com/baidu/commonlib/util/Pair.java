package com.baidu.commonlib.util;

/**
 * Two values held together, such as a title and its id.
 */
public class Pair<F, S> {
    /**
     * The pair cannot be reassigned after construction, though the objects it holds may change.
     */
    public final F first;
    public final S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }
}
