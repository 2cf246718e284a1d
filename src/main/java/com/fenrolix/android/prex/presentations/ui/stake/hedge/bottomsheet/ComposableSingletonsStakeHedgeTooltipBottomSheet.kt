/*
 * Holds one shared lambda, created once, that only calls StakeHedgeTooltipBottomSheet with no
 * arguments.
 */
package com.fenrolix.android.prex.presentations.ui.stake.hedge.bottomsheet

import androidx.compose.runtime.Composable

public object ComposableSingletonsStakeHedgeTooltipBottomSheet {
  internal val lambda1: @Composable () -> Unit = { StakeHedgeTooltipBottomSheet() }
}
