package co.lorrefen.study.trend1.callback;

import java.util.List;

/**
 * Hands on the items that belong to the row the user picked.
 */
public interface ListItemSelectionCallback<T> {
    void onSelection(List<T> items);
}
