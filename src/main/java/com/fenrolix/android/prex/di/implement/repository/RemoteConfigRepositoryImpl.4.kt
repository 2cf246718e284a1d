package com.fenrolix.android.prex.di.implement.repository

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.get
import com.fenrolix.core.data.config.webEndpoint
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.repository.RemoteConfigRepository
import com.fenrolix.util.PrexLog

// Suspending overrides that read Firebase Remote Config flags and strings, falling back to the
// stored defaults when a fetch or read fails.
internal class RemoteConfigRepositoryImpl(
    private val remoteConfig: FirebaseRemoteConfig,
    private val deviceHelper: DeviceHelper,
) : RemoteConfigRepository {

    /**
     * Holds the last value each getter read successfully. On a failed fetch or read, the getter
     * returns that value, or the initial default if nothing has succeeded yet in this instance.
     */
    private var defaultConfigs = DefaultConfigs()

    override suspend fun referralAdText(): String {
        try {
            // If this throws, no key is read and the catch falls through to the cached value.
            fetchAndCache()
            val referralAdText = remoteConfig.get("referralAdText").asString()
            defaultConfigs = defaultConfigs.copy(referralAdText = referralAdText)
            return referralAdText
        } catch (e: Exception) {
            PrexLog.i("[FirebaseRemoteConfig] referralAdText fetch failed. $e")
        }
        return defaultConfigs.referralAdText
    }

    override suspend fun learnMoreVipBenefitsUrl(): String {
        try {
            fetchAndCache()
            // Both keys share one cached field, so a later fallback returns whichever URL was read
            // last.
            val key = if (isSecondaryDomain()) "learnMoreVipBenefitsUrlSecondary" else "learnMoreVipBenefitsUrl"
            val learnMoreVipBenefitsUrl = remoteConfig.get(key).asString()
            defaultConfigs = defaultConfigs.copy(learnMoreVipBenefitsUrl = learnMoreVipBenefitsUrl)
            return learnMoreVipBenefitsUrl
        } catch (e: Exception) {
            PrexLog.i("[FirebaseRemoteConfig] learnMoreVipBenefitsUrl fetch failed. $e")
        }
        return defaultConfigs.learnMoreVipBenefitsUrl
    }

    override suspend fun conversionPageV2Enable(): Boolean {
        try {
            fetchAndCache()
            // Staging, sandbox and Luke builds read a separate QA key, so the flag can differ from
            // production.
            val conversionPageV2Enable = if (isStgOrSandBoxOrLukeEnv()) "conversionPageV2EnableForQA" else "conversionPageV2Enable"
            val value = remoteConfig.get(conversionPageV2Enable).asBoolean()
            defaultConfigs = defaultConfigs.copy(conversionPageV2Enable = value)
            return value
        } catch (e: Exception) {
            PrexLog.i("[FirebaseRemoteConfig] conversionPageV2Enable fetch failed. $e")
        }
        return defaultConfigs.conversionPageV2Enable
    }

    override suspend fun positionHistoryEnable(): Boolean {
        try {
            fetchAndCache()
            val positionHistoryEnable = if (isStgOrSandBoxOrLukeEnv()) "positionHistoryEnableForQA" else "positionHistoryEnable"
            val value = remoteConfig.get(positionHistoryEnable).asBoolean()
            defaultConfigs = defaultConfigs.copy(positionHistoryEnable = value)
            return value
        } catch (e: Exception) {
            PrexLog.i("[FirebaseRemoteConfig] positionHistoryEnable fetch failed. $e")
        }
        return defaultConfigs.positionHistoryEnable
    }

    override suspend fun appCheckEnable(): Boolean {
        try {
            fetchAndCache()
            // Not cached: any failure returns false, never a last-known value.
            val appCheckEnable = remoteConfig.get("appcheckEnable").asBoolean()
            return appCheckEnable
        } catch (e: Exception) {
            PrexLog.i("[FirebaseRemoteConfig] appCheckEnable fetch failed. $e")
        }
        return false
    }

    override suspend fun newListingsHubEnable(): Boolean {
        try {
            fetchAndCache()
            val newListingsHubEnable = remoteConfig.get("newListingsHubEnable").asBoolean()
            return newListingsHubEnable
        } catch (e: Exception) {
            PrexLog.i("[FirebaseRemoteConfig] newListingsHubEnable fetch failed. $e")
        }

        return false
    }

    override suspend fun chartFullUrl(): String {
        try {
            fetchAndCache()
            // Sandbox and Luke never read remote config here. The URL is built from the API
            // endpoint, as in the fallback below.
            if (isSandBoxOrLukeEnv()) {
                return webEndpoint(deviceHelper.apiEndpoint, "app")
            }
            if (isStgEnv()) {
                val chartFullUrlForStg = remoteConfig.get("chartFullUrlFrom_1_67_STG").asString()
                defaultConfigs = defaultConfigs.copy(chartFullUrlForStg = chartFullUrlForStg)
                return chartFullUrlForStg
            }
            if (isProdEnv()) {
                val chartFullUrlForProd = remoteConfig.get("chartFullUrlFrom_1_67_PROD").asString()
                defaultConfigs = defaultConfigs.copy(chartFullUrlForProd = chartFullUrlForProd)
                return chartFullUrlForProd
            }

            // The raw URL is cached and getPublicAlternativeUrl is applied on each return,
            // including the fallback.
            val chartUrl = remoteConfig.get("chartFullUrlFrom_1_67").asString()
            defaultConfigs = defaultConfigs.copy(chartFullUrl = chartUrl)
            return getPublicAlternativeUrl(chartUrl)
        } catch (e: Exception) {
            PrexLog.i("[FirebaseRemoteConfig] chartFullUrl fetch failed. $e")
        }
        // Checks run in the same environment order as the try block, so a failure returns the
        // cached value for the branch that would have been read.
        return when {
            isSandBoxOrLukeEnv() -> webEndpoint(deviceHelper.apiEndpoint, "app")
            isStgEnv() -> defaultConfigs.chartFullUrlForStg
            isProdEnv() -> defaultConfigs.chartFullUrlForProd
            else -> getPublicAlternativeUrl(defaultConfigs.chartFullUrl)
        }
    }

    private companion object
}
