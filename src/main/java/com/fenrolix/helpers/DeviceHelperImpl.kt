/*
 * Answers questions about the running app and device, such as package label and version, network
 * and VPN state, notification permission, WebView package, and memory and CPU class, and opens
 * system settings or a browser for the app. Most properties query Build, PackageManager or
 * ConnectivityManager again on every access, so results follow the current state rather than a
 * cached one. Settings screens are started from globalAccessor.currentActivity, and most do
 * nothing when no activity is current. The one mutable field is the background flag, which the
 * lifecycle observer registered in init flips on start and stop. Two composition locals expose the
 * helper and a remote config repository to Compose code.
 */
package com.fenrolix.helpers

import androidx.compose.runtime.compositionLocalOf
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.repository.RemoteConfigRepository
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.fenrolix.GlobalAccessor
import com.fenrolix.android.kotlinUtils.extension.orFalse
import com.fenrolix.core.common.PrexLogger
import com.fenrolix.core.data.config.BuildType
import com.fenrolix.core.data.config.PrexApiEndpoint
import com.fenrolix.core.data.config.VersionCheckResult
import com.fenrolix.core.helpers.DeviceModel
import com.fenrolix.core.helpers.NetworkType
import com.fenrolix.core.helpers.OpenBrowserCallback
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.util.PrexLog
import java.io.File
import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import kotlin.system.exitProcess
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/**
 * Reading this local with no provider above it in the composition throws, so a screen fails at
 * once instead of running without a helper.
 */
val LocalDeviceHelper = compositionLocalOf<DeviceHelper> {
    error("No DeviceHelper provided")
}

val LocalRemoteConfigRepository = compositionLocalOf<RemoteConfigRepository> {
    error("No DeviceHelper provided")
}

/**
 * lifecycle is used only in init to register the background observer and is not kept as a field.
 */
