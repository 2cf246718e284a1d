package com.fenrolix.android.prex.di.implement.repository

import com.fenrolix.android.entities.etc.BottomSheetVO
import com.fenrolix.core.repository.RemoteConfigRepository

class RemoteConfigRepositoryImpl : RemoteConfigRepository {

    /**
     * Private and nested rather than inner, so it holds no reference to a repository instance and
     * nothing outside this class can build or read it. Every property is a non-null val with no
     * default, so each value must be given when it is built. The generated equals and copy cover
     * all of them. Staging and production variants are separate fields, so the reader must choose
     * one.
     */
    private data class DefaultConfigs(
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
        val zendeskFundingFeeExplainedUrl : String,
        val zendeskMarkPriceExplanationUrl: String,
        val zendeskEarnCampaignUrl: String,
        val innerDomainList: List<String>,
        val estimatedEarningsToolTipBottomSheet: BottomSheetVO
    )
}
