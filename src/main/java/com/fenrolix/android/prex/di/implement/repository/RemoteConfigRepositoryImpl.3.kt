package com.fenrolix.android.prex.di.implement.repository

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.get
import com.fenrolix.core.repository.RemoteConfigRepository
import com.fenrolix.util.PrexLog

/**
 * Each getter refreshes the config, reads one key, remembers the value and returns it. If any step
 * throws, it returns the remembered value instead.
 */
class RemoteConfigRepositoryImpl(
    private val remoteConfig: FirebaseRemoteConfig,
) : RemoteConfigRepository {
    /**
     * Holds the last value read for each key and serves as the fallback. A value from an earlier
     * successful call outlives later failures. Each successful read replaces only its own field
     * through copy.
     */
    private var defaultConfigs: DefaultConfigs = DefaultConfigs()

    private companion object {
        private const val REFER_CODE_URL_KEY: String = "referralCodeUrl"
        private const val REFERRER_PAGE_URL_KEY: String = "referrerPageUrl"
        private const val REFERRAL_SHARE_MESSAGE_KEY: String = "referralShareMessage"
        private const val REFERRAL_SHARE_MESSAGE_V2_KEY: String = "referralShareMessageV2"
        private const val REFERRAL_CODE_ENABLE_KEY: String = "referralCodeEnable"
        private const val REFERRAL_CODE_ENABLE_KEY_FOR_QA: String = "referralCodeEnableForQa"
        private const val SHARE_TRADE_PERFORMANCE_ENABLE_KEY: String = "shareTradePerformanceEnable"
        private const val SHARE_TRADE_PERFORMANCE_ENABLE_KEY_FOR_QA: String = "shareTradePerformanceEnableForQA"
        private const val REFERRAL_LINK_ENTRY_POINT_ENABLE_KEY: String = "referralLinkEntryPoint"
        private const val REFERRAL_LINK_ENTRY_POINT_ENABLE_KEY_FOR_QA: String = "referralLinkEntryPointForQA"
    }

    override suspend fun referralCodeUrl(): String {
        val url = try {
            fetchAndCache()
            // A key missing from the remote set gives the library's empty string rather than an
            // exception. That empty value is then cached and returned like any other.
            val url = remoteConfig[REFER_CODE_URL_KEY].asString()
            defaultConfigs = defaultConfigs.copy(referralCodeUrl = url)
            url
        } catch (e: Exception) {
            PrexLog.i("[FirebaseRemoteConfig] $REFER_CODE_URL_KEY fetch failed. $e")
            defaultConfigs.referralCodeUrl
        }
        // The fresh URL and the fallback URL both go through this mapping.
        return getPublicAlternativeUrl(url)
    }

    override suspend fun referrerPageUrl(): String {
        val url = try {
            fetchAndCache()
            val url = remoteConfig[REFERRER_PAGE_URL_KEY].asString()
            defaultConfigs = defaultConfigs.copy(referrerPageUrl = url)
            url
        } catch (e: Exception) {
            PrexLog.i("[FirebaseRemoteConfig] $REFERRER_PAGE_URL_KEY fetch failed. $e")
            defaultConfigs.referrerPageUrl
        }
        return getPublicAlternativeUrl(url)
    }

    override suspend fun referralShareMessage(): String {
        try {
            fetchAndCache()
            val url = remoteConfig[REFERRAL_SHARE_MESSAGE_KEY].asString()
            defaultConfigs = defaultConfigs.copy(referralShareMessage = url)
            return url
        } catch (e: Exception) {
            PrexLog.i("[FirebaseRemoteConfig] $REFERRAL_SHARE_MESSAGE_KEY fetch failed. $e")
        }
        return defaultConfigs.referralShareMessage
    }

    override suspend fun referralShareMessageV2(): String {
        try {
            fetchAndCache()
            val url = remoteConfig[REFERRAL_SHARE_MESSAGE_V2_KEY].asString()
            defaultConfigs = defaultConfigs.copy(referralShareMessageV2 = url)
            // The remote value carries escaped line breaks
            return url.replace("\\n", "\n")
        } catch (e: Exception) {
            PrexLog.i("[FirebaseRemoteConfig] $REFERRAL_SHARE_MESSAGE_KEY fetch failed. $e")
        }
        return defaultConfigs.referralShareMessageV2
    }

    override suspend fun referralCodeEnable(): Boolean {
        try {
            fetchAndCache()
            // QA environments read their own flag
            val key = if (isStgOrSandBoxOrLukeEnv()) {
                REFERRAL_CODE_ENABLE_KEY_FOR_QA
            } else {
                REFERRAL_CODE_ENABLE_KEY
            }
            // The value of either key is cached in this one field, so the fallback does not record
            // which key it came from.
            val enable = remoteConfig[key].asBoolean()
            defaultConfigs = defaultConfigs.copy(referralCodeEnable = enable)
            return enable
        } catch (e: Exception) {
            PrexLog.i("[FirebaseRemoteConfig] $REFERRAL_CODE_ENABLE_KEY fetch failed. $e")
        }
        return defaultConfigs.referralCodeEnable
    }

    override suspend fun shareTradePerformanceEnable(): Boolean {
        try {
            fetchAndCache()
            val key = if (isStgOrSandBoxOrLukeEnv()) {
                SHARE_TRADE_PERFORMANCE_ENABLE_KEY_FOR_QA
            } else {
                SHARE_TRADE_PERFORMANCE_ENABLE_KEY
            }
            val enable = remoteConfig[key].asBoolean()
            defaultConfigs = defaultConfigs.copy(shareTradePerformanceEnable = enable)
            return enable
        } catch (e: Exception) {
            PrexLog.i("[FirebaseRemoteConfig] $SHARE_TRADE_PERFORMANCE_ENABLE_KEY fetch failed. $e")
        }
        return defaultConfigs.shareTradePerformanceEnable
    }

    override suspend fun referralLinkEntryPointEnable(): Boolean {
        try {
            fetchAndCache()
            val key = if (isStgOrSandBoxOrLukeEnv()) {
                REFERRAL_LINK_ENTRY_POINT_ENABLE_KEY_FOR_QA
            } else {
                REFERRAL_LINK_ENTRY_POINT_ENABLE_KEY
            }
            val enable = remoteConfig[key].asBoolean()
            defaultConfigs = defaultConfigs.copy(referralLinkEntryPointEnable = enable)
            return enable
        } catch (e: Exception) {
            PrexLog.i("[FirebaseRemoteConfig] referralLinkEntryPointEnable fetch failed. $e")
        }
        return defaultConfigs.referralLinkEntryPointEnable
    }
}
