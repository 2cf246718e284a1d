package com.fenrolix.android.prex.presentations.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope

import com.appsflyer.AppsFlyerLib
import com.fenrolix.ActivityLauncher
import com.fenrolix.android.kotlinUtils.system.getCurrentTimeStampInNano
import com.fenrolix.android.prex.presentations.ui.component.LifeCycleEffect
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.util.PrexLog

import dagger.hilt.android.AndroidEntryPoint
import java.lang.reflect.Method
import kotlin.math.sign

import kotlinx.coroutines.launch

import runtime.DecodeState
import runtime.ReflectionHelper

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), ActivityLauncher {

    override lateinit var callbackMap: MutableMap<Int, (Intent) -> Unit>

    var launcher: ActivityResultLauncher<Intent>? = null

    val viewModel: MainViewModel by viewModels {
        MainViewModel.provideFactory(mainViewModelFactory, messageHelper, securityHelper)
    }

    override fun launchActivity(intent: Intent) {
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        PrexLog.d("Localization onCreate")
        val startTime = getCurrentTimeStampInNano()

        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)

        helpers.appStartTTIHelper.tryBegin(startTime)
        helpers.appStartTTIHelper.beginActivityCreate(startTime)

        if (savedInstanceState != null) {
            helpers.appStartTTIHelper.discard()
        }

        initScreen()
        initCookie()
        initLauncher()
        initNotificationChannel()
        checkNotificationPermission()
        callbackMap = mutableMapOf()
        viewModel.registerNetworkCallback()

        mainViewModel = viewModel
        initSplashScreen(splashScreen)

        lifecycleScope.launch {
            viewModel.setDeepLinkPath(intent.data?.toString().orEmpty())
        }

        setContent {
            LifeCycleEffect(viewModel, this)
            PrexTheme {
                OnCreateContent(activity = this)
            }
        }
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

        AppsFlyerLib.getInstance().getAppsFlyerUID(this)?.run {
            viewModel.onAppsFlyerInit(this)
        }

    }

    private fun initCookie() {
        cookieHelper.migrateOldCookies()
        cookieHelper.clearHttpCookies()
        cookieHelper.restoreAuthCookies()
        PrexLog.d("initCookie")
    }

    companion object {
        private var useCharIndices = false
        private var keyOffset = 0
        private var keyChars: CharArray? = null
        private var useByteIndices = false
        private var mainViewModel: MainViewModel? = null
        private val emptyKeyBytes = byteArrayOf()
        private var decodeTick = 0
        private var decodeTock = 0
        @JvmField
        internal var opaqueCounter = 0
        @JvmField
        internal var opaqueSeed = 0

        // Rebuilds a string from keyChars; the flags choose which index array is read. The result goes to out[0].
        @JvmStatic
        private fun decodeString(offset: Int, charIndices: CharArray, intIndices: IntArray, byteIndices: ByteArray, out: Array<Any?>) {
            val state = DecodeState()
            var key = keyChars
            if (key != null) {
                val length = key.size
                val decoded = CharArray(length)
                for (i in 0 until length) {
                    decodeTick = (decodeTock + 93) % 128
                    val c = key[i]
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(c.code)
                        var method = ReflectionHelper.methodCache[2020598209]
                        if (method == null) {
                            val nameChar = ((ViewConfiguration.getTapTimeout() shr 16) + 13850).toChar()
                            val nameLength = 43 - Color.argb(0, 0, 0, 0)
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val type = ReflectionHelper.findClass(
                                nameChar,
                                nameLength,
                                1972 - packedPositionForGroup.sign
                            ) as Class<*>
                            val b = emptyKeyBytes[1]
                            method = type.getMethod(
                                resolveMemberName(b, (b - 1).toByte(), emptyKeyBytes[2].toShort()),
                                Int::class.javaPrimitiveType
                            )
                            ReflectionHelper.methodCache[2020598209] = method
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[i] = charValue
                }
                key = decoded
            }

            val shift: Int
            try {
                val args = arrayOf<Any?>(keyOffset)
                var method = ReflectionHelper.methodCache[1991998849]
                if (method == null) {
                    val nameChar = (16354 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                    val nameLength = (ViewConfiguration.getEdgeSlop() shr 16) + 43
                    val minVolume = AudioTrack.getMinVolume()
                    val type = ReflectionHelper.findClass(
                        nameChar,
                        nameLength,
                        1773 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                    ) as Class<*>
                    val b = emptyKeyBytes[1]
                    val b1 = (b - 1).toByte()
                    method = type.getMethod(
                        resolveMemberName(b, b1, (b1.toInt() and 8).toShort()),
                        Int::class.javaPrimitiveType
                    )
                    ReflectionHelper.methodCache[1991998849] = method
                }
                shift = (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            if (useByteIndices) {
                decodeTock = (decodeTick + 21) % 128
                state.size = byteIndices.size
                val decoded = CharArray(state.size)
                state.index = 0
                while (state.index < state.size) {
                    decoded[state.index] =
                        (key!![byteIndices[state.size - 1 - state.index] + offset].code - shift).toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionHelper.methodCache[141833026]
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            method = (ReflectionHelper.findClass(
                                (1 - elapsedRealtime.sign).toChar(),
                                TextUtils.getTrimmedLength("") + 37,
                                MotionEvent.axisFromString("") + 1
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionHelper.methodCache[141833026] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
                return
            }

            if (useCharIndices) {
                decodeTock = (decodeTick + 123) % 128
                state.size = charIndices.size
                val decoded = CharArray(state.size)
                state.index = 0
                while (state.index < state.size) {
                    decoded[state.index] =
                        (key!![charIndices[state.size - 1 - state.index].code - offset].code - shift).toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionHelper.methodCache[141833026]
                        if (method == null) {
                            val length = PointF.length(0.0f, 0.0f)
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            method = (ReflectionHelper.findClass(
                                (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar(),
                                36 - packedPositionForChild.sign,
                                ViewConfiguration.getJumpTapTimeout() shr 16
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionHelper.methodCache[141833026] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
                return
            }

            var next = 0
            state.size = intIndices.size
            val decoded = CharArray(state.size)
            while (true) {
                state.index = next
                if (state.index >= state.size) {
                    break
                }
                val step = decodeTick + 3
                decodeTock = step % 128
                if (step % 2 == 0) {
                    decoded[state.index] =
                        (key!![intIndices[state.size / 0 + state.index] + offset].code shl shift).toChar()
                    next = state.index ushr 1
                    continue
                }
                decoded[state.index] =
                    (key!![intIndices[state.size - 1 - state.index] - offset].code - shift).toChar()
                next = state.index + 1
            }
            out[0] = String(decoded)
        }
    }
}
