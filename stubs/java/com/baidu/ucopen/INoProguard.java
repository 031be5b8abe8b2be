package com.baidu.ucopen;

/**
 * Stand-in for the UC open SDK's keep marker: classes implementing it keep their member names.
 */
public interface INoProguard {
}
