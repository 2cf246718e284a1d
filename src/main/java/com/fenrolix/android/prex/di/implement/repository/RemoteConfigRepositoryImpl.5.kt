package com.fenrolix.android.prex.di.implement.repository

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.get
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.repository.RemoteConfigRepository
import com.fenrolix.util.PrexLog

// Reads Firebase remote config values, falling back to stored or default values when fetching fails.
class RemoteConfigRepositoryImpl(
    private val remoteConfig: FirebaseRemoteConfig,
    private val sharedPreferenceHelper: SharedPreferenceHelper,
    private var defaultConfigs: DefaultConfigs
) : RemoteConfigRepository {
    private companion object {
        const val ENABLE_WVB_R230522_KEY = "enableWVBR230522"
        const val ENABLE_WVB_R230522_KEY_FOR_QA = "enableWVBR230522ForQA"
        const val PREFERENCE_KEY_ENABLE_WVB_R230522_KEY = "PREFERENCE_KEY_ENABLE_WVB_R230522_KEY"
        const val PREFERENCE_KEY_ENABLE_WVB_R230522_KEY_STG = "PREFERENCE_KEY_ENABLE_WVB_R230522_KEY_STG"
    }

    /**
     * Kept only in memory per instance, so the first call after creation always fetches, even when
     * a false is stored.
     */
    private var isEnableWvbR230522FetchedAtFirst = false

    override suspend fun enableWvbR230522(): Boolean {
        // Read before fetching, so every failure path below returns the value stored before this
        // call.
        val enableWvbR230522FromPreference = this.enableWvbR230522FromPreference
        // Once fetched and stored as disabled, the stored value is returned without fetching again.
        if(isEnableWvbR230522FetchedAtFirst && !enableWvbR230522FromPreference) {
            isEnableWvbR230522FetchedAtFirst = true
            return enableWvbR230522FromPreference
        }
        try {
            fetchAndCache()
        } catch (e: Exception) {
            PrexLog.i("[FirebaseRemoteConfig] enableWvbR230522 fetch failed. ${e}")
            // Marks the first attempt as done even on failure, so a stored false short-circuits
            // later calls.
            isEnableWvbR230522FetchedAtFirst = true
            return enableWvbR230522FromPreference
        }
        return try {
            var fetchEnableWvbR230522 = if(isStgOrSandBoxOrLukeEnv()) {
                remoteConfig[ENABLE_WVB_R230522_KEY_FOR_QA].asBoolean()
            } else {
                remoteConfig[ENABLE_WVB_R230522_KEY].asBoolean()
            }
            // After the first call in this instance, a remote true is replaced by the stored
            // value, so a remote true alone never switches a stored false back on.
            if(fetchEnableWvbR230522 && isEnableWvbR230522FetchedAtFirst) {
                fetchEnableWvbR230522 = enableWvbR230522FromPreference
            }
            // Staging-like and production environments keep separate stored flags, so switching
            // environments never reuses the other's value.
            if (isStgOrSandBoxOrLukeEnv()) {
                sharedPreferenceHelper.saveSync(PREFERENCE_KEY_ENABLE_WVB_R230522_KEY_STG, fetchEnableWvbR230522)
            } else {
                sharedPreferenceHelper.saveSync(PREFERENCE_KEY_ENABLE_WVB_R230522_KEY, fetchEnableWvbR230522)
            }
            PrexLog.i("[FirebaseRemoteConfig] enableWvbR230522 fetched. $fetchEnableWvbR230522")
            isEnableWvbR230522FetchedAtFirst = true
            fetchEnableWvbR230522
        } catch (e: Exception) {
            PrexLog.i("[FirebaseRemoteConfig] enableWvbR230522 fetch failed. ${e}")
            isEnableWvbR230522FetchedAtFirst = true
            enableWvbR230522FromPreference
        }
    }

    /**
     * With nothing stored yet, this reports true, so a first-run fetch failure leaves the feature
     * enabled.
     */
    override val enableWvbR230522FromPreference: Boolean
        get() = if(isStgOrSandBoxOrLukeEnv()) {
            sharedPreferenceHelper.load(PREFERENCE_KEY_ENABLE_WVB_R230522_KEY_STG, defaultValue = true)
        } else {
            sharedPreferenceHelper.load(PREFERENCE_KEY_ENABLE_WVB_R230522_KEY, defaultValue = true)
        }

    override suspend fun webSocketNoMsgReconnectEnable(): Boolean {
        try {
            fetchAndCache()
        } catch (e: Exception) {
            PrexLog.i("[FirebaseRemoteConfig] webSocketNoMsgReconnectEnable fetch failed. ${e}")
            return if (isStgOrSandBoxOrLukeEnv()) {
                defaultConfigs.webSocketNoMsgReconnectEnableForStg
            } else {
                defaultConfigs.webSocketNoMsgReconnectEnable
            }
        }
        return try {
            if(isStgOrSandBoxOrLukeEnv()) {
                remoteConfig["webSocketNoMsgReconnectEnableForQA"].asBoolean()
                    .also { defaultConfigs = defaultConfigs.copy(webSocketNoMsgReconnectEnableForStg = it) }
            } else {
                remoteConfig["webSocketNoMsgReconnectEnable"].asBoolean()
                    .also { defaultConfigs = defaultConfigs.copy(webSocketNoMsgReconnectEnable = it) }
            }
        } catch (e: Exception) {
            PrexLog.i("[FirebaseRemoteConfig] webSocketNoMsgReconnectEnable fetch failed. ${e}")
            if (isStgOrSandBoxOrLukeEnv()) {
                defaultConfigs.webSocketNoMsgReconnectEnableForStg
            } else {
                defaultConfigs.webSocketNoMsgReconnectEnable
            }
        }
    }

    override suspend fun kycBannerEnable(): Boolean {
        try {
            fetchAndCache()
        } catch (e: Exception) {
            PrexLog.i("[FirebaseRemoteConfig] kycBannerEnable fetch failed. ${e}")
            // Fails closed: any fetch or read error hides the banner.
            return false
        }

        return try {
            remoteConfig["kycBannerEnable"].asBoolean()
        } catch (e: Exception) {
            PrexLog.i("[FirebaseRemoteConfig] kycBannerEnable fetch failed. ${e}")
            false
        }
    }

    override suspend fun kycBannerUrl(): String {
        try {
            fetchAndCache()
        } catch (e: Exception) {
            PrexLog.i("[FirebaseRemoteConfig] kycBannerUrl fetch failed. ${e}")
            // An empty string is the failure result; callers get no other error signal.
            return ""
        }

        return try {
            // The secondary domain reads its own key, with the same empty-string fallback.
            val key = if(isSecondaryDomain()) {
                "kycBannerUrlSecondary"
            } else {
                "kycBannerUrl"
            }
            remoteConfig[key].asString()
        } catch (e: Exception) {
            PrexLog.i("[FirebaseRemoteConfig] kycBannerUrl fetch failed. ${e}")
            ""
        }
    }

    override suspend fun accountReferralBannerTitle(): String {
        try {
            fetchAndCache()
        } catch (e: Exception) {
            PrexLog.i("[FirebaseRemoteConfig] accountReferralBannerTitle fetch failed. ${e}")
            // Never updated from fetched values, so failures always return the constructor
            // default.
            return defaultConfigs.accountReferralBannerTitle
        }
        return try {
            if(isStgOrSandBoxOrLukeEnv()) {
                remoteConfig["accountReferralBannerTitleForQA"].asString()
            } else {
                remoteConfig["accountReferralBannerTitle"].asString()
            }
        } catch (e: Exception) {
            PrexLog.i("[FirebaseRemoteConfig] accountReferralBannerTitle fetch failed. ${e}")
            defaultConfigs.accountReferralBannerTitle
        }
    }

    override suspend fun tradingPauseNoticeUrl(): String {
        try {
            fetchAndCache()
        } catch (e: Exception) {
            PrexLog.i("[FirebaseRemoteConfig] tradingPauseNoticeUrl fetch failed. ${e}")
            return defaultConfigs.tradingPauseNoticeUrl
        }
        return try {
            val key = if(isSecondaryDomain()) {
                "tradingPauseNoticeUrlSecondary"
            } else {
                "tradingPauseNoticeUrl"
            }
            remoteConfig[key].asString()
                .also { defaultConfigs = defaultConfigs.copy(tradingPauseNoticeUrl = it) }
        } catch (e: Exception) {
            PrexLog.i("[FirebaseRemoteConfig] tradingPauseNoticeUrl fetch failed. ${e}")
            defaultConfigs.tradingPauseNoticeUrl
        }
    }
}
