package com.fenrolix.android.prex.di.implement.repository

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.get
import com.fenrolix.android.entities.VersionCheckDto
import com.fenrolix.android.entities.etc.VersionCheckVO
import com.fenrolix.android.kotlinUtils.jsonparser.getKSerializer
import com.fenrolix.android.prex.data.datasources.rest.toVO
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.repository.RemoteConfigRepository
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.encodeToString

/**
 * Each getter fetches and activates Remote Config first. On any failure it returns the last known
 * or default value instead of throwing.
 */
internal class RemoteConfigRepositoryImpl(
    private val remoteConfig: FirebaseRemoteConfig,
    private val deviceHelper: DeviceHelper,
    private val sharedPreferenceHelper: SharedPreferenceHelper
) : RemoteConfigRepository {

    private companion object {
        const val PREFERENCE_KEY_VERSION_CHECK_DTO = "PREFERENCE_KEY_VERSION_CHECK_DTO"
    }

    /**
     * This holds the latest known value of each setting in memory only. It is overwritten after
     * every successful read.
     */
    private var defaultConfigs: DefaultConfigs

    override suspend fun checkVersion(): VersionCheckVO {
        try {
            // This must finish before any value below is read, so the reads see the newly
            // activated config. If the fetch throws, nothing is cached and the cached or default
            // values are used instead.
            fetchAndCache()
            val latestVersionUpdateLink = remoteConfig["latestVersionUpdateLink"].asString()
            // In stg, sandbox or Luke environments the ForQA keys are read.
            // latestVersionUpdateLink is shared by all environments.
            val minimumVersion = remoteConfig[if(isStgOrSandBoxOrLukeEnv()) "minimumVersionForQA" else "minimumVersion"].asString()
            val minimumVersionCode = remoteConfig[if(isStgOrSandBoxOrLukeEnv()) "minimumVersionCodeForQA" else "minimumVersionCode"].asLong()
            val minimumVersionReleaseNote = remoteConfig[if(isStgOrSandBoxOrLukeEnv()) "minimumVersionReleaseNoteForQA" else "minimumVersionReleaseNote"].asString()
            val recommendedVersion = remoteConfig[if(isStgOrSandBoxOrLukeEnv()) "recommendedVersionForQA" else "recommendedVersion"].asString()
            val recommendedVersionCode = remoteConfig[if(isStgOrSandBoxOrLukeEnv()) "recommendedVersionCodeForQA" else "recommendedVersionCode"].asLong()
            val recommendedVersionReleaseNote = remoteConfig[if(isStgOrSandBoxOrLukeEnv()) "recommendedVersionReleaseNoteForQA" else "recommendedVersionReleaseNote"].asString()

            val serverVersion = VersionCheckDto(
                platformType = "ANDROID",
                minimumVersion = minimumVersion,
                minimumVersionCode = minimumVersionCode,
                minimumVersionReleaseNote = minimumVersionReleaseNote,
                recommendedVersion = recommendedVersion,
                recommendedVersionCode = recommendedVersionCode,
                recommendedVersionReleaseNote = recommendedVersionReleaseNote,
                latestVersionUpdateLink = latestVersionUpdateLink
            )
            // The full DTO is stored so that a later failed fetch can reuse these exact values
            // instead of the defaults.
            sharedPreferenceHelper.save(
                PREFERENCE_KEY_VERSION_CHECK_DTO,
                getKSerializer().encodeToString(serverVersion),
            )

            return serverVersion.toVO(
                versionName = deviceHelper.getAppVersion(),
                releaseVersionNumber = deviceHelper.getAppVersionCode()
            )
        } catch (e: Exception) {
            PrexLog.i("[FirebaseRemoteConfig] checkVersion fetch failed. $e")
        }
        // Fall back to the last cached version info, then to the defaults
        val serverVersion = kotlin.runCatching {
            // A missing key yields null, and runCatching turns an undecodable stored string into
            // null too. Both cases fall through to the defaults.
            sharedPreferenceHelper.loadNullable(PREFERENCE_KEY_VERSION_CHECK_DTO)?.let {
                getKSerializer().decodeFromString<VersionCheckDto>(it)
            }
        }.getOrNull() ?: VersionCheckDto(
            platformType = "android",
            minimumVersion = defaultConfigs.minimumVersion,
            minimumVersionCode = defaultConfigs.minimumVersionCode,
            minimumVersionReleaseNote = defaultConfigs.minimumVersionReleaseNote,
            recommendedVersion = defaultConfigs.recommendedVersion,
            recommendedVersionCode = defaultConfigs.recommendedVersionCode,
            recommendedVersionReleaseNote = defaultConfigs.recommendedVersionReleaseNote,
            latestVersionUpdateLink = defaultConfigs.latestVersionUpdateLink
        )

        return serverVersion.toVO(
            versionName = deviceHelper.getAppVersion(),
            releaseVersionNumber = deviceHelper.getAppVersionCode()
        )
    }

    private suspend fun fetchAndCache() {
        // The failure listener only reports the error to Crashlytics. await() still throws the
        // task's exception, so every caller's catch block handles the fallback.
        remoteConfig.fetchAndActivate()
            .addOnFailureListener {
                FirebaseCrashlytics.getInstance().recordException(it)
            }
            .await()
    }

    override suspend fun maintenancePage(): String =
        getPublicAlternativeUrl(
            try {
                fetchAndCache()
                // The fetched value replaces the stored one, so a later failed fetch in this
                // instance returns it instead of the initial default.
                remoteConfig["maintenancePage"].asString().also { fetched ->
                    defaultConfigs = defaultConfigs.copy(maintenancePage = fetched)
                }
            } catch (e: Exception) {
                PrexLog.i("[FirebaseRemoteConfig] maintenancePage fetch failed. $e")
                // This is the last successfully fetched value in this instance, or the initial
                // default.
                defaultConfigs.maintenancePage
            }
        )

    override suspend fun leaderBoardRankingUrl(): String =
        getPublicAlternativeUrl(
            try {
                fetchAndCache()
                remoteConfig["leaderBoardRankingUrl"].asString().also { fetched ->
                    defaultConfigs = defaultConfigs.copy(
                        leaderBoardRankingUrl = fetched
                    )
                }
            } catch (e: Exception) {
                PrexLog.i("[FirebaseRemoteConfig] leaderBoardRankingUrl fetch failed. $e")
                defaultConfigs.leaderBoardRankingUrl
            }
        )

    /**
     * Unlike the other URL getters, this value is returned as is, without getPublicAlternativeUrl.
     */
    override suspend fun leaderBoardRankingUrlForStg() : String {
        return try {
            fetchAndCache()
            remoteConfig["leaderBoardRankingUrlForStg"].asString().also { fetched ->
                defaultConfigs = defaultConfigs.copy(
                    leaderBoardRankingUrlForStg = fetched
                )
            }
        } catch (e: Exception) {
            PrexLog.i("[FirebaseRemoteConfig] leaderBoardRankingUrlForStg fetch failed. $e")
            defaultConfigs.leaderBoardRankingUrlForStg
        }
    }

    override suspend fun notificationCenterEnable(): Boolean = try {
        fetchAndCache()
        // The same environment switch as in checkVersion selects the QA key.
        remoteConfig[if(isStgOrSandBoxOrLukeEnv()) "notificationCenterEnableForQA" else "notificationCenterEnable"].asBoolean()
            .also { fetched ->
                defaultConfigs = defaultConfigs.copy(
                    notificationCenterEnable = fetched
                )
            }
    } catch (e: Exception) {
        PrexLog.i("[FirebaseRemoteConfig] notificationCenterEnable fetch failed. $e")
        defaultConfigs.notificationCenterEnable
    }
}
