/*
 * Keeps two button-content lambdas as shared instances, created once with the object, so callers
 * get the same lambda each time; each one draws a single fixed text-only label through the
 * ButtonScope it receives.
 */
package com.fenrolix.android.prex.presentations.ui.stake.hedge.bottomsheet

import androidx.compose.runtime.Composable

import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.TextOnlyContent

public object ComposableSingletonsStakeHedgeNudgeBottomSheet {
  internal val lambda1: @Composable (ButtonScope) -> Unit = { scope ->
    scope.TextOnlyContent(
      text = "Proceed hedging",
    )
  }
  internal val lambda2: @Composable (ButtonScope) -> Unit = { scope ->
    scope.TextOnlyContent(
      text = "Dismiss",
    )
  }
}
