/*
 * Names three client kinds, ANDROID, WEB and IOS, as enum values.
 */
package vn.telvazo.ytbextractorytdl.ytbextractor

enum class ClientType {
    ANDROID, WEB, IOS
}
