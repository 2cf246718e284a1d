/*
 * Closed set of badge looks, passed to BadgeColors to choose each color.
 */
package com.fenrolix.library.fds.parts.badge

sealed class BadgeType {
  data object Outline: BadgeType()
  data object Tint: BadgeType()
}
