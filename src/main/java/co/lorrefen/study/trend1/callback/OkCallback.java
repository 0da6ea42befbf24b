package co.lorrefen.study.trend1.callback;

/**
 * Called when the user confirms a dialog or when a step has finished.
 */
public interface OkCallback {
    void onOk();
}
