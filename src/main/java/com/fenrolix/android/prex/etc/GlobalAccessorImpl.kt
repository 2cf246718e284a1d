package com.fenrolix.android.prex.etc

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.fenrolix.GlobalAccessor
import com.fenrolix.GlobalEntryPoint
import com.fenrolix.android.prex.presentations.ui.MainActivity
import com.fenrolix.util.PrexLog

class GlobalAccessorImpl(
    private val entryPoint: GlobalEntryPoint
): GlobalAccessor, Application.ActivityLifecycleCallbacks {

    override val globalEntryPoint: GlobalEntryPoint
        get() = entryPoint

    private var _currentActivity: Activity? = null
    override val currentActivity get() = _currentActivity
    override val activityLauncher: MainActivity by lazy {
        currentActivity as MainActivity
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        PrexLog.d("[Lifecycle] $activity: onActivityCreated")
        // The activity class name to track is stored encoded
        val key = ENCODED_BYTES[42]
        val decoded = arrayOfNulls<Any>(1)
        decodeString(key.toShort(), key.toInt(), key, decoded)
        if (Class.forName(decoded[0] as String).isInstance(activity)) {
            _currentActivity = activity
        }
    }
    override fun onActivityStarted(activity: Activity) {
        PrexLog.d("[Lifecycle] $activity: onActivityStarted")
    }
    override fun onActivityResumed(activity: Activity) {
        PrexLog.d("[Lifecycle] $activity: onActivityResumed")
    }
    override fun onActivityPaused(activity: Activity) {
        PrexLog.d("[Lifecycle] $activity: onActivityPaused")
    }
    override fun onActivityStopped(activity: Activity) {
        PrexLog.d("[Lifecycle] $activity: onActivityStopped")
    }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        PrexLog.d("[Lifecycle] $activity: onActivitySaveInstanceState")
    }
    override fun onActivityDestroyed(activity: Activity) {
        PrexLog.d("[Lifecycle] $activity: onActivityDestroyed")
        if (_currentActivity == activity) _currentActivity = null
    }

    private companion object {
        private val ENCODED_BYTES = byteArrayOf()
        private const val DECODE_CONSTANT = 179

        // Builds a string from ENCODED_BYTES and stores it in out[0]
        private fun decodeString(lengthSeed: Short, indexSeed: Int, valueSeed: Byte, out: Array<Any?>) {
            val source: ByteArray? = ENCODED_BYTES
            val lengthOffset = lengthSeed * 3
            var index = 4 - indexSeed * 2
            var value = valueSeed * 2 + 99
            val result = ByteArray(57 - lengthOffset)
            val lastPosition = 56 - lengthOffset
            if (source == null) {
                index++
                value = lastPosition + -value - 1
            }
            var position = 0
            while (true) {
                result[position] = value.toByte()
                val next = position + 1
                if (position == lastPosition) {
                    out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                    return
                }
                val current = source!![index]
                index++
                value = value + -current - 1
                position = next
            }
        }
    }
}