class DeviceHelperImpl @Inject constructor(
    private val context: Context,
    private val globalAccessor: GlobalAccessor,
    private val prexLogger: PrexLogger,
    private val sharedPreferenceHelper: SharedPreferenceHelper,
    lifecycle: Lifecycle,
) : DeviceHelper {

    override val appPackageName: String
        get() = context.packageName
    /**
     * Returns an empty string when the package lookup fails or its application info is null; each
     * case is logged at debug level.
     */
    override val appLabel: String
        get() {
            try {
                val pm = context.packageManager
                val pInfo = pm.getPackageInfo(appPackageName, 0)
                val appInfo = pInfo.applicationInfo ?: return "".also {
                    prexLogger.d("App info is null.")
                }
                return appInfo.let {
                    pm.getApplicationLabel(it)
                        .toString()
                }
            } catch (e: PackageManager.NameNotFoundException) {
                prexLogger.d("$e")
                return ""
            }
        }
    /**
     * Returns the versionName from the app's own package info, or an empty string when it is
     * missing or the lookup fails.
     */
    override val appVersion: String
        get() {
            try {
                return context
                    .packageManager
                    .getPackageInfo(appPackageName, 0)
                    .versionName ?: return "".also {
                    prexLogger.d("App version is null.")
                }
            } catch (e: PackageManager.NameNotFoundException) {
                prexLogger.d("$e")
                return ""
            }
        }
    /**
     * longVersionCode, available from API 28, also carries the major version in its upper 32 bits;
     * older releases only have the int versionCode. A failed lookup yields -1, which
     * getVersionCheckResult treats as below any positive threshold.
     */
    override val appVersionCode: Long
        get() {
            try {
                return context
                    .packageManager
                    .getPackageInfo(appPackageName, 0)
                    .let { info ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            info.longVersionCode
                        } else {
                            info.versionCode.toLong()
                        }
                    }
            } catch (e: PackageManager.NameNotFoundException) {
                prexLogger.d("$e")
                return -1L
            }
        }

    /**
     * Checked in order, so the forced threshold wins. With force 100 and recommend 120, version 90
     * gives ENFORCE, 110 gives RECOMMEND and 120 gives NONE, since both tests are strict.
     */
    override fun getVersionCheckResult(
        lastForceUpdateVersion: Long,
        versionToRecommendUpdate: Long,
        currentVersion: Long,
    ): VersionCheckResult = when {
        currentVersion < lastForceUpdateVersion -> VersionCheckResult.ENFORCE_UPDATE_TO_LATEST
        currentVersion < versionToRecommendUpdate -> VersionCheckResult.RECOMMEND_UPDATE_TO_LATEST
        else -> VersionCheckResult.NONE
    }

    override val apiEndpoint: PrexApiEndpoint
        get() = globalAccessor.globalEntryPoint.apiEndpoint

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the start succeed from a non-activity context. Only the two
     * caught exceptions are reported through callback; any other failure propagates to the caller.
     */
    override fun openBrowser(url: String, callback: OpenBrowserCallback) {
        val intent = Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse(url))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: SecurityException) {
            val errMsg = "Open browsing error. $e"
            prexLogger.e(errMsg)
            callback.onSecurityException(e)
        } catch (e: ActivityNotFoundException) {
            val errMsg = "Open browsing error. $e"
            prexLogger.e(errMsg)
            callback.onActivityNotFoundException(e)
        }
    }

    /**
     * Unlike the other settings helpers, this starts from context and catches nothing, so a device
     * without a Wi-Fi settings screen throws ActivityNotFoundException.
     */
    override fun openWifiSetting() {
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * API 30+ opens enrollment for strong biometrics, API 28–29 opens fingerprint enrollment, and
     * older releases open the security screen. If the chosen screen cannot be resolved, general
     * settings open instead; either way nothing happens without a current activity.
     */
    override fun openSecuritySettings() {
        val intent = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> Intent(Settings.ACTION_BIOMETRIC_ENROLL)
                .putExtra(
                    Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                    BiometricManager.Authenticators.BIOMETRIC_STRONG
                )

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Intent(Settings.ACTION_FINGERPRINT_ENROLL)

            else -> Intent(Settings.ACTION_SECURITY_SETTINGS)
        }
        if (intent.resolveActivity(context.packageManager) != null) {
            globalAccessor.currentActivity?.startActivity(intent)
        } else {
            // Fall back to general settings when no activity handles the intent.
            globalAccessor.currentActivity
                ?.startActivity(Intent(Settings.ACTION_SETTINGS))
        }
    }

    /**
     * Computed once at construction; Locale.US keeps the upper-casing independent of the user's
     * language.
     */
    override val manufacturer = Build.MANUFACTURER.uppercase(Locale.US)

    override fun getOSVersion(): String = Build.VERSION.RELEASE

    /**
     * Parsed from deviceModelStr on every read.
     */
    override val deviceModel: DeviceModel
        get() = DeviceModel.fromModel(deviceModelStr)

    override val deviceModelStr: String = Build.MODEL

    override val buildId = Build.ID

    /**
     * Null when no activity is current.
     */
    override val density: Float?
        get() = globalAccessor.currentActivity?.resources?.displayMetrics?.density

    /**
     * Starts a fresh task rooted at the launcher activity, then ends the process with status 0.
     * When the package has no launch intent, nothing happens and the app keeps running.
     */
    override fun restartApp() {
        val pm = context.packageManager
        pm.getLaunchIntentForPackage(context.packageName)?.let { packageIntent ->
            Intent.makeRestartActivityTask(packageIntent.component)
        }?.let { intent ->
            context.startActivity(intent)
            exitProcess(0)
        }
    }

    /**
     * Needs a current activity: finishAffinity closes its task's activities before exitProcess
     * ends the process. With no activity, the call does nothing.
     */
    override fun terminateApp() {
        globalAccessor.currentActivity?.let { activity ->
            // Close every task of this app
            ActivityCompat.finishAffinity(activity)
            // Dismiss the process completely
            exitProcess(0)
        }
    }

    /**
     * Fetched on every access; on API 23+ the !! throws if the service is unavailable.
     */
    private val connectivityManager: ConnectivityManager
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            context.getSystemService(ConnectivityManager::class.java)!!
        } else {
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        }

    /**
     * On API 23+, only a Wi-Fi or cellular transport counts, so a network carried only by Ethernet
     * or VPN reports false. Older releases rely on NetworkInfo.isConnected.
     */
    override fun isNetworkConnected(): Boolean {
        val cm: ConnectivityManager = connectivityManager

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
            val hasWifi = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
            val hasMobile = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
            hasWifi || hasMobile
        } else { // deprecated
            val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
            activeNetwork?.isConnected == true
        }
    }

    /**
     * Joins both names with " + " when the active network has Wi-Fi and cellular transports at
     * once, otherwise returns one name. It returns the NONE name when there is no active network,
     * no capabilities, or neither transport.
     */
    override val networkType: String get() {
        val cm = connectivityManager

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = cm.activeNetwork ?: return NetworkType.NONE.lowerCase
            val capabilities = cm.getNetworkCapabilities(network) ?: return NetworkType.NONE.lowerCase
            val hasWifi = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            val hasMobile = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)

            when {
                hasWifi && hasMobile -> "${NetworkType.WIFI.lowerCase} + ${NetworkType.CELLULAR.lowerCase}"
                hasWifi -> NetworkType.WIFI.lowerCase
                hasMobile -> NetworkType.CELLULAR.lowerCase
                else -> NetworkType.NONE.lowerCase
            }
        } else { // deprecated
            when (cm.activeNetworkInfo?.type) {
                ConnectivityManager.TYPE_WIFI -> NetworkType.WIFI.lowerCase
                ConnectivityManager.TYPE_MOBILE -> NetworkType.CELLULAR.lowerCase
                else -> NetworkType.NONE.lowerCase
            }
        }
    }

    @SuppressLint("GlobalBinding")
    override fun registerNetworkStateListener(listener: (Boolean) -> Unit): () -> Unit {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // The request needs an unmetered network with internet capability, so a metered cellular
        // link never triggers onAvailable, and onLost fires only for networks that matched.
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        // Each call registers another callback, which stays until the returned function
        // unregisters it. The listener is invoked on the connectivity callback thread, not the
        // main thread.
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                prexLogger.d("DeviceHelper", "Network : $network available")
                listener.invoke(true)
            }

            override fun onLost(network: Network) {
                prexLogger.d("DeviceHelper", "Network : $network lost")
                listener.invoke(false)
            }
        }
        connectivityManager.registerNetworkCallback(networkRequest, callback)
        // Callers must keep this function and invoke it to unregister; it captures the same
        // manager the callback was registered with.
        return { connectivityManager.unregisterNetworkCallback(callback) }
    }

    override val buildType: BuildType
        get() = globalAccessor.globalEntryPoint.buildType

    /**
     * The throwaway WebView exists only to call clearCache(true), which clears the app-wide
     * WebView resource cache, disk files included, not just this instance's.
     */
    @SuppressLint("GlobalBinding")
    override fun clearWebViewCache() {
        WebView(context).clearCache(true)
    }

    /**
     * Blocks on the Play Services lookup, so a main-thread call ends in the IllegalStateException
     * branch. Every failure path returns zeroFilledUUID + "#" + suffix; only a usable advertising
     * id comes back without the suffix, and the branches differ only in the reason they log.
     */
    override fun getUUID(suffix: String): String {
        return try {
            val adi = AdvertisingIdClient.getAdvertisingIdInfo(context)
            val uuid = adi.id

            // Without a usable advertising id, fall back to the zero-filled UUID with the suffix.
            if (uuid == null) {
                PrexLog.i(
                    tag = "DeviceHelper",
                    message = "getUUID() using AdvertisingIdClient returns zero-filled UUID because adid is null.",
                    logId = "PA-859",
                )

                return zeroFilledUUID + "#" + suffix
            } else if (adi.isLimitAdTrackingEnabled && uuid.startsWith(zeroFilledUUID)) {
                // A limited-tracking id is replaced only when it starts with zeroFilledUUID; a
                // limited id that does not is returned unchanged.
                PrexLog.i(
                    tag = "DeviceHelper",
                    message = "getUUID() using AdvertisingIdClient returns zero-filled UUID because limit ad tracking is enabled.",
                    logId = "PA-859",
                )

                return zeroFilledUUID + "#" + suffix
            } else {
                return uuid
            }
        } catch (e: IOException) {
            PrexLog.i(
                tag = "DeviceHelper",
                message = "getUUID() using AdvertisingIdClient failed and returns zero-filled UUID because Google Play Services connection failed. details : $e",
                logId = "PA-859",
            )

            return zeroFilledUUID + "#" + suffix
        } catch (e: IllegalStateException) {
            PrexLog.i(
                tag = "DeviceHelper",
                message = "getUUID() using AdvertisingIdClient failed and returns zero-filled UUID because method was called in main thread. details : $e",
                logId = "PA-859",
            )

            return zeroFilledUUID + "#" + suffix
        } catch (e: GooglePlayServicesNotAvailableException) {
            PrexLog.i(
                tag = "DeviceHelper",
                message = "getUUID() using AdvertisingIdClient failed and returns zero-filled UUID because Google Play Services is not available. details : $e",
                logId = "PA-859",
            )

            return zeroFilledUUID + "#" + suffix
        } catch (e: GooglePlayServicesRepairableException) {
            PrexLog.i(
                tag = "DeviceHelper",
                message = "getUUID() using AdvertisingIdClient failed and returns zero-filled UUID because Google Play Services is encountered repairable error. details : $e",
                logId = "PA-859",
            )

            return zeroFilledUUID + "#" + suffix
        } catch (e: Exception) {
            // This catch-all comes after the specific Play Services cases, so any other exception
            // also yields the fallback instead of propagating.
            PrexLog.i(
                tag = "DeviceHelper",
                message = "getUUID() using AdvertisingIdClient failed and returns zero-filled UUID because unknown error. details : $e",
                logId = "PA-859",
            )

            return zeroFilledUUID + "#" + suffix
        }
    }

    /**
     * Produces a new random value on each read; prexInstallationId stores one to keep it stable.
     */
    @OptIn(ExperimentalUuidApi::class)
    override val randomUUID: String
        get() = Uuid.random().toString()

    override val deviceType: String = "Mobile"

    /**
     * API 23+ checks only the active network's transports, while older releases scan every
     * network. A missing service or any exception gives false.
     */
    @SuppressLint("GlobalBinding")
    override fun isVPNActive(): Boolean {
        return try {
            val connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
            if (connectivityManager != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // API level 23+ (Marshmallow and above)
                    val network: Network? = connectivityManager.activeNetwork
                    val capabilities: NetworkCapabilities? = connectivityManager.getNetworkCapabilities(network)
                    capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN).orFalse()
                } else {
                    // Below API level 23
                    @Suppress("DEPRECATION")
                    val allNetworks = connectivityManager.allNetworks
                    allNetworks.any { network ->
                        @Suppress("DEPRECATION")
                        val capabilities = connectivityManager.getNetworkCapabilities(network)
                        @Suppress("DEPRECATION")
                        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN).orFalse()
                    }
                }
            } else {
                prexLogger.d("DeviceHelper", "ConnectivityManager is not available.")
                false
            }
        } catch (e: Exception) {
            prexLogger.d("DeviceHelper", "Exception in isVPNActive(). $e")
            false
        }
    }

    /**
     * Any exception is logged and reported as not allowed.
     */
    override val isAppNotificationAllowed: Boolean get() {
        return try {
            NotificationManagerCompat
                .from(context)
                .areNotificationsEnabled()
        } catch (e: Exception) {
            prexLogger.i("DeviceHelper", "Getting app notification settings error : $e")
            false
        }
    }

    /**
     * API 26+ opens the app's notification settings through the package extra; older releases open
     * the app details page through a package URI. Nothing starts when the intent resolves to
     * nothing or no activity is current, and exceptions are only logged.
     */
    @SuppressLint("GlobalBinding")
    override fun openAppNotificationSettings() {
        try {
            val packageName = appPackageName
            val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                    putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                }
            } else {
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = android.net.Uri.fromParts("package", packageName, null)
                }
            }
            if (intent.resolveActivity(context.packageManager) != null) {
                globalAccessor.currentActivity?.startActivity(intent)
            }
        } catch (e: Exception) {
            prexLogger.i("DeviceHelper", "Open app notification settings error : $e")
        }
    }

    /**
     * Passkeys count as supported from API 28.
     */
    override val isSupportPassKey: Boolean get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

    /**
     * Reads the ENABLE_LOCALIZATION flag from preferences; false when it was never saved.
     */
    override fun isLocalizationEnabled(): Boolean {
        return sharedPreferenceHelper.load(key = "ENABLE_LOCALIZATION", defaultValue = false)
    }

    /**
     * Reads the app-level locale list that changeSystemLanguage sets, not the device locale, as
     * comma-separated language tags.
     */
    override fun getSystemLanguage(): String {
        val current = AppCompatDelegate.getApplicationLocales()
        PrexLog.d("Localization current:${current.toLanguageTags()}")

        return current.toLanguageTags()
    }

    /**
     * languageTag may hold several comma-separated tags; AppCompat applies them as the app's own
     * locale list.
     */
    override fun changeSystemLanguage(languageTag: String) {
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(languageTag))
    }

    /**
     * API 26+ asks the system for the active WebView provider, which may be null; older releases
     * look up the standard WebView package by name. Any lookup failure is logged and yields null.
     */
    private fun getWebViewPackageInfo(): PackageInfo? {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WebView.getCurrentWebViewPackage()
            } else {
                // Before API 26, look up the Google WebView package directly
                context.packageManager.getPackageInfo("com.google.android.webview", 0)
            }
        } catch (e: Exception) {
            PrexLog.w(
                tag = "DeviceHelper",
                message = "WebView package not found: $e",
            )
            null
        }
    }

    /**
     * Both WebView getters repeat the lookup on each read and fall back to "unknown".
     */
    override val webViewPackageName: String get() {
        return getWebViewPackageInfo()?.packageName ?: "unknown"
    }

    override val webViewVersion: String get() {
        return getWebViewPackageInfo()?.versionName ?: "unknown"
    }

    /**
     * Starts false, so the app counts as foreground until the first ON_STOP; only the observer in
     * init writes it.
     */
    private var _isAppInBackground = false
    override val isAppInBackground: Boolean
        get() = _isAppInBackground

    /**
     * Picture-in-picture exists from API 26; earlier releases, or no current activity, report
     * false.
     */
    @get:SuppressLint("GlobalBinding")
    override val isInPipMode: Boolean
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            globalAccessor.currentActivity?.isInPictureInPictureMode.orFalse()
        } else {
            false
        }

    /**
     * Generated on the first call and stored with saveSync, so later calls, including after a
     * restart, return the same value as long as preferences keep it.
     */
    override fun prexInstallationId(): String {
        return sharedPreferenceHelper.loadNullable("PREFERENCE_KEY_PREX_INSTALLATION_ID_KEY") ?: randomUUID.also {
            sharedPreferenceHelper.saveSync("PREFERENCE_KEY_PREX_INSTALLATION_ID_KEY", it)
        }
    }

    /**
     * Low-end needs both under 8 GB of RAM and a CPU figure under 2048. For example, 6 GB with
     * cpuinfo_max_freq 1800000 gives 1800000/1024 = 1757, so true; with 2400000 it gives 2343, so
     * false. totalMem is in bytes and is divided by 1024³. If ActivityManager is unavailable,
     * totalMem stays 0 and RAM counts as low. Any exception logs a warning and returns false.
     */
    override val isLowEndDevice: Boolean
        get() = runCatching {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager?.getMemoryInfo(memoryInfo)

            val totalRam = memoryInfo.totalMem / (1024.0 * 1024.0 * 1024.0) // GB

            val maxCpuFreq = getMaxCpuFrequencyInKHz()

            val isLowRam = totalRam < 8.0 // < 8GB RAM
            val isLowCpu = maxCpuFreq < 2048L

            prexLogger.i(tag = "PerformanceProfile", message = "Device specs - RAM: ${totalRam}GB, CPU Max: ${maxCpuFreq}KHz")

            isLowRam && isLowCpu
        }.onFailure { ex ->
            val message = ex.message
            prexLogger.w(tag = "PerformanceProfile", message = "Device specs check failed: $message")
        }.getOrDefault(false)

    /**
     * Probes cpu0, cpu1 and onward until the first missing cpufreq file, keeping the largest
     * reading that parses; unreadable files are logged and skipped. The result is that maximum
     * divided by 1024 with integer division, so with no readings -1/1024 gives 0.
     */
    private fun getMaxCpuFrequencyInKHz(): Long {
        var maxFreq = -1L
        var cpuIndex = 0

        while (true) {
            val file = File("/sys/devices/system/cpu/cpu$cpuIndex/cpufreq/cpuinfo_max_freq")
            if (!file.exists()) break

            try {
                val freqKHz = file.readText().trim().toLongOrNull()
                if (freqKHz != null && freqKHz > maxFreq) {
                    maxFreq = freqKHz
                }
            } catch (e: Exception) {
                val message = e.message
                prexLogger.i(tag = "PerformanceProfile", message = "Could not read CPU frequency: $message")
            }

            cpuIndex++
        }

        return maxFreq / 1024
    }

    /**
     * ON_START and ON_STOP bracket visibility, so the flag is true only between a stop and the
     * next start; all other events are ignored.
     */
    init {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    _isAppInBackground = false
                }
                Lifecycle.Event.ON_STOP -> {
                    _isAppInBackground = true
                }
                else -> {
                    // do nothing
                }
            }
        })
    }
}
