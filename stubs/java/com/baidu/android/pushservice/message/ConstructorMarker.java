/*
 * Stand-in for the synthetic class of the vendor push SDK's generated messages (not served): the
 * type their private constructors take so that their builders can reach them.
 */
package com.baidu.android.pushservice.message;

final class ConstructorMarker {
}
