/*
 * Renders the onboarding sheet heading, turning a step index into fixed title text shown in the
 * theme's strong title style.
 */
package com.fenrolix.order.presentation.onboarding.v1

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

@Composable
fun Title(modifier: Modifier = Modifier, mode: Int) {
  // Unlimited maxLines lets long titles wrap rather than truncate.
  PrexText(
    modifier = modifier,
    text = mode.onboardingSheetTitle(),
    color = PrexTheme.fdsColor.contentDefaultLevel4,
    style = PrexTheme.typeScale.titleStrongM,
    maxLines = Int.MAX_VALUE,
  )
}

// Sheet title for the given onboarding step index.
fun Int.onboardingSheetTitle(): String = when (this) {
  // Only indices 0 through 5 have titles; 6 or -1 yields an empty string.
  0 -> "Select your trading mode"

  1 -> "Select your order type"

  2 -> "Select your order input method"

  3 -> "Select leverage"

  4 -> "Set Stop Loss & manage risk"

  5 -> "Adjust leverage"

  else -> ""
}
