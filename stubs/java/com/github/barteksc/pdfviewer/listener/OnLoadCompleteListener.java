// Stand-in for the PDF view library (its renderer is native and can't load under Robolectric): told the page count once a document has opened.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {

    void loadComplete(int nbPages);
}
