package vn.telvazo.ytbextractor

/**
 * A stream keyed by its format number; the same shape the older extractor hands out.
 */
typealias YtFile = vn.telvazo.ytbextractorold.YtFile
