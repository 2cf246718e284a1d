/*
 * Reads app settings, feature flags and support links from Firebase Remote Config. Keys are chosen
 * by environment: the ForQA variant is used when the API endpoint's environmentLevel is at Stage
 * or above. A Secondary variant is used when the public endpoint is on its secondary domain. Most
 * suspend getters first await fetchAndCache, read one key and store the value in the in-memory
 * defaultConfigs copy. On failure they return that copy's field, or a literal false or empty
 * string for a few getters. A realtime listener registered at construction activates pushed
 * changes and republishes the snapshot fetch time through a StateFlow. Version-check data and one
 * web-view flag are also saved to shared preferences and read back when fetching fails.
 */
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
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.fenrolix.android.entities.VersionCheckDto
import com.fenrolix.android.entities.etc.VersionCheckVO
import com.fenrolix.android.kotlinUtils.jsonparser.kSerializer
import com.fenrolix.android.prex.data.datasources.rest.toVO
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.encodeToString
import com.fenrolix.core.data.config.webEndpoint
import com.google.gson.reflect.TypeToken
import com.fenrolix.android.kotlinUtils.jsonparser.gson
import com.fenrolix.android.domain.data.config.setWebViewAppInfoGlobalAttributes
import com.fenrolix.android.entities.BottomSheetDto

/**
 * Implements RemoteConfigRepository. Its nested DefaultConfigs is internal, so only this module
 * can see it. As a data class it compares by value, and copy() can change one field while keeping
 * the others. Values for different environments, such as the ForStg and ForProd fields, are
 * separate fields held side by side, so one instance covers every environment.
 *
 * Each getter fetches and activates Remote Config first. On any failure it returns the last known
 * or default value instead of throwing.
 */
