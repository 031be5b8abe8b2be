package com.baidu.commonlib;

/**
 * Marker for classes whose members are read by name (JSON beans and the like) and so must keep
 * their names.
 */
public interface INonProguard {
}
