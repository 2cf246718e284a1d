package com.fenrolix.android.prex.di.implement.repository

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.get
import com.google.gson.reflect.TypeToken
import com.fenrolix.android.domain.data.config.setWebViewAppInfoGlobalAttributes
import com.fenrolix.android.entities.BottomSheetDto
import com.fenrolix.android.entities.etc.BottomSheetVO
import com.fenrolix.android.kotlinUtils.jsonparser.getGson
import com.fenrolix.android.prex.data.datasources.rest.toVO
import com.fenrolix.core.data.config.PrexApiEndpoint
import com.fenrolix.core.helpers.DatadogHelper
import com.fenrolix.core.repository.RemoteConfigRepository
import com.fenrolix.util.PrexLog

internal class RemoteConfigRepositoryImpl (
    private val remoteConfig: FirebaseRemoteConfig,
    private val datadogHelper: DatadogHelper
) : RemoteConfigRepository {
    /**
     * Must be assigned before any getter runs: both the write-back copy and every fallback read
     * it, and reading it unassigned throws UninitializedPropertyAccessException from inside the
     * catch.
     */
    private lateinit var defaultConfigs: DefaultConfigs


    /**
     * The outer catch covers failures from fetchAndCache; the inner catch covers a failed read of
     * the key. Both return the last cached value.
     */
    override suspend fun zendeskPromotionsTermsUrl(): String = try {
        fetchAndCache()
        try {
            // The key is chosen on every call, because isSecondaryDomain is a getter. A switch of
            // domain is picked up without rebuilding this repository.
            remoteConfig.get(
                key = if(isSecondaryDomain) "zendeskPromotionsTermsUrlSecondary" else "zendeskPromotionsTermsUrl"
            ).asString().also { zendeskPromotionsTermsUrl ->
                defaultConfigs = defaultConfigs.copy(zendeskPromotionsTermsUrl = zendeskPromotionsTermsUrl)
            }
        } catch (e: Exception) {
            PrexLog.i("[FirebaseRemoteConfig] zendeskPromotionsTermsUrl fetch failed. $e")
            defaultConfigs.zendeskPromotionsTermsUrl
        }
    } catch (e: Exception) {
        PrexLog.i("[FirebaseRemoteConfig] zendeskPromotionsTermsUrl fetch failed. $e")
        defaultConfigs.zendeskPromotionsTermsUrl
    }

    override suspend fun zendeskFundingFeeExplainedUrl(): String = try {
        fetchAndCache()
        try {
            remoteConfig.get(
                key = if(isSecondaryDomain) "zendeskFundingFeeExplainedUrlSecondary" else "zendeskFundingFeeExplainedUrl"
            ).asString().also { zendeskFundingFeeExplainedUrl ->
                defaultConfigs = defaultConfigs.copy(zendeskFundingFeeExplainedUrl = zendeskFundingFeeExplainedUrl)
            }
        } catch (e: Exception) {
            PrexLog.i("[FirebaseRemoteConfig] zendeskFundingFeeExplainedUrl fetch failed. $e")
            defaultConfigs.zendeskFundingFeeExplainedUrl
        }
    } catch (e: Exception) {
        PrexLog.i("[FirebaseRemoteConfig] zendeskFundingFeeExplainedUrl fetch failed. $e")
        defaultConfigs.zendeskFundingFeeExplainedUrl
    }

    override suspend fun zendeskMarkPriceExplanationUrl() = try {
        fetchAndCache()
        try {
            remoteConfig.get(
                key = if(isSecondaryDomain) "zendeskMarkPriceExplanationUrlSecondary" else "zendeskMarkPriceExplanationUrl"
            ).asString().also { zendeskMarkPriceExplanationUrl ->
                defaultConfigs = defaultConfigs.copy(zendeskMarkPriceExplanationUrl = zendeskMarkPriceExplanationUrl)
            }
        } catch (e: Exception) {
            PrexLog.i("[FirebaseRemoteConfig] zendeskMarkPriceExplanationUrl fetch failed. $e")
            defaultConfigs.zendeskMarkPriceExplanationUrl
        }
    } catch (e: Exception) {
        PrexLog.i("[FirebaseRemoteConfig] zendeskMarkPriceExplanationUrl fetch failed. $e")
        defaultConfigs.zendeskMarkPriceExplanationUrl
    }

    override suspend fun zendeskEarnCampaignUrl(): String = try {
        fetchAndCache()
        try {
            remoteConfig.get(
                key = if(isSecondaryDomain) "zendeskEarnCampaignUrlSecondary" else "zendeskEarnCampaignUrl"
            ).asString().also { zendeskEarnCampaignUrl ->
                defaultConfigs = defaultConfigs.copy(zendeskEarnCampaignUrl = zendeskEarnCampaignUrl)
            }
        } catch (e: Exception) {
            PrexLog.i("[FirebaseRemoteConfig] zendeskEarnCampaignUrl fetch failed. $e")
            defaultConfigs.zendeskEarnCampaignUrl
        }
    } catch (e: Exception) {
        PrexLog.i("[FirebaseRemoteConfig] zendeskEarnCampaignUrl fetch failed. $e")
        defaultConfigs.zendeskEarnCampaignUrl
    }

    override suspend fun innerDomainList(): List<String> = try {
        fetchAndCache()
        try {
            (object : TypeToken<List<String>>() {}).let { innerDomainListStringListTypeToken ->
                getGson().fromJson<List<String>>(
                    remoteConfig.get(
                        key = "innerDomainList"
                    ).asString(),
                    innerDomainListStringListTypeToken
                )
            }
        } catch (e: Exception) {
            PrexLog.i("[FirebaseRemoteConfig] innerDomainList fetch failed. $e")
            defaultConfigs.innerDomainList
        }
    } catch (e: Exception) {
        PrexLog.i("[FirebaseRemoteConfig] innerDomainList fetch failed. $e")
        defaultConfigs.innerDomainList
    }

    override suspend fun estEarningsToolTipBottomSheet(): BottomSheetVO = try {
        fetchAndCache()
        try {
            remoteConfig.get(
                key = if(isStgOrSandBoxOrLukeEnv) "estEarningsToolTipBottomSheetForQA" else "estEarningsToolTipBottomSheet"
            ).asString().let {
                // Malformed JSON, or a DTO that toVO cannot map, throws here and falls back to the
                // cached bottom sheet.
                getGson().fromJson(it, BottomSheetDto::class.java)
            }.toVO().also {
                defaultConfigs = defaultConfigs.copy(
                    estimatedEarningsToolTipBottomSheet = it
                )
            }

        } catch (e: Exception) {
            PrexLog.i("[FirebaseRemoteConfig] estEarningsToolTipBottomSheet fetch failed. $e")
            defaultConfigs.estimatedEarningsToolTipBottomSheet
        }
    } catch (e: Exception) {
        PrexLog.i("[FirebaseRemoteConfig] estEarningsToolTipBottomSheet fetch failed. $e")
        defaultConfigs.estimatedEarningsToolTipBottomSheet
    }
    private fun getPublicAlternativeUrl(url: String): String {
        return PrexApiEndpoint.Public.replaceAlternativeBaseUrl(url)
    }

    private val isSecondaryDomain: Boolean get() = PrexApiEndpoint.Public.isSecondaryDomain()

    private fun setDataDogGlobalAttributes(namespace: String, attributes: Map<String, Any?>) {
        // RUM and WebView attributes take whatever addGlobalAttributes returns. Trace attributes
        // are built separately from the raw map.
        PrexLog.addGlobalAttributes(namespace = namespace, attributes = attributes).also { rumAttributes ->
            (attributes.map { (key, value) ->
                "${namespace}_${key}" to value.toString()
            }).toMap().also { traceAttributes ->
                datadogHelper.setGlobalTraceAttributes(globalAttributes = traceAttributes)
                datadogHelper.setGlobalRumAttributes(globalAttributes = rumAttributes)
                setWebViewAppInfoGlobalAttributes(webViewGlobalAttributes = rumAttributes)
            }
        }
    }

    private companion object

    // Last known config values, returned when a remote config read fails.
    private data class DefaultConfigs(
        val latestVersionUpdateLink: String?,
        val minimumVersion: String?,
        val minimumVersionCode: Long,
        val minimumVersionReleaseNote: String?,
        val recommendedVersion: String?,
        val recommendedVersionCode: Long,
        val recommendedVersionReleaseNote: String?,
        val maintenancePage: String?,
        val leaderBoardRankingUrl: String?,
        val leaderBoardRankingUrlForStg: String?,
        val notificationCenterEnable: Boolean,
        val referralCodeUrl: String?,
        val referralCodeEnable: Boolean,
        val referrerPageUrl: String?,
        val shareTradePerformanceEnable: Boolean,
        val challengeTabEnable: Boolean,
        val referralShareMessage: String?,
        val referralShareMessageV2: String?,
        val referralLinkEntryPointEnable: Boolean,
        val referralAdText: String?,
        val learnMoreVipBenefitsUrl: String?,
        val conversionPageV2Enable: Boolean,
        val positionHistoryEnable: Boolean,
        val newListingsHubEnable: Boolean,
        val chartFullUrl: String?,
        val chartFullUrlForStg: String?,
        val chartFullUrlForProd: String?,
        val webSocketNoMsgReconnectEnable: Boolean,
        val webSocketNoMsgReconnectEnableForStg: Boolean,
        val accountReferralBannerTitle: String?,
        val recommendedCurrencyList: List<String>?,
        val tradingPauseNoticeUrl: String?,
        val zendeskPromotionsTermsUrl: String,
        val zendeskFundingFeeExplainedUrl: String,
        val zendeskMarkPriceExplanationUrl: String,
        val zendeskEarnCampaignUrl: String,
        val innerDomainList: List<String>,
        val estimatedEarningsToolTipBottomSheet: BottomSheetVO
    )
}
