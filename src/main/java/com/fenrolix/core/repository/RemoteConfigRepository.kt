/*
 * Declares the lookups for remotely configured values: an app version check, a maintenance page,
 * notice and help URLs, feature switches, referral and share texts, domain lists and a bottom
 * sheet definition. All but three members are suspend functions, so each of those must be called
 * from a coroutine. The other three are properties, and two of them are StateFlows that collectors
 * can observe.
 */
package com.fenrolix.core.repository

import com.fenrolix.android.entities.etc.BottomSheetVO
import com.fenrolix.android.entities.etc.VersionCheckVO
import kotlinx.coroutines.flow.StateFlow

interface RemoteConfigRepository {
    suspend fun checkVersion(): VersionCheckVO
    suspend fun maintenancePage(): String
    suspend fun tradingPauseNoticeUrl(): String
    suspend fun zendeskNoticeUrl(): String
    suspend fun zendeskFAQUrl(): String
    suspend fun zendeskKYCCountryInfoUrl(): String
    suspend fun zendeskMarkPriceExplanationUrl(): String
    suspend fun zendeskFundingFeeExplainedUrl(): String
    suspend fun zendeskPromotionsTermsUrl(): String
    suspend fun zendeskUSDTBonusUrl(): String
    
    suspend fun conversionPageV2Enable(): Boolean

    /**
     * enableWvbR230522 has three accessors: this suspend call, a non-suspending property whose
     * name ties it to a preference, and a StateFlow that holds a current value for collectors.
     */
    suspend fun enableWvbR230522(): Boolean
    val enableWvbR230522FromPreference: Boolean
    val enableWvbR230522Flow: StateFlow<Boolean>

    suspend fun zendeskEarnCampaignUrl(): String

    suspend fun referralCodeEnable(): Boolean
    suspend fun referralLinkEntryPointEnable(): Boolean
    suspend fun referralCodeUrl(): String

    suspend fun referralShareMessage(): String
    suspend fun referralShareMessageV2(): String
    suspend fun referralAdText(): String
    suspend fun chartFullUrl(): String
    suspend fun leaderBoardRankingUrl(): String
    suspend fun leaderBoardRankingUrlForStg(): String

    suspend fun referrerPageUrl(): String

    suspend fun positionHistoryEnable(): Boolean
    suspend fun notificationCenterEnable(): Boolean
    suspend fun appCheckEnable(): Boolean
    suspend fun webSocketNoMsgReconnectEnable(): Boolean
    suspend fun newListingsHubEnable(): Boolean

    suspend fun accountReferralBannerTitle(): String

    suspend fun innerDomainList(): List<String>
    suspend fun secondaryDomain(): String
    suspend fun secondaryDomainEnableCountries(): List<String>

    /**
     * Returns a whole bottom sheet description rather than a single URL or flag like most other
     * members.
     */
    suspend fun estEarningsToolTipBottomSheet(): BottomSheetVO

    suspend fun learnMoreVipBenefitsUrl(): String

    suspend fun launchAirdropShareBannerEnable(): Boolean

    suspend fun kycBannerEnable(): Boolean
    suspend fun kycBannerUrl(): String

    suspend fun shareTradePerformanceEnable(): Boolean

    /**
     * As a StateFlow, it gives each new collector the latest fetch time in nanoseconds at once;
     * SnapshotRepository has a plain getter for a similar value.
     */
    val lastSnapshotSpecsFetchTimeNanos: StateFlow<Long>
}
