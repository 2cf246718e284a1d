/*
 * Pairs a campaign title with its earning amount and a campaign type.
 */
package com.fenrolix.android.entities.earn.earnHistory

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class EarnsByCampaignVO(
    val title: String,
    val earning: PrexNumber,
    val type: CampaignType,
) {
    companion object {
        /**
         * A title string, separate from the CampaignType.Base enum entry.
         */
        val Base = "Base APR"
    }

    enum class CampaignType {
        FlipsterEarn,
        Base,
        VIP,
        VIPEarnPool,
        TradeEarnPool,
        Unknown,
    }
}
