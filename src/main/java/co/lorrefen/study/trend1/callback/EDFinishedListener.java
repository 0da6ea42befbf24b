package co.lorrefen.study.trend1.callback;

import java.io.File;

/**
 * Called when an encryption or decryption pass is done, with the file to use from then on.
 */
public interface EDFinishedListener {
    void onFinished(File file);
}
