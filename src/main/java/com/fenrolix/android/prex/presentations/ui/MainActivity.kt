package com.fenrolix.android.prex.presentations.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioTrack
import android.os.Process
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import com.fenrolix.ActivityLauncher
import com.fenrolix.android.domain.navigation.NavDestinationMapper
import com.fenrolix.auth.helpers.BiometricHelper
import com.fenrolix.auth.helpers.GoogleSSOHelper
import com.fenrolix.auth.helpers.SecurityHelper
import com.fenrolix.core.base.CompositionLocalHelpers
import com.fenrolix.core.helpers.CookieHelper
import com.fenrolix.core.helpers.MessageHelper
import com.fenrolix.core.helpers.MonitoringHelper
import com.fenrolix.core.helpers.PushHelper
import com.fenrolix.core.helpers.TimeHelper
import com.fenrolix.core.helpers.notification.NotificationHelper
import com.fenrolix.core.repository.RemoteConfigRepository
import dagger.hilt.android.AndroidEntryPoint
import decoding.DecodeState
import decoding.ReflectionCache
import java.lang.reflect.Method
import javax.inject.Inject
import kotlinx.coroutines.Job

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), ActivityLauncher {

    private var isMonitoringCpuUsage: Boolean = false

    private lateinit var launcher: ActivityResultLauncher<Intent>

    private var splashScreenJob: Job? = null

    lateinit var callbackMap: Map<Int, (Intent) -> Unit>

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

    private val pushMessageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
        }
    }

    private val viewModel: MainViewModel by viewModels()

    companion object {
        private var isFlagSet = false
        private var seedValue: Long = 0
        private var lambda1Index: Int = 0
        private var lambda2Chars: CharArray? = null
        private var isInvoked: Boolean = false

        var mainViewModel: MainViewModel? = null
            get() {
                val counterBase = stateIndexB
                val first = counterBase + 107
                stateIndexA = first % 128
                val mainVm = field
                val second = counterBase + 49
                stateIndexA = second % 128
                return mainVm
            }

        var isFinishing: Boolean = false
            get() {
                val first = stateIndexB + 9
                stateIndexA = first % 128
                val finishing = field
                val second = stateIndexA + 99
                stateIndexB = second % 128
                if (second % 2 == 0) {
                    throw NullPointerException()
                }
                return finishing
            }
            set(value) {
                val counterBase = stateIndexB
                val first = counterBase + 9
                stateIndexA = first % 128
                field = value
                val second = counterBase + 25
                stateIndexA = second % 128
                if (second % 2 != 0) {
                    throw NullPointerException()
                }
            }

        private val emptyKeyBytes: ByteArray = byteArrayOf()
        private val keyLength: Int
        private var loopCounterA: Int
        private var loopCounterB: Int
        private val encodedData: ByteArray
        private val encodedOffset: Int
        private val encodedBytesA: ByteArray
        private val encodedOffsetB: Int

        // Counters behind the parity checks in the accessors and overrides.
        private var stateIndexA: Int
        private var stateIndexB: Int

        init {
            keyLength = 176
            loopCounterA = 0
            loopCounterB = 1
            val bytes = ByteArray(690)
            System.arraycopy(""
                .toByteArray(Charsets.ISO_8859_1), 0, bytes, 0, 690)
            encodedData = bytes
            encodedOffset = 121
            encodedBytesA = byteArrayOf()
            encodedOffsetB = 227
            stateIndexA = 0
            stateIndexB = 1
            initDecodeTable()
            initDecodeKey()
            val step = stateIndexB + 115
            stateIndexA = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Decodes the given chars through reflectively loaded helpers and stores the text in results[0].
        private fun decodeString(input: CharArray, seed: Int, results: Array<Any?>) {
            val state = DecodeState()
            val decodedData = DecodeState.decodeChars(seedValue xor 0x41c55e47dc7303a4L, input, seed)
            state.index = 4
            while (state.index < decodedData.size) {
                val step = loopCounterA + 9
                loopCounterB = step % 128
                state.offset = state.index - 4
                val position = state.index
                val mixed = (decodedData[state.index].code xor decodedData[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = seedValue
                try {
                    var charMethod = ReflectionCache.cache[-1283331320]
                    if (charMethod == null) {
                        val owner = ReflectionCache.loadClass(
                            ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 290).toChar(),
                            17 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            312 - KeyEvent.getDeadChar(0, 0)
                        ) as Class<*>
                        val first = emptyKeyBytes[1]
                        charMethod = owner.getMethod(
                            decodeMethodName(first, (first - 1).toByte(), first.toShort()),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionCache.cache[-1283331320] = charMethod
                    }
                    decodedData[position] = (charMethod as Method).invoke(null, mixed, offset, key) as Char

                    var advanceMethod = ReflectionCache.cache[729769088]
                    if (advanceMethod == null) {
                        val priorityChar = ((Process.getThreadPriority(0) + 20) shr 6).toChar()
                        val maxVolume = AudioTrack.getMaxVolume()
                        val owner = ReflectionCache.loadClass(
                            priorityChar,
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 42,
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1730
                        ) as Class<*>
                        val first = emptyKeyBytes[1]
                        val second = (first - 1).toByte()
                        advanceMethod = owner.getMethod(
                            decodeMethodName(first, second, (second.toInt() and 6).toShort()),
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.cache[729769088] = advanceMethod
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            val result = String(decodedData, 4, decodedData.size - 4)
            val step = loopCounterA + 9
            loopCounterB = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            results[0] = result
        }
    }

    override fun call(
        i: Int,
        intent: Intent?,
        function: (Map<Int, (Intent) -> Unit>) -> Unit
    ) {
        val first = stateIndexB + 35
        stateIndexA = first % 128
        super.call(i, intent, function)
        if (first % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        stateIndexA = (stateIndexB + 99) % 128
    }

    override fun launch(intent: Intent?) {
        val first = stateIndexA + 83
        stateIndexB = first % 128
        super.launch(intent)
        if (first % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    override fun addCallback(
        i: Int,
        function: (Intent) -> Unit
    ): ActivityLauncher {
        val first = stateIndexB + 47
        stateIndexA = first % 128
        val result = super.addCallback(i, function)
        if (first % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        val second = stateIndexB + 121
        stateIndexA = second % 128
        if (second % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }
}
