/*
 * Declares MaskMode as a final class that has no fields or methods.
 */
package com.baidu.scan.safesdk.masking;

public final class MaskMode {
}
