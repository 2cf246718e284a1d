package com.fenrolix.android.prex.presentations.ui.socialReferral

/**
 * HideJoinCampaignTooltip carries no data, so every reference to it is equal. CampaignNameSet
 * carries the campaign name that initialize was called with.
 */
public object ViewChange {
    public data object HideJoinCampaignTooltip
    public data class CampaignNameSet(val campaignName: String)
}
