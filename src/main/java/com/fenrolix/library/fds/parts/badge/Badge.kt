/*
 * Draws a 20 dp pill badge as a row of optional leading icon, text and optional trailing icon.
 * Container, border and content colors come from BadgeColors for the given BadgeType.
 */
package com.fenrolix.library.fds.parts.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.fenrolix.library.fds.foundation.click.singleClickable
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl
import com.fenrolix.library.fds.parts.icon.FDSIcon
import com.fenrolix.library.fds.parts.text.FDSText

@Composable
fun Badge(
  modifier: Modifier = Modifier,
  type: BadgeType,
  colors: BadgeColors,
  contents: BadgeContents,
  style: TextStyle = FdsThemeImpl.typeScale.textStrongXS,
  calculateLuminance: Boolean = true,
) {

  // Background and border come before padding, so both fill the whole pill while padding only
  // insets the children.
  Row(
    modifier = modifier
      .height(20.dp)
      .background(colors.containerColor(type), CircleShape)
      .border(1.dp, colors.borderColor(type), CircleShape)
      .singleClickable(enabled = false) { }
      .padding(horizontal = 8.dp),
    horizontalArrangement = Arrangement.spacedBy(2.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // Only the DefaultBadgeContents leading and trailing variants get an icon, smart-cast to read
    // iconRes; any other BadgeContents shows text alone.
    if (contents is DefaultBadgeContents.IconLeading) {
      // When calculateLuminance is false the leading icon gets Color.Unspecified instead of the
      // contents color; the trailing icon below is tinted either way.
      FDSIcon(
        modifier = Modifier.size(12.dp),
        iconRes = contents.iconRes,
        tint = if (calculateLuminance) colors.contentsColor(type) else Color.Unspecified,
      )
    }

    FDSText(
      text = contents.text,
      color = colors.contentsColor(type),
      style = style,
    )

    if (contents is DefaultBadgeContents.IconTrailing) {
      FDSIcon(
        modifier = Modifier.size(12.dp),
        iconRes = contents.iconRes,
        tint = colors.contentsColor(type),
      )
    }
  }
}
