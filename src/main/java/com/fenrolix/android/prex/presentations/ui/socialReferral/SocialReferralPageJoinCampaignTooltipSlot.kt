package com.fenrolix.android.prex.presentations.ui.socialReferral

import androidx.compose.runtime.Composable

/**
 * Shows the same join campaign tooltip as JoinCampaignTooltipSlot does.
 */
internal val SocialReferralPageJoinCampaignTooltipSlot: @Composable () -> Unit = { JoinCampaignTooltip() }
