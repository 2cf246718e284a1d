/*
 * Holds a badge's text and icon resource; Badge draws the icon only for leading or trailing
 * variants.
 */
package com.fenrolix.library.fds.parts.badge

interface BadgeContents {
  val text: String
  var iconRes: Int
}
