/*
 * Stand-in for the Luban library (see Luban): the progress of one compression.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
