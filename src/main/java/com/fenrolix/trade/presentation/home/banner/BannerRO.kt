/*
 * Holds the three banner render objects that Banner picks from; empty combines each banner's own
 * empty value.
 */
package com.fenrolix.trade.presentation.home.banner

data class BannerRO(
    val noticeBannerRO: NoticeBannerRO,
    val tradeTabBannerRO: TradeTabBannerRO,
    val rewardHubBannerRO: RewardHubBannerRO,
) {
    companion object {
        val empty = BannerRO(
            noticeBannerRO = NoticeBannerRO.empty,
            tradeTabBannerRO = TradeTabBannerRO.empty,
            rewardHubBannerRO = RewardHubBannerRO.empty,
        )
    }
}
