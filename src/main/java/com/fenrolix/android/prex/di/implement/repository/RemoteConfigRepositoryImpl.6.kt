package com.fenrolix.android.prex.di.implement.repository

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.get
import com.google.gson.reflect.TypeToken
import com.fenrolix.android.kotlinUtils.jsonparser.gson
import com.fenrolix.core.repository.RemoteConfigRepository
import com.fenrolix.util.PrexLog

class RemoteConfigRepositoryImpl(
    private val remoteConfig: FirebaseRemoteConfig,
): RemoteConfigRepository {

    /**
     * Holds the last value each getter read successfully. A failed read returns this, so after one
     * success, a failure repeats that value instead of the DefaultConfigs initial value.
     */
    private var defaultConfigs = DefaultConfigs()

    private companion object

    override suspend fun launchAirdropShareBannerEnable(): Boolean {
        try {
            fetchAndCache()
            // asBoolean() throws when the stored value can't be read as a boolean. The catch then
            // returns the cached value.
            val result = remoteConfig["launchAirdropShareBannerEnable"].asBoolean()
            defaultConfigs = defaultConfigs.copy(launchAirdropShareBannerEnable = result)
            return result
        } catch (e: Exception) {
            PrexLog.i("[FirebaseRemoteConfig] launchAirdropShareBannerEnable fetch failed. $e")
        }
        return defaultConfigs.launchAirdropShareBannerEnable
    }

    override suspend fun secondaryDomain(): String {
        try {
            fetchAndCache()
            val result = remoteConfig["secondaryDomain"].asString()
            defaultConfigs = defaultConfigs.copy(secondaryDomain = result)
            return result
        } catch (e: Exception) {
            // tag2 groups this log with the other secondary-domain lookups.
            PrexLog.i(tag = "RemoteConfig",
                       message = "[FirebaseRemoteConfig] secondaryDomain fetch failed. $e",
                       tag2 = "IndonesiaBlocking")
        }
        return defaultConfigs.secondaryDomain
    }

    override suspend fun secondaryDomainEnableCountries(): List<String> {
        try {
            fetchAndCache()
            // The anonymous subclass keeps the List<String> type argument at runtime for Gson.
            // Malformed JSON throws here and falls back to the cached list.
            val stringListTypeToken = object : TypeToken<List<String>>() {}
            val result = gson.fromJson(
                remoteConfig["secondaryDomainEnableCountries"].asString(),
                stringListTypeToken
            )
            defaultConfigs = defaultConfigs.copy(secondaryDomainEnableCountries = result)
            return result
        } catch (e: Exception) {
            PrexLog.i(tag = "RemoteConfig",
                       message = "[FirebaseRemoteConfig] secondaryDomainEnableCountries fetch failed. $e",
                       tag2 = "IndonesiaBlocking")
        }
        return defaultConfigs.secondaryDomainEnableCountries
    }

    override suspend fun zendeskUSDTBonusUrl(): String {
        try {
            fetchAndCache()
            // The key depends on isSecondaryDomain(), but both keys share one cached field. The
            // fallback can therefore come from the other key.
            val result = remoteConfig[
                if (isSecondaryDomain()) "zendeskUSDTBonusUrlSecondary"
                else "zendeskUSDTBonusUrl"
            ].asString()
            defaultConfigs = defaultConfigs.copy(zendeskUSDTBonusUrl = result)
            return result
        } catch (e: Exception) {
            PrexLog.i("[FirebaseRemoteConfig] zendeskUSDTBonusUrl fetch failed. $e")
        }
        return defaultConfigs.zendeskUSDTBonusUrl
    }

    override suspend fun zendeskNoticeUrl(): String {
        try {
            fetchAndCache()
            val result = remoteConfig[
                if (isSecondaryDomain()) "zendeskNoticeUrlSecondary"
                else "zendeskNoticeUrl"
            ].asString()
            defaultConfigs = defaultConfigs.copy(zendeskNoticeUrl = result)
            return result
        } catch (e: Exception) {
            PrexLog.i("[FirebaseRemoteConfig] zendeskNoticeUrl fetch failed. $e")
        }
        return defaultConfigs.zendeskNoticeUrl
    }

    override suspend fun zendeskFAQUrl(): String {
        try {
            fetchAndCache()
            val result = remoteConfig[
                if (isSecondaryDomain()) "zendeskFAQUrlSecondary"
                else "zendeskFAQUrl"
            ].asString()
            defaultConfigs = defaultConfigs.copy(zendeskFAQUrl = result)
            return result
        } catch (e: Exception) {
            PrexLog.i("[FirebaseRemoteConfig] zendeskFAQUrl fetch failed. $e")
        }
        return defaultConfigs.zendeskFAQUrl
    }

    override suspend fun zendeskKYCCountryInfoUrl(): String {
        try {
            fetchAndCache()
            val result = remoteConfig[
                if (isSecondaryDomain()) "zendeskKYCCountryInfoUrlSecondary"
                else "zendeskKYCCountryInfoUrl"
            ].asString()
            defaultConfigs = defaultConfigs.copy(zendeskKYCCountryInfoUrl = result)
            return result
        } catch (e: Exception) {
            PrexLog.i("[FirebaseRemoteConfig] zendeskKYCCountryInfoUrl fetch failed. $e")
        }
        return defaultConfigs.zendeskKYCCountryInfoUrl
    }

}
