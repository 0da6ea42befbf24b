/*
 * Enumerates extractor kinds; APP is the only entry.
 */
package vn.telvazo.ytbextractorytdl.ytbextractor

enum class ExtractorType {
    APP,
}
