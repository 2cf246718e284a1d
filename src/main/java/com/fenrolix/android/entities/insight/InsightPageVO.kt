/*
 * Holds everything the insight page shows as one immutable value: login, data-fetch and refresh
 * flags, user tier and KYC status, badge and tooltip flags, reward hub data, economic events,
 * market news and feeds. The companion supplies a default instance built from each nested type's
 * own empty value.
 */
package com.fenrolix.android.entities.insight

import com.fenrolix.android.entities.auth.UserTierVO
import com.fenrolix.android.entities.auth.kyc.UserKycStatusVO
import com.fenrolix.android.entities.feed.FeedListVO
import com.fenrolix.android.entities.rewardHub.RewardHubNotificationVO
import com.fenrolix.android.entities.rewardHub.RewardHubTasksVO
import com.fenrolix.android.entities.tradingIdea.economicEvents.EconomicEventItemVO
import com.fenrolix.android.entities.tradingIdea.news.MarketNewsItemVO

data class InsightPageVO(
    val isLogin: Boolean,
    val isDataFetchTriggerDone: Boolean,
    val isRefreshing: Boolean,
    val userTier: UserTierVO,
    val userKycStatus: UserKycStatusVO,
    val hasNewAppVersion: Boolean,
    val hasNewFeature: Boolean,
    val hasNewNotification: Boolean,
    val showDiscoverVIPBenefitToolTip: Boolean,
    val rewardHubTasksVO: RewardHubTasksVO,
    val rewardHubNotificationVO: RewardHubNotificationVO,
    val economicEvents: List<EconomicEventItemVO>,
    val marketNews: List<MarketNewsItemVO>,
    val feeds: FeedListVO,
) {
    companion object {
        /**
         * Starting state before any data is loaded: every flag is false, both lists are empty, and
         * nested values come from their types' empty members. KYC status is the only one obtained
         * through a function call rather than a property.
         */
        val empty: InsightPageVO = InsightPageVO(
            isLogin = false,
            isDataFetchTriggerDone = false,
            isRefreshing = false,
            userTier = com.fenrolix.android.entities.auth.UserTierVO.empty,
            userKycStatus = UserKycStatusVO.empty(),
            hasNewAppVersion = false,
            hasNewFeature = false,
            hasNewNotification = false,
            showDiscoverVIPBenefitToolTip = false,
            rewardHubTasksVO = RewardHubTasksVO.empty,
            rewardHubNotificationVO = RewardHubNotificationVO.empty,
            economicEvents = listOf(),
            marketNews = listOf(),
            feeds = FeedListVO.empty
        )
    }
}