class RemoteConfigRepositoryImpl(
    private val remoteConfig: FirebaseRemoteConfig,
    private val deviceHelper: DeviceHelper,
    private val datadogHelper: DatadogHelper,
    private val sharedPreferenceHelper: SharedPreferenceHelper,
) : RemoteConfigRepository {

    /**
     * Environment checks read deviceHelper.apiEndpoint on every call, so the chosen key follows
     * the endpoint at the moment of the call. This check is true for any endpoint whose
     * environmentLevel is at least Stage's. It is the switch most getters use to pick a key's
     * ForQA variant over the plain key.
     */
    private fun isStgOrSandBoxOrLukeEnv() = deviceHelper.apiEndpoint.environmentLevel >= PrexApiEndpoint.Stage.environmentLevel
    /**
     * Exact match on Stage's level, unlike the at-least comparison above; only chartFullUrl uses
     * it, to pick the STG chart key.
     */
    private fun isStgEnv() = deviceHelper.apiEndpoint.environmentLevel == PrexApiEndpoint.Stage.environmentLevel
    /**
     * Exact match on Prod's level; chartFullUrl reaches this check only after the Sandbox-or-above
     * and Stage checks have failed.
     */
    private fun isProdEnv() = deviceHelper.apiEndpoint.environmentLevel == PrexApiEndpoint.Prod.environmentLevel
    /**
     * At-least comparison against Sandbox's level. chartFullUrl tests it before the Stage and Prod
     * checks, so any endpoint meeting it gets the locally built web endpoint whatever those checks
     * would say.
     */
    private fun isSandBoxOrLukeEnv() = deviceHelper.apiEndpoint.environmentLevel >= PrexApiEndpoint.Sandbox.environmentLevel

    /**
     * Starts at Instant.DISTANT_PAST in nanoseconds, not at the DISTANT_FUTURE held in
     * defaultConfigs. Only emitUpdatedConfigValuesToFlow, driven by the realtime listener, changes
     * it; no suspend getter writes it, so it keeps the start value until a pushed update names its
     * key.
     */
    private val _lastSnapshotSpecsFetchTime = MutableStateFlow(epochTimeInNano(Instant.DISTANT_PAST))
    override val lastSnapshotSpecsFetchTimeNanos: StateFlow<Long> = _lastSnapshotSpecsFetchTime.asStateFlow()

    /**
     * Runs after activation of a realtime update. It acts only when the update's key set contains
     * the snapshot key for the current environment, for example the ForQA key on a Stage-or-above
     * endpoint; any other update leaves the flow untouched.
     */
    private fun emitUpdatedConfigValuesToFlow(updatedKeys: Set<String>) {
        val lastSnapshotSpecsFetchTimeKey = if (isStgOrSandBoxOrLukeEnv()) LAST_SNAPSHOT_SPECS_FETCH_TIME_QA_KEY else LAST_SNAPSHOT_SPECS_FETCH_TIME_KEY
        if (updatedKeys.contains(lastSnapshotSpecsFetchTimeKey)) {
            _lastSnapshotSpecsFetchTime.update {
                try {
                    // asLong throws IllegalArgumentException when the active value cannot be read
                    // as a number. The catch then returns the flow's current value, so a bad
                    // remote value keeps the old timestamp instead of resetting it.
                    remoteConfig[lastSnapshotSpecsFetchTimeKey].asLong()
                } catch (e: Exception) {
                    PrexLog.w("RemoteConfig", "Failed to parse lastSnapshotSpecsFetchTime. $e")
                    _lastSnapshotSpecsFetchTime.value
                }
            }
        }
    }

    /**
     * False until the first enableWvbR230522 call on this instance returns, by whichever path;
     * every return path sets it true. It marks the first call, the only one that takes the remote
     * value exactly as read, and it enables the early return for a stored false.
     */
    private var isEnableWvbR230522FetchedAtFirst = false
    /**
     * Seeded from the stored preference when the instance is built, so collectors see the last
     * persisted value before any fetch; enableWvbR230522 is the only writer afterwards. The getter
     * can run here because the constructor properties it reads are already assigned.
     */
    private val _enableWvbR230522Flow: MutableStateFlow<Boolean> = MutableStateFlow(enableWvbR230522FromPreference)
    override val enableWvbR230522Flow = _enableWvbR230522Flow.asStateFlow()

    /**
     * The arguments are positional, so their order must follow the DefaultConfigs declaration
     * exactly. For example, the second and third set minimumVersion to 2.24.102 and
     * minimumVersionCode to 20087, and the fifth and sixth give the recommended pair the same
     * numbers. This var is the in-memory last-known store: many getters replace it with copy()
     * after a successful read and return its fields on failure. A new instance starts again from
     * these literals.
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
     * Runs once per instance, after the property initializers above, so defaultConfigs and both
     * flows exist before the first pushed update can arrive. The registration handle that
     * addOnConfigUpdateListener returns is not kept.
     */
    init {
        remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                // A pushed update is fetched but not yet active, so reads through remoteConfig
                // only see the new values after activate(). addOnCompleteListener fires on success
                // and on failure alike, so the emit and the log run either way; after a failed
                // activation they read the previously active values.
                remoteConfig.activate()
                    .addOnCompleteListener {
                        emitUpdatedConfigValuesToFlow(configUpdate.updatedKeys)
                        // The log lists only the keys named in this update, each as key : value
                        // taken from the config that is active now.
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

            // Realtime errors are only logged. The flows and defaultConfigs stay as they are, and
            // later getter calls still fetch on their own.
            override fun onError(error: FirebaseRemoteConfigException) {
                PrexLog.w(
                    "RemoteConfig",
                    "Updated firebase remote config fetch failed. code : ${error.code} / cause : ${error.cause}"
                )
            }
        })
    }

    /**
     * Builds the version rules from remote keys, saves them and returns them with the installed
     * app version. If any step fails it falls back to the saved copy, and then to the defaults.
     */
    override suspend fun checkVersion(): VersionCheckVO {
        try {
            // A fetch failure throws out of fetchAndCache, skipping all reads and the save and
            // going straight to the catch.
            fetchAndCache()
            val latestVersionUpdateLink = remoteConfig["latestVersionUpdateLink"].asString()
            // Each version field reads the ForQA key on Stage-or-above endpoints, so QA endpoints
            // can be held to different minimum and recommended versions than production.
            val minimumVersion = remoteConfig[if(isStgOrSandBoxOrLukeEnv()) "minimumVersionForQA" else "minimumVersion"].asString()
            val minimumVersionCode = remoteConfig[if(isStgOrSandBoxOrLukeEnv()) "minimumVersionCodeForQA" else "minimumVersionCode"].asLong()
            val minimumVersionReleaseNote = remoteConfig[if(isStgOrSandBoxOrLukeEnv()) "minimumVersionReleaseNoteForQA" else "minimumVersionReleaseNote"].asString()
            val recommendedVersion = remoteConfig[if(isStgOrSandBoxOrLukeEnv()) "recommendedVersionForQA" else "recommendedVersion"].asString()
            val recommendedVersionCode = remoteConfig[if(isStgOrSandBoxOrLukeEnv()) "recommendedVersionCodeForQA" else "recommendedVersionCode"].asLong()
            val recommendedVersionReleaseNote = remoteConfig[if(isStgOrSandBoxOrLukeEnv()) "recommendedVersionReleaseNoteForQA" else "recommendedVersionReleaseNote"].asString()

            // On this path the DTO is tagged with platform ANDROID; the default-based fallback
            // below uses lowercase android.
            val serverVersion = VersionCheckDto(
                platform = "ANDROID",
                minimumVersion = minimumVersion,
                minimumVersionCode = minimumVersionCode,
                minimumVersionReleaseNote = minimumVersionReleaseNote,
                recommendedVersion = recommendedVersion,
                recommendedVersionCode = recommendedVersionCode,
                recommendedVersionReleaseNote = recommendedVersionReleaseNote,
                latestVersionUpdateLink = latestVersionUpdateLink
            )
            // Saved as JSON under PREFERENCE_KEY_VERSION_CHECK_DTO so that a later failed fetch
            // can still return these values. The save sits inside the try, so if it throws, the
            // method returns the older saved or default data instead of the values just read.
            sharedPreferenceHelper.save(
                PREFERENCE_KEY_VERSION_CHECK_DTO,
                kSerializer.encodeToString(serverVersion),
            )

            // toVO receives the installed version name and code from deviceHelper together with
            // the remote rules.
            return serverVersion.toVO(
                version = deviceHelper.appVersion,
                versionCode = deviceHelper.appVersionCode
            )
        } catch (e: Exception) {
            // Failures are logged at info level only; control then falls through to the fallback
            // chain below.
            PrexLog.i("[FirebaseRemoteConfig] checkVersion fetch failed. $e")
        }
        // Fall back to the last cached version info, then to the defaults
        val serverVersion = kotlin.runCatching {
            // With nothing saved, loadNullable gives null and the decode is skipped; unreadable
            // JSON throws inside runCatching and also becomes null. Either way the elvis builds a
            // DTO from defaultConfigs. checkVersion never writes those version fields, so a first
            // launch without network always gets 2.24.102 and 20087 for both minimum and
            // recommended.
            sharedPreferenceHelper.loadNullable(PREFERENCE_KEY_VERSION_CHECK_DTO)?.let {
                kSerializer.decodeFromString<VersionCheckDto>(it)
            }
        }.getOrNull() ?: VersionCheckDto(
            platform = "android",
            minimumVersion = defaultConfigs.minimumVersion,
            minimumVersionCode = defaultConfigs.minimumVersionCode,
            minimumVersionReleaseNote = defaultConfigs.minimumVersionReleaseNote,
            recommendedVersion = defaultConfigs.recommendedVersion,
            recommendedVersionCode = defaultConfigs.recommendedVersionCode,
            recommendedVersionReleaseNote = defaultConfigs.recommendedVersionReleaseNote,
            latestVersionUpdateLink = defaultConfigs.latestVersionUpdateLink
        )

        return serverVersion.toVO(
            version = deviceHelper.appVersion,
            versionCode = deviceHelper.appVersionCode
        )
    }

    /**
     * Shared first step of the getters. fetchAndActivate makes freshly fetched values active, and
     * each failure is recorded to Crashlytics. await suspends until the task ends and rethrows its
     * exception, which is why every caller wraps this call in a try.
     */
    private suspend fun fetchAndCache() {
        remoteConfig.fetchAndActivate()
            .addOnFailureListener {
                FirebaseCrashlytics.getInstance().recordException(it)
            }
            .await()
    }

    /**
     * The fetched value is cached raw, and getPublicAlternativeUrl is applied to whichever value
     * the try yields. Fresh and fallback URLs therefore go through the same replacement.
     */
    override suspend fun maintenancePage(): String =
        getPublicAlternativeUrl(
            try {
                fetchAndCache()
                remoteConfig["maintenancePage"].asString().also { fetched ->
                    defaultConfigs = defaultConfigs.copy(maintenancePage = fetched)
                }
            } catch (e: Exception) {
                PrexLog.i("[FirebaseRemoteConfig] maintenancePage fetch failed. $e")
                defaultConfigs.maintenancePage
            }
        )

    /**
     * Same pattern as maintenancePage: the raw value is cached and the replacement is applied to
     * the fresh or the cached result.
     */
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
     * Unlike leaderBoardRankingUrl, the result is returned as read, without
     * getPublicAlternativeUrl, and the key does not depend on the environment checks.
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

    /**
     * asBoolean throws IllegalArgumentException for text that is not a recognised boolean, which
     * lands in the catch. The QA and production keys share the single notificationCenterEnable
     * field, so the fallback is the last value read under whichever key applied at the time.
     */
    override suspend fun notificationCenterEnable(): Boolean = try {
        fetchAndCache()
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

    /**
     * The try yields either the fresh URL, after caching it raw, or the cached one.
     * getPublicAlternativeUrl is then applied once to that result.
     */
    override suspend fun referralCodeUrl(): String {
        val url = try {
            fetchAndCache()
            val url = remoteConfig[REFER_CODE_URL_KEY].asString()
            defaultConfigs = defaultConfigs.copy(referralCodeUrl = url)
            url
        } catch (e: Exception) {
            PrexLog.i("[FirebaseRemoteConfig] $REFER_CODE_URL_KEY fetch failed. $e")
            defaultConfigs.referralCodeUrl
        }
        return getPublicAlternativeUrl(url)
    }

    /**
     * Same flow as referralCodeUrl, for the referrer page key, with the replacement applied after
     * the try.
     */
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

    /**
     * Returns straight from the try on success. A failure is logged and falls through to the
     * cached message, which starts as the default text given to defaultConfigs.
     */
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
            // The cache and the return value get the same replacement of a literal backslash
            // followed by n with a real line break. So a fallback also returns converted text, and
            // a remote sentence pair separated by that two-character sequence comes back on two
            // lines.
            defaultConfigs = defaultConfigs.copy(referralShareMessageV2 = url.replace("\\n", "\n"))
            // The remote value carries escaped line breaks
            return url.replace("\\n", "\n")
        } catch (e: Exception) {
            PrexLog.i("[FirebaseRemoteConfig] $REFERRAL_SHARE_MESSAGE_KEY fetch failed. $e")
        }
        return defaultConfigs.referralShareMessageV2
    }

    /**
     * Same fetch, read, cache and fall-back shape as the other boolean flags; text that asBoolean
     * cannot convert returns the last cached value.
     */
    override suspend fun referralCodeEnable(): Boolean {
        try {
            fetchAndCache()
            // QA environments read their own flag
            val key = if (isStgOrSandBoxOrLukeEnv()) {
                REFERRAL_CODE_ENABLE_KEY_FOR_QA
            } else {
                REFERRAL_CODE_ENABLE_KEY
            }
            // The value is read under the key chosen above, but the failure log always names the
            // production key.
            val enable = remoteConfig[key].asBoolean()
            defaultConfigs = defaultConfigs.copy(referralCodeEnable = enable)
            return enable
        } catch (e: Exception) {
            PrexLog.i("[FirebaseRemoteConfig] $REFERRAL_CODE_ENABLE_KEY fetch failed. $e")
        }
        return defaultConfigs.referralCodeEnable
    }

    /**
     * Picks the ForQA key on Stage-or-above endpoints; both keys write the one
     * shareTradePerformanceEnable field, whose starting value is false.
     */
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

    /**
     * Same shape as shareTradePerformanceEnable, reading the referral link entry point keys; the
     * cached field starts true.
     */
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

    /**
     * A single key serves every environment and domain, and the cached text starts as the default
     * string given to defaultConfigs.
     */
    override suspend fun referralAdText(): String {
        try {
            fetchAndCache()
            val referralAdText = remoteConfig.get("referralAdText").asString()
            defaultConfigs = defaultConfigs.copy(referralAdText = referralAdText)
            return referralAdText
        } catch (e: Exception) {
            PrexLog.i("[FirebaseRemoteConfig] referralAdText fetch failed. $e")
        }
        return defaultConfigs.referralAdText
    }

    /**
     * The key depends on whether the public endpoint is on its secondary domain now. Both keys
     * write the one learnMoreVipBenefitsUrl field, so after the domain state changes a failed
     * fetch returns the URL read under the earlier choice. No getPublicAlternativeUrl step is
     * applied.
     */
    override suspend fun learnMoreVipBenefitsUrl(): String {
        try {
            fetchAndCache()
            val key = if (isSecondaryDomain()) "learnMoreVipBenefitsUrlSecondary" else "learnMoreVipBenefitsUrl"
            val learnMoreVipBenefitsUrl = remoteConfig.get(key).asString()
            defaultConfigs = defaultConfigs.copy(learnMoreVipBenefitsUrl = learnMoreVipBenefitsUrl)
            return learnMoreVipBenefitsUrl
        } catch (e: Exception) {
            PrexLog.i("[FirebaseRemoteConfig] learnMoreVipBenefitsUrl fetch failed. $e")
        }
        return defaultConfigs.learnMoreVipBenefitsUrl
    }

    /**
     * Key chosen by environment as in the other flags; the value read replaces
     * conversionPageV2Enable in defaultConfigs, which starts true.
     */
    override suspend fun conversionPageV2Enable(): Boolean {
        try {
            fetchAndCache()
            val conversionPageV2Enable = if (isStgOrSandBoxOrLukeEnv()) "conversionPageV2EnableForQA" else "conversionPageV2Enable"
            val value = remoteConfig.get(conversionPageV2Enable).asBoolean()
            defaultConfigs = defaultConfigs.copy(conversionPageV2Enable = value)
            return value
        } catch (e: Exception) {
            PrexLog.i("[FirebaseRemoteConfig] conversionPageV2Enable fetch failed. $e")
        }
        return defaultConfigs.conversionPageV2Enable
    }

    /**
     * Same shape as conversionPageV2Enable, for the position history keys; the cached field starts
     * true.
     */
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

    /**
     * Reads the lowercase appcheckEnable key and caches nothing. Any fetch or conversion failure
     * returns a literal false rather than a remembered value.
     */
    override suspend fun appCheckEnable(): Boolean {
        try {
            fetchAndCache()
            val appCheckEnable = remoteConfig.get("appcheckEnable").asBoolean()
            return appCheckEnable
        } catch (e: Exception) {
            PrexLog.i("[FirebaseRemoteConfig] appCheckEnable fetch failed. $e")
        }
        return false
    }

    /**
     * Like appCheckEnable: nothing is cached, and any failure returns false whatever was read
     * earlier.
     */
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

    /**
     * Resolves the chart URL in a fixed order: Sandbox-or-above, then exact Stage, then exact
     * Prod, then any other endpoint. Only the last case goes through getPublicAlternativeUrl. The
     * fallback at the end repeats the same order with cached values.
     */
    override suspend fun chartFullUrl(): String {
        try {
            fetchAndCache()
            // Returns once the fetch has succeeded but reads no key, and the fallback below
            // returns the same expression. For these endpoints the result is always
            // deviceHelper.apiEndpoint.webEndpoint with app, whether or not the fetch works.
            if (isSandBoxOrLukeEnv()) {
                return deviceHelper.apiEndpoint.webEndpoint("app")
            }
            // Each environment writes its own cached field, so a Stage value never becomes the
            // Prod or generic fallback.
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

            // Reached only when the level is below Sandbox's and equals neither Stage's nor
            // Prod's. The raw URL is cached and the replacement is applied on return.
            val chartUrl = remoteConfig.get("chartFullUrlFrom_1_67").asString()
            defaultConfigs = defaultConfigs.copy(chartFullUrl = chartUrl)
            return getPublicAlternativeUrl(chartUrl)
        } catch (e: Exception) {
            PrexLog.i("[FirebaseRemoteConfig] chartFullUrl fetch failed. $e")
        }
        // Same order as the success path, so each endpoint gets the cached value of the field its
        // own branch would have written.
        return when {
            isSandBoxOrLukeEnv() -> deviceHelper.apiEndpoint.webEndpoint("app")
            isStgEnv() -> defaultConfigs.chartFullUrlForStg
            isProdEnv() -> defaultConfigs.chartFullUrlForProd
            else -> getPublicAlternativeUrl(defaultConfigs.chartFullUrl)
        }
    }

    /**
     * On the first call of an instance the remote flag is fetched, saved and returned as read. If
     * false was saved, later calls return false through the early check without fetching. If true
     * was saved, later calls fetch again: a remote false is saved and then sticks, and a remote
     * true stays true. A new instance starts with the marker cleared, so its first call takes the
     * remote value again, even turning a saved false back to true.
     */
    override suspend fun enableWvbR230522(): Boolean {
        // The preference is read once, so every return in this call uses the same value even
        // though the save below may change what is stored.
        val enableWvbR230522FromPreference = this.enableWvbR230522FromPreference
        // Once fetched and stored as disabled, the stored value is returned without fetching again.
        if(isEnableWvbR230522FetchedAtFirst && !enableWvbR230522FromPreference) {
            isEnableWvbR230522FetchedAtFirst = true
            return enableWvbR230522FromPreference
        }
        // The fetch has its own try, so a fetch failure returns the stored preference without
        // touching the flow or the preference.
        try {
            fetchAndCache()
        } catch (e: Exception) {
            PrexLog.i("[FirebaseRemoteConfig] enableWvbR230522 fetch failed. ${e}")
            isEnableWvbR230522FetchedAtFirst = true
            return enableWvbR230522FromPreference
        }
        return try {
            // On QA endpoints the ForQA key is read and, further down, saved under the STG
            // preference key, matching how enableWvbR230522FromPreference reads it back.
            var fetchEnableWvbR230522 = if(isStgOrSandBoxOrLukeEnv()) {
                remoteConfig[ENABLE_WVB_R230522_KEY_FOR_QA].asBoolean()
            } else {
                remoteConfig[ENABLE_WVB_R230522_KEY].asBoolean()
            }
            // This branch runs only when the stored preference is true, because a stored false
            // with the marker set returned early above. It therefore keeps the value true, and the
            // remote value counts as read only on the first call.
            if(fetchEnableWvbR230522 && isEnableWvbR230522FetchedAtFirst) {
                fetchEnableWvbR230522 = enableWvbR230522FromPreference
            }
            // Saved synchronously before the flow changes, so a collector that reacts by reading
            // enableWvbR230522FromPreference sees the same value.
            if (isStgOrSandBoxOrLukeEnv()) {
                sharedPreferenceHelper.saveSync(PREFERENCE_KEY_ENABLE_WVB_R230522_KEY_STG, fetchEnableWvbR230522)
            } else {
                sharedPreferenceHelper.saveSync(PREFERENCE_KEY_ENABLE_WVB_R230522_KEY, fetchEnableWvbR230522)
            }
            _enableWvbR230522Flow.value = fetchEnableWvbR230522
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
     * Gives true when nothing has been stored under the current environment's key, so before the
     * first successful read the flag counts as on.
     */
    override val enableWvbR230522FromPreference: Boolean
        get() = if(isStgOrSandBoxOrLukeEnv()) {
            sharedPreferenceHelper.load(PREFERENCE_KEY_ENABLE_WVB_R230522_KEY_STG, defaultValue = true)
        } else {
            sharedPreferenceHelper.load(PREFERENCE_KEY_ENABLE_WVB_R230522_KEY, defaultValue = true)
        }

    /**
     * Fetch and read have separate tries, and both failures return the cached field for the
     * environment. That is webSocketNoMsgReconnectEnableForStg on Stage-or-above endpoints, and
     * webSocketNoMsgReconnectEnable otherwise; both start true.
     */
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
        // The environment check is evaluated again here, and each branch writes only its own
        // cached field.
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

    /**
     * Nothing is cached: a failed fetch and an unconvertible value both give false.
     */
    override suspend fun kycBannerEnable(): Boolean {
        try {
            fetchAndCache()
        } catch (e: Exception) {
            PrexLog.i("[FirebaseRemoteConfig] kycBannerEnable fetch failed. ${e}")
            return false
        }

        return try {
            remoteConfig["kycBannerEnable"].asBoolean()
        } catch (e: Exception) {
            PrexLog.i("[FirebaseRemoteConfig] kycBannerEnable fetch failed. ${e}")
            false
        }
    }

    /**
     * The key is picked by secondary-domain state. Any failure gives an empty string, and nothing
     * is cached.
     */
    override suspend fun kycBannerUrl(): String {
        try {
            fetchAndCache()
        } catch (e: Exception) {
            PrexLog.i("[FirebaseRemoteConfig] kycBannerUrl fetch failed. ${e}")
            return ""
        }

        return try {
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

    /**
     * The title read is never written back, so both failure paths return the text defaultConfigs
     * was built with.
     */
    override suspend fun accountReferralBannerTitle(): String {
        try {
            fetchAndCache()
        } catch (e: Exception) {
            PrexLog.i("[FirebaseRemoteConfig] accountReferralBannerTitle fetch failed. ${e}")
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

    /**
     * Cached after a successful read under either domain key. Both failure paths return that
     * field, which starts as the default trade-pause notice URL.
     */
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

    /**
     * One key for all environments and domains; the cached field starts true.
     */
    override suspend fun launchAirdropShareBannerEnable(): Boolean {
        try {
            fetchAndCache()
            val result = remoteConfig["launchAirdropShareBannerEnable"].asBoolean()
            defaultConfigs = defaultConfigs.copy(launchAirdropShareBannerEnable = result)
            return result
        } catch (e: Exception) {
            PrexLog.i("[FirebaseRemoteConfig] launchAirdropShareBannerEnable fetch failed. $e")
        }
        return defaultConfigs.launchAirdropShareBannerEnable
    }

    /**
     * Reads the alternative domain string and caches it. Failures are logged with a tag and method
     * name and return the cached value, which starts as the default domain.
     */
    override suspend fun secondaryDomain(): String {
        try {
            fetchAndCache()
            val result = remoteConfig["secondaryDomain"].asString()
            defaultConfigs = defaultConfigs.copy(secondaryDomain = result)
            return result
        } catch (e: Exception) {
            PrexLog.i(tag = "RemoteConfig",
                       message = "[FirebaseRemoteConfig] secondaryDomain fetch failed. $e",
                       methodName = "IndonesiaBlocking")
        }
        return defaultConfigs.secondaryDomain
    }

    /**
     * The remote value is JSON text that gson parses with the type token built here, and the
     * parsed list replaces the cached one. A parse error lands in the catch and returns the cached
     * list, which starts with one entry.
     */
    override suspend fun secondaryDomainEnableCountries(): List<String> {
        try {
            fetchAndCache()
            // A new type-token object is created on each call and passed to gson.fromJson as the
            // target type of the parse.
            val stringListTypeToken = `RemoteConfigRepositoryImpl$secondaryDomainEnableCountries$stringListTypeToken$1`()
            val result = gson.fromJson(
                remoteConfig["secondaryDomainEnableCountries"].asString(),
                stringListTypeToken
            )
            defaultConfigs = defaultConfigs.copy(secondaryDomainEnableCountries = result)
            return result
        } catch (e: Exception) {
            PrexLog.i(tag = "RemoteConfig",
                       message = "[FirebaseRemoteConfig] secondaryDomainEnableCountries fetch failed. $e",
                       methodName = "IndonesiaBlocking")
        }
        return defaultConfigs.secondaryDomainEnableCountries
    }

    /**
     * The support link getters from here on share one pattern. The domain state picks the
     * Secondary key or the plain one, and the result is cached in one field shared by both keys.
     * Failures return that field, and no getPublicAlternativeUrl step is applied.
     */
    override suspend fun zendeskUSDTBonusUrl(): String {
        try {
            fetchAndCache()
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

    /**
     * Same pattern as the bonus link getter above, for the notice link.
     */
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

    /**
     * Same pattern, for the FAQ link.
     */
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

    /**
     * Same pattern, for the country information link.
     */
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


    /**
     * The outer try covers the fetch and the inner try covers the key read. Both failure kinds log
     * and end at the cached promotions terms field.
     */
    override suspend fun zendeskPromotionsTermsUrl(): String = try {
        fetchAndCache()
        try {
            // Uses the isSecondaryDomain property directly, which gives the same value as the
            // isSecondaryDomain() function used by the earlier getters.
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

    /**
     * Same nested-try layout as the promotions terms getter, for the funding fee link.
     */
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

    /**
     * No return type is declared; String is inferred from the try branches. Same nested layout,
     * for the mark price link.
     */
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

    /**
     * Same nested layout, for the earn campaign link.
     */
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

    /**
     * Parses the innerDomainList JSON text into a list but never caches it. Both failure paths
     * return the list defaultConfigs was built with.
     */
    override suspend fun innerDomainList(): List<String> = try {
        fetchAndCache()
        try {
            (`RemoteConfigRepositoryImpl$innerDomainList$stringListTypeToken$1`()).let { innerDomainListStringListTypeToken ->
                gson.fromJson<List<String>>(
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

    /**
     * Reads a JSON object, under the ForQA key on Stage-or-above endpoints, and maps it through
     * BottomSheetDto and toVO. Only a successful conversion replaces the cached bottom sheet; a
     * parse or conversion error returns the cached one.
     */
    override suspend fun estEarningsToolTipBottomSheet(): BottomSheetVO = try {
        fetchAndCache()
        try {
            remoteConfig.get(
                key = if(isStgOrSandBoxOrLukeEnv()) "estEarningsToolTipBottomSheetForQA" else "estEarningsToolTipBottomSheet"
            ).asString().let {
                // gson fills BottomSheetDto from the JSON text; toVO then turns it into the
                // BottomSheetVO type that is cached and returned.
                gson.fromJson(it, BottomSheetDto::class.java)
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
    /**
     * Delegates the rewrite to PrexApiEndpoint.Public.replaceAlternativeBaseUrl. Callers cache raw
     * URLs, so the rewrite is applied again on each return.
     */
    private fun getPublicAlternativeUrl(url: String): String {
        return PrexApiEndpoint.Public.replaceAlternativeBaseUrl(url)
    }

    /**
     * Read from PrexApiEndpoint.Public on each access, so the key choice follows the current
     * domain state rather than a value captured at construction.
     */
    private val isSecondaryDomain: Boolean get() = PrexApiEndpoint.Public.isSecondaryDomain
    /**
     * On the JVM the property's getter is already named isSecondaryDomain, so this function needs
     * a different JVM name to avoid a signature clash; both return the same value.
     */
    @JvmName("isSecondaryDomainFunction") private fun isSecondaryDomain(): Boolean = isSecondaryDomain

    /**
     * Sends one attribute map to three sinks. PrexLog.addGlobalAttributes takes it under the
     * namespace, and its return value is passed on as the RUM and web view attributes. A flattened
     * copy goes to the trace attributes. For example, namespace app with version mapped to 5 gives
     * the trace entry app_version mapped to the string 5.
     */
    private fun setDataDogGlobalAttributes(namespace: String, attributes: Map<String, Any>) {
        PrexLog.addGlobalAttributes(key = namespace, value = attributes).also { rumAttributes ->
            (attributes.map { (key, value) ->
                "${namespace}_${key}" to value.toString()
            }).toMap().also { traceAttributes ->
                datadogHelper.setGlobalTraceAttributes(globalAttributes = traceAttributes)
                datadogHelper.setGlobalRumAttributes(globalAttributes = rumAttributes)
                setWebViewAppInfoGlobalAttributes(value = rumAttributes)
            }
        }
    }

    /**
     * Private, so these names are visible only inside this class. Several getters pass string
     * literals instead of these constants, so renaming a key here does not change those reads.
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
        const val CHART_FULL_URL_STG_KEY = "chartFullUrlFrom_1_67_STG"
        const val CHART_FULL_URL_PROD_KEY = "chartFullUrlFrom_1_67_PROD"

        const val TRADING_PAUSE_NOTICE_URL_KEY = "tradingPauseNoticeUrl"
        const val TRADING_PAUSE_NOTICE_URL_SECONDARY_KEY = "tradingPauseNoticeUrlSecondary"

        const val POSITION_HISTORY_ENABLE_QA_KEY = "positionHistoryEnableForQA"
        const val POSITION_HISTORY_ENABLE = "positionHistoryEnable"
        const val SHARE_TRADE_PERFORMANCE_ENABLE_QA_KEY = "shareTradePerformanceEnableForQA"
        const val SHARE_TRADE_PERFORMANCE_ENABLE_KEY = "shareTradePerformanceEnable"

        /**
         * The snapshot timestamp keys are read by emitUpdatedConfigValuesToFlow, with the ForQA
         * one used on Stage-or-above endpoints.
         */
        const val LAST_SNAPSHOT_SPECS_FETCH_TIME_KEY = "lastSnapshotSpecsFetchTime"
        const val LAST_SNAPSHOT_SPECS_FETCH_TIME_QA_KEY = "lastSnapshotSpecsFetchTimeForQA"

        const val KYC_BANNER_ENABLE_KEY = "kycBannerEnable"
        const val KYC_BANNER_URL_KEY = "kycBannerUrl"
        const val KYC_BANNER_URL_SECONDARY_KEY = "kycBannerUrlSecondary"
        //Internal deeplink
        const val SECONDARY_DOMAIN = "secondaryDomain"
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

        /**
         * Preference key under which checkVersion saves the version DTO as JSON and from which its
         * fallback reads it back.
         */
        const val PREFERENCE_KEY_VERSION_CHECK_DTO = "PREFERENCE_KEY_VERSION_CHECK_DTO"

        /**
         * Keys the referral getters read through these names: the referral code URL, the referrer
         * page, the QA code flag, the QA share-performance flag and both entry point flags.
         */
        private const val REFER_CODE_URL_KEY: String = "referralCodeUrl"
        private const val REFERRER_PAGE_URL_KEY: String = "referrerPageUrl"
        private const val REFERRAL_CODE_ENABLE_KEY_FOR_QA: String = "referralCodeEnableForQa"
        private const val SHARE_TRADE_PERFORMANCE_ENABLE_KEY_FOR_QA: String = "shareTradePerformanceEnableForQA"
        private const val REFERRAL_LINK_ENTRY_POINT_ENABLE_KEY: String = "referralLinkEntryPoint"
        private const val REFERRAL_LINK_ENTRY_POINT_ENABLE_KEY_FOR_QA: String = "referralLinkEntryPointForQA"

        /**
         * Remote key that enableWvbR230522 reads on Stage-or-above endpoints.
         */
        const val ENABLE_WVB_R230522_KEY_FOR_QA = "enableWVBR230522ForQA"
        /**
         * Preference keys for the stored web-view flag, one per environment group, shared by
         * enableWvbR230522 and enableWvbR230522FromPreference. Renaming one makes the stored value
         * read as the default true.
         */
        const val PREFERENCE_KEY_ENABLE_WVB_R230522_KEY = "PREFERENCE_KEY_ENABLE_WVB_R230522_KEY"
        const val PREFERENCE_KEY_ENABLE_WVB_R230522_KEY_STG = "PREFERENCE_KEY_ENABLE_WVB_R230522_KEY_STG"
    }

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
