/*
 * Stand-in for Luban (top.zibin:Luban, not served by any registry here): the compression callbacks,
 * all called on the main thread.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    /** Before compression starts. */
    void onStart();

    /** With the compressed file (or the source file itself when it is under the ignoreBy size). */
    void onSuccess(File file);

    void onError(Throwable e);
}
