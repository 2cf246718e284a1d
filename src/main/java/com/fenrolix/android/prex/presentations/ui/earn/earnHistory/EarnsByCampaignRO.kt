/*
 * Holds one campaign's earning for display, as a title, a preformatted earning text and a campaign
 * type.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnHistory

data class EarnsByCampaignRO(val title: String, val earning: String, val type: CampaignType) {
	enum class CampaignType { FlipsterEarn, Base, VIP, VIPEarnPool, TradeEarnPool, Unknown }
}
