package com.fenrolix.library.fds.parts.badge

import androidx.annotation.DrawableRes

/**
 * The contents Badge knows how to lay out: text alone, or text with an icon before or after it.
 */
sealed class DefaultBadgeContents : BadgeContents {
  data class TextOnly(override val text: String) : DefaultBadgeContents() {
    override var iconRes: Int = 0
  }

  data class IconLeading(override val text: String, @DrawableRes val icon: Int) : DefaultBadgeContents() {
    override var iconRes: Int = icon
  }

  data class IconTrailing(override val text: String, @DrawableRes val icon: Int) : DefaultBadgeContents() {
    override var iconRes: Int = icon
  }
}
