/*
 * Hosts the app's Compose content and wires platform plumbing around it: onCreate installs the
 * splash screen, resets cookies, registers the activity-result launchers used by the injected
 * helpers, sets up the notification channel and permission, then hands deep-link data to
 * MainViewModel. attachBaseContext runs before all of this and decides whether resources follow
 * the device locale or are forced to English. The companion keeps the latest MainViewModel in a
 * static field so the JVM-static detection callbacks can raise a warning dialog that ends the app.
 * Stop, restart and new-intent events go to the view model and the start-timing helper, and
 * onDestroy releases the launchers.
 */
package com.fenrolix.android.prex.presentations.ui

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.os.LocaleListCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.auth.api.Auth
import com.fenrolix.ActivityLauncher
import com.fenrolix.android.domain.domain.global.FinishAppAction
import com.fenrolix.android.domain.domain.message.ShowOneBtnSimpleDialogAction
import com.fenrolix.android.domain.navigation.NavDestinationMapper
import com.fenrolix.android.kotlinUtils.system.getCurrentTimeStampInNano
import com.fenrolix.android.prex.PrexFirebaseMessagingService
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.di.implement.ResourceProviderDelegateImpl
import com.fenrolix.android.prex.presentations.ui.adjustFunds.AdjustFundsViewModel
import com.fenrolix.android.prex.presentations.ui.close.CloseViewModel
import com.fenrolix.android.prex.presentations.ui.close.partial.PositionPartialCloseViewModel
import com.fenrolix.android.prex.presentations.ui.common.chart.SymbolFullChartViewModel
import com.fenrolix.android.prex.presentations.ui.component.LifeCycleEffect
import com.fenrolix.android.prex.presentations.ui.instantFlip.InstantFlipViewModel
import com.fenrolix.android.prex.presentations.ui.order.cancel.OrderCancelViewModel
import com.fenrolix.android.prex.presentations.ui.share.tradePerformance.ShareTradePerformanceViewModel
import com.fenrolix.android.prex.presentations.ui.tpsl.TpSlViewModel
import com.fenrolix.android.prex.presentations.ui.withdrawal.result.WithdrawalResultViewModel
import com.fenrolix.auth.helpers.BiometricHelper
import com.fenrolix.auth.helpers.GoogleSSOHelper
import com.fenrolix.auth.helpers.SecurityHelper
import com.fenrolix.core.base.CompositionLocalHelpers
import com.fenrolix.core.base.ResourceProvider
import com.fenrolix.core.helpers.CookieHelper
import com.fenrolix.core.helpers.MessageHelper
import com.fenrolix.core.helpers.MonitoringHelper
import com.fenrolix.core.helpers.PushHelper
import com.fenrolix.core.helpers.TimeHelper
import com.fenrolix.core.helpers.notification.NotificationHelper
import com.fenrolix.core.repository.RemoteConfigRepository
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.helpers.BiometricHelperActivityLauncher
import com.fenrolix.helpers.GoogleSSOHelperActivityLauncher
import com.fenrolix.helpers.PermissionHelperActivityLauncher
import com.fenrolix.util.PrexLog
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.components.ActivityComponent
import java.util.Locale
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity(), ActivityLauncher {

    /**
     * Set only from the Boolean that startCpuMonitoring returns, so a start that reports false
     * leaves this false and the next volume-up press tries to start again.
     */
    private var isMonitoringCpuUsage: Boolean = false

    /**
     * Generic result launcher used by the ActivityLauncher contract; registered in initLauncher
     * and unregistered and nulled in onDestroy.
     */
    override var launcher: ActivityResultLauncher<Intent>? = null

    /**
     * Collector of isSplashScreenDoneFlow; the fixed splash timer in initSplashScreen cancels it
     * once the delay ends.
     */
    internal var splashScreenJob: Job? = null

    /**
     * Assigned in onCreate after initLauncher; handleLauncherResult reads it, which is safe
     * because no result can be delivered before onCreate returns.
     */
    override lateinit var callbackMap: MutableMap<Int, (Intent) -> Unit>

    @Inject
    lateinit var cookieHelper: CookieHelper

    @Inject
    lateinit var googleSSOHelper: GoogleSSOHelper

    @Inject
    lateinit var biometricHelper: BiometricHelper

    @Inject
    lateinit var securityHelper: SecurityHelper.Activity

    @Inject
    lateinit var timeHelper: TimeHelper

    @Inject
    lateinit var messageHelper: MessageHelper

    @Inject
    lateinit var navDestinationMapper: NavDestinationMapper

    @Inject
    lateinit var notificationHelper: NotificationHelper

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    @Inject
    lateinit var mainViewModelFactory: MainViewModel.MainViewModelAssistedFactory

    @Inject
    lateinit var monitoringHelper: MonitoringHelper

    @Inject
    lateinit var helpers: CompositionLocalHelpers

    @Inject
    lateinit var pushHelper: PushHelper

    /**
     * Unregistered from PrexFirebaseMessagingService.MessageSender in onStop.
     */
    private val pushMessageReceiver: MainActivityPushMessageReceiver =
        MainActivityPushMessageReceiver()

    /**
     * Built lazily through the assisted factory on first access, so injection in super.onCreate
     * must already have run; the first access is registerNetworkCallback in onCreate.
     */
    val viewModel: MainViewModel by viewModels {
        MainViewModel.provideFactory(mainViewModelFactory, messageHelper, securityHelper)
    }

    companion object {
        /**
         * Process-wide static reference replaced on every onCreate, so it always points at the
         * most recently created activity's view model; the detection callbacks below have no other
         * route to the UI.
         */
        var mainViewModel: MainViewModel? = null

        /**
         * Once true it is never reset in this class, so only the first detection in the process
         * produces a dialog.
         */
        var isFinishing: Boolean = false

        private fun showDialogAndFinishApp(title: String) {
            //중복 호출 되는 경우 중복으로 다이얼로그를 띄우지 않도록 한다.
            if (!isFinishing) {
                // The flag is set before the dispatch, so if mainViewModel is still null at this
                // point no dialog appears and later detections are ignored as well.
                isFinishing = true
                PrexLog.w("Security", "Dexguard security detection : ${title}")
                // The OK button dispatches FinishAppAction through the same static view model, so
                // closing the app depends on that reference still being set when the user taps.
                mainViewModel?.dispatch?.invoke(
                    ShowOneBtnSimpleDialogAction(
                        title = "Warning",
                        content = title,
                        onClickOkBtn = {
                            mainViewModel?.dispatch?.invoke(
                                FinishAppAction
                            )
                        }
                    )
                )
            }
        }

        @JvmStatic
        fun onRootDetection(checkTime: Long) {
            showDialogAndFinishApp("Root Detection $checkTime")
        }

        @JvmStatic
        fun onDebugDetection(checkTime: Long) {
            showDialogAndFinishApp("Debug Detection $checkTime")
        }

        @JvmStatic
        fun onHookDetection(checkTime: Long) {
            showDialogAndFinishApp("Hook Detection $checkTime")
        }

        @JvmStatic
        fun onAppTamperDetection(checkTime: Long) {
            showDialogAndFinishApp("App tamper Detection ${checkTime}")
        }

        /***
         * 인증서 관련 tamper를 검출.
         */
        @JvmStatic
        fun onCertificateCheckerDetection(emulatorScore: Long) {
            showDialogAndFinishApp("CertificateChecker Detection $emulatorScore")
        }
    }

    /**
     * Starts the intent with plain startActivity rather than the registered launcher, so no result
     * comes back through handleLauncherResult for these calls.
     */
    override fun launchActivity(intent: Intent) {
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        PrexLog.d("Localization onCreate")
        // Captured before installSplashScreen and super.onCreate so the start-timing helper
        // measures from the earliest point in the activity.
        val startTime = getCurrentTimeStampInNano()

        // installSplashScreen has to run before super.onCreate for the splash theme to be applied.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)

        helpers.appStartTTIHelper.tryBegin(startTime)
        helpers.appStartTTIHelper.beginActivityCreate(startTime)

        // A restored instance is not a fresh start, so the timing session begun just above is
        // discarded immediately.
        if (savedInstanceState != null) {
            helpers.appStartTTIHelper.discard()
        }

        initScreen()
        initCookie()
        // Activity-result launchers must be registered before the activity reaches STARTED, which
        // is why this happens inside onCreate.
        initLauncher()
        initNotificationChannel()
        checkNotificationPermission()
        callbackMap = mutableMapOf()
        viewModel.registerNetworkCallback()

        // Published only after registerNetworkCallback so the static detection callbacks see a
        // fully initialised view model.
        mainViewModel = viewModel
        initSplashScreen(splashScreen)

        lifecycleScope.launch {
            // A missing URI becomes an empty path; this runs on lifecycleScope, while the direct
            // consume call below runs synchronously.
            viewModel.setDeepLinkPath(intent.data?.toString().orEmpty())
        }

        setContent {
            LifeCycleEffect(viewModel, this)
            PrexTheme {
                MainActivityContent(activity = this)()
            }
        }
        // Launching from a link or push payload is a different start path, so the timing session
        // is discarded before the payload is consumed.
        val data = intent.data
        if (data != null) {
            PrexLog.d(
                "DeepLink",
                "Receiving Intent from onCreate ${intent?.data?.toString()}"
            )
            helpers.appStartTTIHelper.discard()
            viewModel.consumeDeepLinkOrPushPayloads(data.toString())
        }

        viewModel.checkPrimaryPublicDomain()

        helpers.appStartTTIHelper.finishActivityCreate()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Forwarded only when the SDK returns a non-null UID.
        AppsFlyerLib.getInstance().getAppsFlyerUID(this)?.run {
            viewModel.onAppsFlyerInit(this)
        }

    }

    private fun initCookie() {
        // Order matters: old cookies are migrated, the HTTP cookie store is cleared, and only then
        // are auth cookies restored, so the stored auth cookies survive the clear.
        cookieHelper.migrateOldCookies()
        cookieHelper.clearHttpCookies()
        cookieHelper.restoreAuthCookies()
        PrexLog.d("initCookie")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Replaces getIntent so later reads see the newest intent instead of the launch one.
        setIntent(intent)

        PrexLog.d(
            "DeepLink",
            "Receiving Intent from onNewIntent ${intent.data?.toString()}"
        )

        // Unlike onCreate, the data may be null here, and destinationFinderRequired is set because
        // the activity is already showing a screen.
        viewModel.consumeDeepLinkOrPushPayloads(
            value = intent.data?.toString(),
            destinationFinderRequired = true,
        )
    }

    override fun onStop() {
        viewModel.onMainActivityStopped()

        // Push messages arriving while stopped are no longer delivered to this receiver.
        PrexFirebaseMessagingService.MessageSender.unregister(pushMessageReceiver)

        // Runs on lifecycleScope, which stays active until destroy, so the call still completes
        // after the activity is stopped.
        lifecycleScope.launch {
            pushHelper.setPayloadsHandleReady()
        }

        // Going to the background ends any pending start measurement before the helper records the
        // background entry.
        helpers.appStartTTIHelper.discard()
        helpers.appStartTTIHelper.enterBackground()
        super.onStop()
    }

    override fun onRestart() {
        super.onRestart()
        viewModel.onMainActivityRestarted()
        helpers.appStartTTIHelper.onRestart()
    }

    override fun onDestroy() {
        // Clears each helper that holds launchers registered against this activity, then drops the
        // generic launcher so none of them reference a destroyed activity.
        helpers.permissionHelper.clear()
        biometricHelper.clear()
        googleSSOHelper.clear()
        launcher?.unregister()
        launcher = null
        PrexLog.d("onDestroy MainActivity")
        super.onDestroy()
    }

    private fun initScreen() {
        // Draws edge to edge; the Compose content has to apply system-bar insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        supportActionBar?.hide()

        // The callback is always enabled, so every system back press goes to the view model with a
        // nanosecond timestamp instead of finishing the activity.
        onBackPressedDispatcher.addCallback {
            viewModel.onBackPressedWithoutBackstack(getCurrentTimeStampInNano())
        }
    }

    private fun initLauncher() {
        // The casts below succeed only when the injected helpers are the activity-launcher
        // implementations; otherwise their launchers are simply not registered.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleLauncherResult(result)
        }

        (biometricHelper as? BiometricHelperActivityLauncher)?.also {
            it.registerIntentLauncher =
                registerForActivityResult(
                    ActivityResultContracts.StartIntentSenderForResult(),
                    BiometricCreateCredentialResultCallback(it),
                )
            it.authIntentLauncher =
                registerForActivityResult(
                    ActivityResultContracts.StartIntentSenderForResult(),
                    BiometricSignResultCallback(it),
                )
        }

        (helpers.permissionHelper as? PermissionHelperActivityLauncher)?.also {
            it.requestPermissionLauncher =
                registerForActivityResult(
                    ActivityResultContracts.RequestMultiplePermissions(),
                ) {
                    // The permission map is forwarded to whatever callback the helper stored when
                    // it issued the request.
                    result ->
                    onPermissionLauncherResult(it, result)
                }
        }

        (googleSSOHelper as? GoogleSSOHelperActivityLauncher)?.also {
            it.oneTapLoginIntentLauncher =
                registerForActivityResult(
                    ActivityResultContracts.StartIntentSenderForResult(),
                    GoogleOneTapLoginResultCallback(it),
                )
        }
    }

    /**
     * Non-OK results are only logged, and an OK result without data does nothing.
     */
    private fun handleLauncherResult(result: ActivityResult){
        PrexLog.d("[Launcher] registerForActivityResult")
        if (result.resultCode == Activity.RESULT_OK) {
            PrexLog.d("result : $result")
            result.data?.let { intent ->
                PrexLog.d("intent : $intent")
                // A successful Google sign-in result always goes to callback key 2 and returns
                // before the generic key lookup.
                val googleResult = Auth.GoogleSignInApi.getSignInResultFromIntent(intent)
                googleResult?.let {
                    if (it.status.isSuccess) {
                        call(2, intent) {
                            PrexLog.d("callback is not set $callbackMap")
                        }
                        return
                    }
                }

                // Otherwise the key comes from the intent extra, defaulting to 1; for example, an
                // OK result whose intent lacks LAUNCH_ACTIVITY_KEY goes to key 1. The trailing
                // lambda only logs the current callbackMap.
                val actionKey = intent.getIntExtra("LAUNCH_ACTIVITY_KEY", 1)
                call(actionKey, intent) {
                    PrexLog.d("callback is not set $callbackMap")
                }
            }
        } else {
            PrexLog.w("failed to launch activity (result : $result)")
        }
    }

    private fun onPermissionLauncherResult(launcher: PermissionHelperActivityLauncher, permissions: Map<String, Boolean>) {
        launcher.requestPermissionCallback?.invoke(permissions)
    }

    private fun initNotificationChannel() {
        // Channels exist only from Android O; the channel id is the package name and is created at
        // most once, as judged by notificationHelper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
            && !notificationHelper.isChannelAlreadyCreated(packageName)
        ) {
            val name: CharSequence = getString(R.string.default_notification_channel_name)
            val description: String = getString(R.string.default_notification_channel_description)
            NotificationChannel(packageName, name, NotificationManager.IMPORTANCE_HIGH).apply {
                this.description = description
                this.setShowBadge(true)
                val notificationManager = ContextCompat.getSystemService(
                    this@MainActivity,
                    NotificationManager::class.java
                )
                notificationManager?.createNotificationChannel(this)
            }
        }
    }

    private fun checkNotificationPermission(){
        // POST_NOTIFICATIONS is a runtime permission only from Android 13, so older versions skip
        // the check entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val hasNotificationPermission = helpers.permissionHelper.isPermissionGranted(POST_NOTIFICATIONS)
            if (!hasNotificationPermission) {
                if (helpers.permissionHelper.shouldShowRequestPermissionRationale(POST_NOTIFICATIONS)) {
                    AlertDialog.Builder(this).apply {
                        setTitle("Permission Required")
                        setMessage("You should allow notification permission to receive push notifications")
                        setPositiveButton("OK") { dialog, _ ->
                            onRationaleOk(dialog)
                        }
                        // The request is issued from the dismiss listener, so it follows any
                        // dismissal of the rationale dialog, whether by OK, back or tapping
                        // outside.
                        setOnDismissListener {
                            onRationaleDismiss(it)
                        }
                        create()
                        show()
                    }
                } else {
                    // Both request paths pass an empty callback, so the outcome is not acted on
                    // here.
                    helpers.permissionHelper.requestPermissions (arrayOf(POST_NOTIFICATIONS)) { }
                }
            }
        }
    }

    private fun onRationaleOk(
        dialog: DialogInterface,
    ) {
        dialog.dismiss()
    }

    private fun onRationaleDismiss(
        dialog: DialogInterface,
    ) {
        helpers.permissionHelper.requestPermissions(arrayOf(POST_NOTIFICATIONS)) { }
    }

    private fun initSplashScreen(splashScreen: androidx.core.splashscreen.SplashScreen) {
        lifecycleScope.launch {
            helpers.appStartTTIHelper.beginSplash()
            // Keeps the splash visible for the whole 1500 ms delay, whatever the collector below
            // observes.
            splashScreen.setKeepOnScreenCondition { true }

            delay(1500)
            splashScreen.setKeepOnScreenCondition { false }
            helpers.appStartTTIHelper.finishSplash()
            // lifecycleScope runs this block immediately up to delay, so splashScreenJob has been
            // assigned by the time this line runs and the cancel reaches the collector.
            splashScreenJob?.cancel()
        }

        splashScreenJob = lifecycleScope.launch {
            viewModel.isSplashScreenDoneFlow.collect(SplashScreenDoneCollector(this@MainActivity, splashScreen))
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // Runs before injection and onCreate, so it reads SharedPreferences directly; a missing
        // preference or null context counts as localization disabled.
        val preference = newBase?.getSharedPreferences("PrexDefault", Context.MODE_PRIVATE)
        val enableLocalization = preference?.getBoolean("ENABLE_LOCALIZATION", false) ?: false
        PrexLog.d("Localization attachBaseContext preference:$preference enableLocalization:$enableLocalization")
        if (enableLocalization) {
            super.attachBaseContext(newBase)
            // ResourceProvider is pointed at this activity when localization is on, or at the
            // English-configured context otherwise; with a null newBase the delegate is left
            // unchanged.
            ResourceProvider.delegate = ResourceProviderDelegateImpl(this)
        } else {
            val context = updateAppLocale(newBase, Locale.ENGLISH)
            super.attachBaseContext(context)
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(""))
            context?.let {
                ResourceProvider.delegate = ResourceProviderDelegateImpl(it)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Volume up toggles CPU monitoring: the first press starts it, the next finishes it and
        // shows the average and duration in a dialog. The event is consumed either way, so the
        // volume does not change.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (!isMonitoringCpuUsage) {
                isMonitoringCpuUsage = monitoringHelper.startCpuMonitoring(lifecycleScope)
            } else {
                isMonitoringCpuUsage = false
                monitoringHelper.finishCpuMonitoring { cpuAvg, duration ->
                    viewModel.store.dispatch(
                        ShowOneBtnSimpleDialogAction(
                            title = "Cpu Check",
                            content = "Final CPU Usage Average: ${String.format(Locale.US, "", cpuAvg)}${""}${duration} seconds",
                            okBtnText = "Close"
                        )
                    )
                }
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun updateAppLocale(baseContext: Context?, locale: Locale): Context? {
        PrexLog.d("Localization updateAppLocale:$locale")
        // Works on a copy of the current configuration so the base context's own configuration is
        // not altered; a null baseContext yields a null result.
        val config = Configuration(baseContext?.resources?.configuration)
        // setLocale is available from Android N; older versions set the deprecated locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(locale)
        } else {
            @Suppress("DEPRECATION")
            config.locale = locale
        }
        return baseContext?.createConfigurationContext(config)
    }


    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Hilt entry point installed in the activity component, letting code that cannot receive
     * injection fetch these assisted factories from the activity, for example through
     * EntryPointAccessors.fromActivity.
     */
    @EntryPoint
    @InstallIn(ActivityComponent::class)
    interface ViewModelFactoryProviderForActivity {
        fun adjustFundsViewModelFactory(): AdjustFundsViewModel.AdjustFundsViewModelAssistedFactory

        fun closeViewModelFactory(): CloseViewModel.CloseViewModelAssistedFactory

        fun instantFlipViewModelFactory(): InstantFlipViewModel.InstantViewModelAssistedFactory

        fun orderCancelViewModelFactory(): OrderCancelViewModel.OrderCancelViewModelAssistedFactory

        fun positionPartialCloseViewModelFactory(): PositionPartialCloseViewModel.PositionPartialCloseViewModelAssistedFactory

        fun shareTradePerformanceViewModelFactory(): ShareTradePerformanceViewModel.Factory

        fun symbolFullChartViewModelFactory(): SymbolFullChartViewModel.SymbolFullChartViewModelAssistedFactory

        fun tpSlViewModelFactory(): TpSlViewModel.TpSlViewModelAssistedFactory

        fun withdrawalResultViewModelFactory(): WithdrawalResultViewModel.Factory
    }
}
