/*
 * Supplies a reusable row-scoped composable that draws a "Set notifications" label in the theme's
 * textStrongM style and neutral1 colour, for use as a button's content.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.card.open

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

internal val setNotificationsButtonContent: @Composable RowScope.() -> Unit =
  {
    val textStrongM = PrexTheme.typeScale.textStrongM
    PrexText(
      text = "Set notifications",
      color = PrexTheme.color.neutral1,
      style = textStrongM,
    )
  }
