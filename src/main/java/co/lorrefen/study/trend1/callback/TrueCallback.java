package co.lorrefen.study.trend1.callback;

/**
 * Answer of a yes/no dialog: yes is true for the positive button and false for the negative one.
 */
public interface TrueCallback {
    void onOk(boolean yes);
}
