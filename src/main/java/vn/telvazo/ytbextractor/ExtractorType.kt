/*
 * Enum with a single extractor kind, APP.
 */
package vn.telvazo.ytbextractor

enum class ExtractorType {
  APP
}
