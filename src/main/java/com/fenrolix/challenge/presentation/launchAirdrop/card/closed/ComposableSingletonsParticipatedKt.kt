package com.fenrolix.challenge.presentation.launchAirdrop.card.closed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/**
 * Holding the lambda in an object creates it once, so every use shares the same instance.
 */
object ComposableSingletonsParticipatedKt {
  // "View my position" label used as row content in the participated card
  internal val lambda1: @Composable RowScope.() -> Unit = {
    val textStrongS = PrexTheme.typeScale.textStrongS
    PrexText(
      text = "View my position",
      color = PrexTheme.color.neutral1,
      style = textStrongS
    )
  }
}
