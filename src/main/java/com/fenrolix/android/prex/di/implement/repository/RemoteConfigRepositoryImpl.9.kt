package com.fenrolix.android.prex.di.implement.repository

import com.fenrolix.android.entities.etc.BottomSheetVO
import com.fenrolix.core.repository.RemoteConfigRepository

/**
 * Implements RemoteConfigRepository. Its nested DefaultConfigs is internal, so only this module
 * can see it. As a data class it compares by value, and copy() can change one field while keeping
 * the others. Values for different environments, such as the ForStg and ForProd fields, are
 * separate fields held side by side, so one instance covers every environment.
 */
class RemoteConfigRepositoryImpl : RemoteConfigRepository {
    // Holder of the default remote configuration values.
    internal data class DefaultConfigs(
        val latestVersionUpdateLink: String,
        val minimumVersion: String,
        val minimumVersionCode: Long,
        val minimumVersionReleaseNote: String,
        val recommendedVersion: String,
        val recommendedVersionCode: Long,
        val recommendedVersionReleaseNote: String,
        val maintenancePage: String,
        val leaderBoardRankingUrl: String,
        val leaderBoardRankingUrlForStg: String,
        val notificationCenterEnable: Boolean,
        val referralCodeUrl: String,
        val referralCodeEnable: Boolean,
        val referrerPageUrl: String,
        val shareTradePerformanceEnable: Boolean,
        val challengeTabEnable: Boolean,
        val referralShareMessage: String,
        val referralShareMessageV2: String,
        val referralLinkEntryPointEnable: Boolean,
        // Referral Ad
        val referralAdText: String,
        val learnMoreVipBenefitsUrl: String,
        val conversionPageV2Enable: Boolean,
        val positionHistoryEnable: Boolean,
        val newListingsHubEnable: Boolean,
        val chartFullUrl: String,
        val chartFullUrlForStg: String,
        val chartFullUrlForProd: String,
        val webSocketNoMsgReconnectEnable: Boolean,
        val webSocketNoMsgReconnectEnableForStg: Boolean,
        val accountReferralBannerTitle: String,
        val recommendedCurrencyList: List<String>,
        val tradingPauseNoticeUrl: String,
        val lastSnapshotSpecsFetchTime: Long,
        val launchAirdropShareBannerEnable: Boolean,
        val secondaryDomain: String,
        val secondaryDomainEnableCountries: List<String>,
        val zendeskUSDTBonusUrl: String,
        val zendeskNoticeUrl: String,
        val zendeskFAQUrl: String,
        val zendeskKYCCountryInfoUrl: String,
        val zendeskPromotionsTermsUrl: String,
        val zendeskFundingFeeExplainedUrl: String,
        val zendeskMarkPriceExplanationUrl: String,
        val zendeskEarnCampaignUrl: String,
        val innerDomainList: List<String>,
        val estimatedEarningsToolTipBottomSheet: BottomSheetVO
    )
}
