/*
 * Offers two shared row composables with white "Set up Passkey" text and blue "Skip" text, both in
 * the strong medium style. Each is created once, so callers reuse the same instances.
 */
package com.fenrolix.android.prex.presentations.ui.nudge

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/**
 * Composable Singletons 캐시 클래스
 */
object ComposableSingletonsRegisterPassKeyNudge {

  /**
   * Takes its colour and style straight from PrexTheme on every composition, so theme changes
   * apply without rebuilding the lambda.
   */
  internal val `lambda-1`: @Composable RowScope.() -> Unit = {
    PrexText(
      "Set up Passkey",
      color = PrexTheme.color.white,
      style = PrexTheme.typeScale.textStrongM
    )
  }

  /**
   * fillMaxWidth with TextAlign.Center centres "Skip" across the row's whole width rather than
   * inside its own text bounds.
   */
  internal val `lambda-2`: @Composable RowScope.() -> Unit = {
    val modifier = Modifier.fillMaxWidth()
    val primaryBlue = PrexTheme.color.primaryBlue
    val textStrongM = PrexTheme.typeScale.textStrongM
    PrexText(
      "Skip",
      modifier = modifier,
      color = primaryBlue,
      textAlign = TextAlign.Center,
      style = textStrongM
    )
  }
}
