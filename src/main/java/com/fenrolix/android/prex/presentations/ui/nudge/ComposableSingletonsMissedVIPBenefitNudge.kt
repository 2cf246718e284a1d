/*
 * Keeps a single reusable row composable that draws the "Learn more" label in the theme's neutral1
 * colour.
 */
package com.fenrolix.android.prex.presentations.ui.nudge

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/**
 * Composable Singletons 캐시 클래스
 */
object ComposableSingletonsMissedVIPBenefitNudge {

  /**
   * The RowScope receiver is never used inside; it only lets this lambda be passed where row
   * content is expected.
   */
  internal val `lambda-1`: @Composable RowScope.() -> Unit = {
    val textStrongM = PrexTheme.typeScale.textStrongM
    PrexText(
      "Learn more",
      color = PrexTheme.color.neutral1,
      style = textStrongM
    )
  }
}
