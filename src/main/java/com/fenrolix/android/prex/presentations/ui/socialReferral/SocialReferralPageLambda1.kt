package com.fenrolix.android.prex.presentations.ui.socialReferral

import androidx.compose.runtime.Composable

/**
 * Shows the same join campaign tooltip as JoinCampaignTooltipLambda1 does.
 */
internal val SocialReferralPageLambda1: @Composable () -> Unit = { JoinCampaignTooltip() }
