package com.fenrolix.android.prex.presentations.ui

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Activity
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.app.NotificationChannel
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.Auth
import com.fenrolix.ActivityLauncher
import com.fenrolix.android.prex.R
import com.fenrolix.helpers.PermissionHelperActivityLauncher
import com.fenrolix.util.PrexLog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : AppCompatActivity(), ActivityLauncher {

    private var splashScreenJob: Job? = null

    private fun handleLauncherResult(result: ActivityResult){
        PrexLog.d("[Launcher] registerForActivityResult")
        // Non-OK results are only logged, and an OK result with no data is silently ignored, so no
        // callback fires in either case.
        if (result.resultCode == Activity.RESULT_OK) {
            PrexLog.d("result : $result")
            result.data?.let { intent ->
                PrexLog.d("intent : $intent")
                // A successful Google sign-in is always dispatched under key 2, whatever
                // LAUNCH_ACTIVITY_KEY says; the return stops a second dispatch for the same
                // intent.
                val googleResult = Auth.GoogleSignInApi.getSignInResultFromIntent(intent)
                googleResult?.let {
                    if (it.status.isSuccess) {
                        call(2, intent) {
                            PrexLog.d("callback is not set $callbackMap")
                        }
                        return
                    }
                }

                // Intents without the extra fall back to key 1.
                val actionKey = intent.getIntExtra("LAUNCH_ACTIVITY_KEY", 1)
                call(actionKey, intent) {
                    PrexLog.d("callback is not set $callbackMap")
                }
            }
        } else {
            PrexLog.w("failed to launch activity (result : $result)")
        }
    }

    /**
     * Must be assigned before any result arrives, because the fallback log reads it and lateinit
     * throws if unset.
     */
    lateinit var callbackMap: MutableMap<Int, (Intent) -> Unit>

    private fun onPermissionLauncherResult(launcher: PermissionHelperActivityLauncher, permissions: Map<String, Boolean>) {
        launcher.requestPermissionCallback?.invoke(permissions)
    }

    private fun initNotificationChannel() {
        // The channel id is the package name; it is created once, on API 26 and above only.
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
                        // Both OK and any other dismissal end here, so the permission request
                        // follows either way.
                        setOnDismissListener {
                            onRationaleDismiss(it)
                        }
                        create()
                        show()
                    }
                } else {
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
            splashScreen.setKeepOnScreenCondition { true }

            // Caps the splash at 1.5 s: after this delay the splash is released and the collector
            // job is cancelled, whether or not the flow has reported completion.
            delay(1500)
            splashScreen.setKeepOnScreenCondition { false }
            helpers.appStartTTIHelper.finishSplash()
            // The delay suspends first, so splashScreenJob is assigned before this runs; the null
            // check covers any other ordering.
            splashScreenJob?.cancel()
        }

        splashScreenJob = lifecycleScope.launch {
            viewModel.isSplashScreenDoneFlow().collect(SplashScreenDoneCollector(this@MainActivity, splashScreen))
        }
    }
}
