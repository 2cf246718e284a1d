package com.fenrolix.android.prex.presentations.ui

import android.content.Intent
import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.fenrolix.ActivityLauncher
import com.fenrolix.android.kotlinUtils.system.getCurrentTimeStampInNano
import com.fenrolix.android.prex.PrexFirebaseMessagingService
import com.fenrolix.core.helpers.PushHelper
import com.fenrolix.helpers.BiometricHelperActivityLauncher
import com.fenrolix.helpers.GoogleSSOHelperActivityLauncher
import com.fenrolix.helpers.PermissionHelperActivityLauncher
import com.fenrolix.util.PrexLog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : BaseActivity(), ActivityLauncher {
    @Inject
    lateinit var pushHelper: PushHelper

    var launcher: ActivityResultLauncher<Intent>? = null

    private val pushMessageReceiver: PushMessageReceiver =
        PushMessageReceiver()

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        setIntent(intent)

        PrexLog.d(
            "DeepLink",
            "Receiving Intent from onNewIntent ${intent.data?.toString()}"
        )

        viewModel.consumeDeepLinkOrPushPayloads(
            deepLink = intent.data?.toString(),
            isFromNotification = true,
        )
    }

    override fun onStop() {
        viewModel.onMainActivityStopped()

        PrexFirebaseMessagingService.MessageSender.unregister(pushMessageReceiver)

        lifecycleScope.launch {
            pushHelper.setPayloadsHandleReady()
        }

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
        helpers.permissionHelper.clear()
        biometricHelper.clear()
        googleSSOHelper.clear()
        launcher?.unregister()
        launcher = null
        PrexLog.d("onDestroy MainActivity")
        super.onDestroy()
    }

    private fun initScreen() {
        WindowCompat.setDecorFitsSystemWindows(window, false)

        supportActionBar?.hide()

        onBackPressedDispatcher.addCallback {
            viewModel.onBackPressedWithoutBackstack(getCurrentTimeStampInNano())
        }
    }

    private fun initLauncher() {
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            biometricHelper.onLaunch(result)
        }

        (biometricHelper as? BiometricHelperActivityLauncher)?.also {
            it.setRegisterIntentLauncher(
                registerForActivityResult(
                    ActivityResultContracts.StartIntentSenderForResult(),
                    it::onRegisterIntentResult,
                ),
            )
            it.setAuthIntentLauncher(
                registerForActivityResult(
                    ActivityResultContracts.StartIntentSenderForResult(),
                    it::onAuthIntentResult,
                ),
            )
        }

        (helpers.permissionHelper as? PermissionHelperActivityLauncher)?.also {
            it.setRequestPermissionLauncher(
                registerForActivityResult(
                    ActivityResultContracts.RequestMultiplePermissions(),
                ) {
                    result ->
                    it.handleActivityResult(result)
                },
            )
        }

        (googleSSOHelper as? GoogleSSOHelperActivityLauncher)?.also {
            it.setOneTapLoginIntentLauncher(
                registerForActivityResult(
                    ActivityResultContracts.StartIntentSenderForResult(),
                    it::onOneTapLoginIntentResult,
                ),
            )
        }
    }

    companion object {
        @JvmStatic
        fun onAppTamperDetection(appReleaseStore: Long, sha256: Long) {
            // Combines both arguments into one 64-bit value.
            val combined = appReleaseStore xor (sha256 shl 32)
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val initialTextResult = arrayOfNulls<Any>(1)
            decodeString(
                charArrayOf(),
                if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1,
                initialTextResult,
            )
            val initialText = initialTextResult[0] as String
            // Method names are resolved at runtime and called through reflection.
            try {
                val builder = StringBuilder::class.java.getDeclaredConstructor(String::class.java).newInstance(initialText)
                val longMethodName = arrayOfNulls<Any>(1)
                decodeString(charArrayOf(), 1 - Color.blue(0), longMethodName)
                StringBuilder::class.java.getMethod(longMethodName[0] as String, Long::class.javaPrimitiveType)
                    .invoke(builder, combined)
                val noArgMethodName = arrayOfNulls<Any>(1)
                decodeString(charArrayOf(), 1 - (ViewConfiguration.getScrollBarSize() shr 8), noArgMethodName)
                val message = StringBuilder::class.java.getMethod(noArgMethodName[0] as String).invoke(builder)
                val companionMethodName = arrayOfNulls<Any>(1)
                decodeString(charArrayOf(), KeyEvent.normalizeMetaState(0) + 1, companionMethodName)
                Companion::class.java.getDeclaredMethod(companionMethodName[0] as String, String::class.java)
                    .invoke(this, message)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }

        @JvmStatic
        fun onDebugDetection(debugBuild: Long, debuggable: Long) {
            // Combines both arguments into one 64-bit value.
            val combined = debugBuild xor (debuggable shl 32)
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val initialTextResult = arrayOfNulls<Any>(1)
            decodeString(
                charArrayOf(),
                if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1,
                initialTextResult,
            )
            val initialText = initialTextResult[0] as String
            // Method names are resolved at runtime and called through reflection.
            try {
                val builder = StringBuilder::class.java.getDeclaredConstructor(String::class.java).newInstance(initialText)
                val longMethodName = arrayOfNulls<Any>(1)
                decodeString(charArrayOf(), -ExpandableListView.getPackedPositionChild(0L), longMethodName)
                StringBuilder::class.java.getMethod(longMethodName[0] as String, Long::class.javaPrimitiveType)
                    .invoke(builder, combined)
                val noArgMethodName = arrayOfNulls<Any>(1)
                decodeString(charArrayOf(), KeyEvent.normalizeMetaState(0) + 1, noArgMethodName)
                val message = StringBuilder::class.java.getMethod(noArgMethodName[0] as String).invoke(builder)
                val companionMethodName = arrayOfNulls<Any>(1)
                decodeString(charArrayOf(), 1 - View.resolveSize(0, 0), companionMethodName)
                Companion::class.java.getDeclaredMethod(companionMethodName[0] as String, String::class.java)
                    .invoke(this, message)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }
    }
}
