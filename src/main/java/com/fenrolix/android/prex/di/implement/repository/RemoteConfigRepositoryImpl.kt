package com.fenrolix.android.prex.di.implement.repository

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.get
import com.fenrolix.android.entities.etc.BottomSheetVO
import com.fenrolix.android.kotlinUtils.datetime.epochTimeInNano
import com.fenrolix.core.data.config.PrexApiEndpoint
import com.fenrolix.core.helpers.DatadogHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.repository.RemoteConfigRepository
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.datetime.Instant

class RemoteConfigRepositoryImpl(
    private val remoteConfig: FirebaseRemoteConfig,
    private val deviceHelper: DeviceHelper,
    private val datadogHelper: DatadogHelper,
    private val sharedPreferenceHelper: SharedPreferenceHelper,
) : RemoteConfigRepository {

    /**
     * True at the Stage level and at every level numbered above it; the ordering of
     * environmentLevel values decides which environments count.
     */
    private fun isStgOrSandBoxOrLukeEnv() = deviceHelper.apiEndpoint.environmentLevel >= PrexApiEndpoint.Stage.environmentLevel
    private fun isStgEnv() = deviceHelper.apiEndpoint.environmentLevel == PrexApiEndpoint.Stage.environmentLevel
    private fun isProdEnv() = deviceHelper.apiEndpoint.environmentLevel == PrexApiEndpoint.Prod.environmentLevel
    /**
     * Same rule with Sandbox's level as the floor, so it is true for a subset of what
     * isStgOrSandBoxOrLukeEnv accepts only if Sandbox sits at or above Stage.
     */
    private fun isSandBoxOrLukeEnv() = deviceHelper.apiEndpoint.environmentLevel >= PrexApiEndpoint.Sandbox.environmentLevel

    /**
     * Starts at DISTANT_PAST in nanoseconds and keeps it until a real-time update delivers the
     * snapshot key; nothing here reads the key at startup.
     */
    private val _lastSnapshotSpecsFetchTime = MutableStateFlow(epochTimeInNano(Instant.DISTANT_PAST))
    override val lastSnapshotSpecsFetchTimeNanos: StateFlow<Long> = _lastSnapshotSpecsFetchTime.asStateFlow()

    /**
     * Reads the QA key on Stage-or-higher levels and the plain key otherwise. An update that does
     * not list that key leaves the flow unchanged.
     */
    private fun emitUpdatedConfigValuesToFlow(updatedKeys: Set<String>) {
        val lastSnapshotSpecsFetchTimeKey = if (isStgOrSandBoxOrLukeEnv()) LAST_SNAPSHOT_SPECS_FETCH_TIME_QA_KEY else LAST_SNAPSHOT_SPECS_FETCH_TIME_KEY
        if (updatedKeys.contains(lastSnapshotSpecsFetchTimeKey)) {
            _lastSnapshotSpecsFetchTime.update {
                try {
                    // asLong throws when the remote string cannot be converted to a number, so a
                    // malformed console value lands in the catch below.
                    remoteConfig[lastSnapshotSpecsFetchTimeKey].asLong()
                } catch (e: Exception) {
                    PrexLog.w("RemoteConfig", "Failed to parse lastSnapshotSpecsFetchTime. $e")
                    // Keeps the current value, so a value that fails to parse never replaces the
                    // last good timestamp.
                    _lastSnapshotSpecsFetchTime.value
                }
            }
        }
    }

    private var isEnableWvbR230522FetchedAtFirst = false
    /**
     * Seeded from the stored preference so collectors get a value before any remote update
     * arrives.
     */
    private val _enableWvbR230522Flow: MutableStateFlow<Boolean> = MutableStateFlow(getEnableWvbR230522FromPreference())
    override val enableWvbR230522Flow = _enableWvbR230522Flow.asStateFlow()

    /**
     * Arguments are positional, so their order must match the DefaultConfigs constructor exactly.
     * Several neighbours share a type (String, Boolean, Long), and swapping two of them still
     * compiles but gives them each other's defaults.
     */
    private var defaultConfigs = DefaultConfigs(
        //Specs
        "",
        "2.24.102",
        20087L,
        "",
        "2.24.102",
        20087L,
        "",

        //Maintenance
        "https://exchange.example/maintenance",

        //Competition page
        "https://exchange.example/competitions",
        "https://app.stg.platform.example/competitions",
        true,

        "https://exchange.example/referee",
        true,
        "https://exchange.example/referrer",
        false,
        true,
        "Get up to 30 USDT bonus",
        "Sign up and get an airdrop worth up to 1,000 USDT.",
        true,
        "\uD83D\uDCB0 Invite friends and get 30+ USDT bonus!",

        "https://support.exchange.example/hc/en-us/articles/vip-program",
        true,
        true,
        false,
        //URL
        "https://app.exchange.example",
        "https://app.stg.platform.example",
        "https://app.prod.platform.example",
        true,
        true,
        "Refer and earn rewards",
        emptyList(),
        "https://support.exchange.example/hc/en-us/articles/trade-pause",

        epochTimeInNano(Instant.DISTANT_FUTURE),

        true,
        "mirror.example",
        listOf("ID"),

        //Support links
        "https://support.exchange.example/hc/en-us/articles/bonus-explained",
        "https://support.exchange.example/hc/en-us/sections/announcements",
        "https://support.exchange.example/hc/en-us/sections/faq",
        "https://support.exchange.example/hc/en-us/articles/country-restrictions",
        "https://support.exchange.example/hc/en-us/sections/promotions",
        "https://support.exchange.example/hc/en-us/articles/funding-fees-explained",
        "https://support.exchange.example/hc/en-us/articles/mark-price-calculation",
        "https://support.exchange.example/hc/en-us/articles/earn-campaign",
        listOf("platform.example", "mobile.example", "exchange.example", "share.example", "app"),
        BottomSheetVO(
            "Est. daily earnings",
            "Calculated using the daily earn rates of your deposited assets, converted to USDT based on their market value at 00:00 UTC.",
        ),
    )

    /**
     * Registered once at construction, so only changes pushed after this repository is created
     * reach the listener.
     */
    init {
        remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                // Pushed values are only fetched, not active, and remoteConfig[key] returns active
                // values. The update must be activated before the flows read it.
                remoteConfig.activate()
                    .addOnCompleteListener {
                        emitUpdatedConfigValuesToFlow(configUpdate.updatedKeys)
                        PrexLog.d(
                            "RemoteConfig",
                            "Updated firebase remote config fetch succeed : ${
                                remoteConfig.all
                                    .asSequence()
                                    .filter { configUpdate.updatedKeys.contains(it.key) }
                                    .map { "${it.key} : ${it.value.asString()}" }
                                    .toList()
                            }"
                        )
                    }
            }

            // Errors are only logged; every flow keeps its last value and no retry is made here.
            override fun onError(error: FirebaseRemoteConfigException) {
                PrexLog.w(
                    "RemoteConfig",
                    "Updated firebase remote config fetch failed. code : ${error.code} / cause : ${error.cause}"
                )
            }
        })
    }

    /**
     * These strings must match the Remote Config parameter names exactly. Changing a value
     * silently detaches the app from the server value, and the hard-coded default is used instead.
     * Most settings have a ForQA twin, which is picked for non-production levels as at the
     * snapshot key.
     */
    private companion object {
        //Specs
        const val MINIMUM_VERSION_CODE_KEY = "minimumVersionCode"
        const val MINIMUM_VERSION_CODE_QA_KEY = "minimumVersionCodeForQA"
        const val RECOMMENDED_VERSION_CODE_KEY = "recommendedVersionCode"
        const val RECOMMENDED_VERSION_CODE_QA_KEY = "recommendedVersionCodeForQA"
        const val MINIMUM_VERSION_KEY = "minimumVersion"
        const val MINIMUM_VERSION_QA_KEY = "minimumVersionForQA"
        const val MINIMUM_VERSION_RELEASE_NOTE_KEY = "minimumVersionReleaseNote"
        const val MINIMUM_VERSION_RELEASE_NOTE_QA_KEY = "minimumVersionReleaseNoteForQA"
        const val RECOMMENDED_VERSION_KEY = "recommendedVersion"
        const val RECOMMENDED_VERSION_QA_KEY = "recommendedVersionForQA"
        const val RECOMMENDED_VERSION_RELEASE_NOTE_KEY = "recommendedVersionReleaseNote"
        const val RECOMMENDED_VERSION_RELEASE_NOTE_QA_KEY = "recommendedVersionReleaseNoteForQA"
        const val LATEST_VERSION_UPDATE_LINK_KEY = "latestVersionUpdateLink"

        //Maintenance
        const val MAINTENANCE_PAGE_KEY = "maintenancePage"
        //Notification center
        const val NOTI_CENTER_ENABLE_KEY = "notificationCenterEnable"
        const val NOTI_CENTER_ENABLE_QA_KEY = "notificationCenterEnableForQA"
        //Competition page
        const val LEADERBOARD_PAGE_KEY = "leaderBoardRankingUrl"
        /**
         * Stage-only variant of the leaderboard URL key.
         */
        const val LEADERBOARD_PAGE_KEY_FOR_STG = "leaderBoardRankingUrlForStg"

        //Referral
        const val REFERRER_PAGE_KEY = "referrerPageUrl"
        const val REFERRAL_CODE_ENABLE_KEY = "referralCodeEnable"
        const val REFERRAL_CODE_ENABLE_QA_KEY = "referralCodeEnableForQa"
        const val REFERRAL_CODE_URL_KEY = "referralCodeUrl"

        const val REFERRAL_LINK_ENTRY_POINT_QA_KEY = "referralLinkEntryPointForQA"
        const val REFERRAL_LINK_ENTRY_POINT_KEY = "referralLinkEntryPoint"

        const val REFERRAL_AD_TEXT_KEY = "referralAdText"
        const val REFERRAL_SHARE_MESSAGE_KEY = "referralShareMessage"
        const val REFERRAL_SHARE_MESSAGE_V2_KEY = "referralShareMessageV2"

        const val ACCOUNT_REFERRAL_BANNER_TITLE_QA_KEY = "accountReferralBannerTitleForQA"
        const val ACCOUNT_REFERRAL_BANNER_TITLE_KEY = "accountReferralBannerTitle"

        //Learn more VIP benefits
        const val LEARN_MORE_VIP_BENEFITS_URL_KEY = "learnMoreVipBenefitsUrl"
        const val LEARN_MORE_VIP_BENEFITS_URL_SECONDARY_KEY = "learnMoreVipBenefitsUrlSecondary"
        //Web view bottom sheet enable
        const val ENABLE_WVB_R230522_KEY = "enableWVBR230522"
        const val ENABLE_WVB_R230522_KEY_QA_KEY = "enableWVBR230522ForQA"
        //Domain URL
        const val CHART_FULL_URL_KEY = "chartFullUrlFrom_1_67"
        /**
         * Chart URL keys come in three variants, each meant for its own environment.
         */
        const val CHART_FULL_URL_STG_KEY = "chartFullUrlFrom_1_67_STG"
        const val CHART_FULL_URL_PROD_KEY = "chartFullUrlFrom_1_67_PROD"

        const val TRADING_PAUSE_NOTICE_URL_KEY = "tradingPauseNoticeUrl"
        const val TRADING_PAUSE_NOTICE_URL_SECONDARY_KEY = "tradingPauseNoticeUrlSecondary"

        const val POSITION_HISTORY_ENABLE_QA_KEY = "positionHistoryEnableForQA"
        const val POSITION_HISTORY_ENABLE = "positionHistoryEnable"
        const val SHARE_TRADE_PERFORMANCE_ENABLE_QA_KEY = "shareTradePerformanceEnableForQA"
        const val SHARE_TRADE_PERFORMANCE_ENABLE_KEY = "shareTradePerformanceEnable"

        /**
         * Both keys feed lastSnapshotSpecsFetchTimeNanos, and the environment check in
         * emitUpdatedConfigValuesToFlow picks which one applies.
         */
        const val LAST_SNAPSHOT_SPECS_FETCH_TIME_KEY = "lastSnapshotSpecsFetchTime"
        const val LAST_SNAPSHOT_SPECS_FETCH_TIME_QA_KEY = "lastSnapshotSpecsFetchTimeForQA"

        const val KYC_BANNER_ENABLE_KEY = "kycBannerEnable"
        const val KYC_BANNER_URL_KEY = "kycBannerUrl"
        const val KYC_BANNER_URL_SECONDARY_KEY = "kycBannerUrlSecondary"
        //Internal deeplink
        const val SECONDARY_DOMAIN = "secondaryDomain"
        /**
         * The matching default in defaultConfigs is listOf("ID"), so without a remote value only
         * that one entry is enabled.
         */
        const val SECONDARY_DOMAIN_ENABLE_COUNTRIES = "secondaryDomainEnableCountries"

        //Links
        const val ZENDESK_USDT_BONUS_URL_KEY = "zendeskUSDTBonusUrl"
        const val ZENDESK_USDT_BONUS_URL_SECONDARY_KEY = "zendeskUSDTBonusUrlSecondary"
        const val ZENDESK_NOTICE_URL_KEY = "zendeskNoticeUrl"
        const val ZENDESK_NOTICE_URL_SECONDARY_KEY = "zendeskNoticeUrlSecondary"
        const val ZENDESK_FAQ_URL_KEY = "zendeskFAQUrl"
        const val ZENDESK_FAQ_URL_SECONDARY_KEY = "zendeskFAQUrlSecondary"
        const val ZENDESK_KYC_COUNTRY_INFO_URL_KEY = "zendeskKYCCountryInfoUrl"
        const val ZENDESK_KYC_COUNTRY_INFO_URL_SECONDARY_KEY = "zendeskKYCCountryInfoUrlSecondary"
        const val ZENDESK_PROMOTIONS_TERMS_URL_KEY = "zendeskPromotionsTermsUrl"
        const val ZENDESK_PROMOTIONS_TERMS_URL_SECONDARY_KEY = "zendeskPromotionsTermsUrlSecondary"
        const val ZENDESK_FUNDING_FEE_EXPLAINED_URL_KEY = "zendeskFundingFeeExplainedUrl"
        const val ZENDESK_FUNDING_FEE_EXPLAINED_URL_SECONDARY_KEY = "zendeskFundingFeeExplainedUrlSecondary"
        const val ZENDESK_MARK_PRICE_EXPLANATION_URL_KEY = "zendeskMarkPriceExplanationUrl"
        const val ZENDESK_MARK_PRICE_EXPLANATION_URL_SECONDARY_KEY = "zendeskMarkPriceExplanationUrlSecondary"
        const val ZENDESK_EARN_CAMPAIGN_URL_KEY = "zendeskEarnCampaignUrl"
        const val ZENDESK_EARN_CAMPAIGN_URL_SECONDARY_KEY = "zendeskEarnCampaignUrlSecondary"
        //Websocket
        const val WEB_SOCKET_NO_MSG_RECONNECT_ENABLE_KEY = "webSocketNoMsgReconnectEnable"
        const val WEB_SOCKET_NO_MSG_RECONNECT_ENABLE_QA_KEY = "webSocketNoMsgReconnectEnableForQA"

        /**
         * The default list contains the bare entry "app" alongside full domain names, so whatever
         * consumes it must accept entries that are not full domains.
         */
        const val INNER_DOMAIN_LIST_KEY = "innerDomainList"

        const val APPCHECK_ENABLE_KEY = "appcheckEnable"

        const val CONVERSION_PAGE_V2_ENABLE_KEY = "conversionPageV2Enable"
        const val CONVERSION_PAGE_V2_ENABLE_QA_KEY = "conversionPageV2EnableForQA"

        const val KYC_APR_BANNER_KEY = "aprBanner"
        const val KYC_APR_BANNER_QA_KEY = "aprBannerForQA"

        const val LAUNCH_AIRDROP_SHARE_BANNER_ENABLE_KEY = "launchAirdropShareBannerEnable"
        const val NEW_LISTINGS_HUB_ENABLE_KEY = "newListingsHubEnable"
        const val CHALLENGE_TAB_ENABLE_KEY = "challengeTabEnable"
        const val CHALLENGE_TAB_ENABLE_QA_KEY = "challengeTabEnableForQA"
        const val EST_EARNINGS_TOOL_TIP_BOTTOM_SHEET_KEY = "estEarningsToolTipBottomSheet"
        const val EST_EARNINGS_TOOL_TIP_BOTTOM_SHEET_QA_KEY = "estEarningsToolTipBottomSheetForQA"
    }

}
