// Stand-in for the PDF view library (its renderer is native and can't load under Robolectric): the scroll handle type; the app passes none.
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
}
