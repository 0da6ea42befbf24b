/*
 * Enumerates three client kinds: Android, web and iOS.
 */
package vn.telvazo.ytbextractor

enum class ClientType {
  ANDROID,
  WEB,
  IOS;
}
