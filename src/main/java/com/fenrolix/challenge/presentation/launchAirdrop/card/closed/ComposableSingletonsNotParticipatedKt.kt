package com.fenrolix.challenge.presentation.launchAirdrop.card.closed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/**
 * Holding the lambda in an object creates it once, so every use shares the same instance.
 */
object ComposableSingletonsNotParticipatedKt {
  // "Learn more" label used as row content in the not-participated card
  internal val lambda1: @Composable RowScope.() -> Unit = {
    val textStrongS = PrexTheme.typeScale.textStrongS
    PrexText(
      text = "Learn more",
      color = PrexTheme.color.neutral2,
      style = textStrongS
    )
  }
}
