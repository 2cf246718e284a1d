/*
 * Wraps JoinCampaignTooltip in a no-argument composable lambda, so it can be passed as content.
 */
package com.fenrolix.android.prex.presentations.ui.socialReferral

import androidx.compose.runtime.Composable

internal val JoinCampaignTooltipSlot: @Composable () -> Unit = { JoinCampaignTooltip() }
