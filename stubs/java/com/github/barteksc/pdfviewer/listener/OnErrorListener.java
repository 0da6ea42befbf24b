// Stand-in for the PDF view library (its renderer is native and can't load under Robolectric): told why a document could not be opened.
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {

    void onError(Throwable t);
}
