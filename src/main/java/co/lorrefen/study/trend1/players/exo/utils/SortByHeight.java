/*
 * Sorting a list with this puts the lowest-height stream at index zero.
 */
package co.lorrefen.study.trend1.players.exo.utils;

import java.util.Comparator;

import co.lorrefen.study.trend1.players.exo.model.YTMedia;

/**
 * Orders streams by height, lowest first.
 */
public class SortByHeight implements Comparator<YTMedia> {
    @Override
    public int compare(YTMedia a, YTMedia b) {
        // Integer.compare cannot overflow the way a subtraction of heights can.
        return Integer.compare(a.getHeight(), b.getHeight());
    }
}
