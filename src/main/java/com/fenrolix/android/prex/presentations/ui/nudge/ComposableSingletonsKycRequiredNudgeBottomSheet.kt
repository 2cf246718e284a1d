/*
 * Holds one shared row composable that draws the white "Verify now" label in the strong medium
 * type style.
 */
package com.fenrolix.android.prex.presentations.ui.nudge

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/**
 * Composable Singletons 캐시 클래스
 */
object ComposableSingletonsKycRequiredNudgeBottomSheet {

  /**
   * Built once at object initialisation, so every caller reuses this same lambda instance; it must
   * be invoked with a RowScope receiver.
   */
  internal val `lambda-1`: @Composable RowScope.() -> Unit = {
    PrexText(
      "Verify now",
      color = PrexTheme.color.white,
      style = PrexTheme.typeScale.textStrongM
    )
  }
}
