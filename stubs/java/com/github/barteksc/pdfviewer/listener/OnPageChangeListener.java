// Stand-in for the PDF view library (its renderer is native and can't load under Robolectric): told the shown page (zero-based) and the page count.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {

    void onPageChanged(int page, int pageCount);
}
