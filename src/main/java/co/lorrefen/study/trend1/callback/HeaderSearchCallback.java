package co.lorrefen.study.trend1.callback;

/**
 * Receives every change of the header search text; "" when the search is closed.
 */
public interface HeaderSearchCallback {
    void onTextChanged(String text);
}
