package com.fenrolix.android.prex.presentations.ui.socialReferral

/**
 * HideJoinCampaignTooltip carries no data, so every reference to it is equal.
 */
public object ViewChange {
    public data object HideJoinCampaignTooltip
}
