/*
 * Background, border and content brushes for the three claim looks: claimed, not claimed yet and
 * cannot claim. @Stable tells Compose it may skip recomposition when an equal style is passed in.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.card

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Brush

@Stable
data class ClaimItemStyle(
  val claimedBackgroundBrush: Brush,
  val claimedBorderBrush: Brush,
  val claimedContentBrush: Brush,
  val notClaimedYetBackgroundBrush: Brush,
  val notClaimedYetBorderBrush: Brush,
  val notClaimedYetContentBrush: Brush,
  val cannotClaimBackgroundBrush: Brush,
  val cannotClaimBorderBrush: Brush,
  val cannotClaimContentBrush: Brush,
)
