/*
 * Counts down from count seconds as Compose state. registerTimer launches a loop in the given
 * scope that takes 10 ms off the remaining time every 10 ms. The derived circleRatio and countText
 * update their readers as the time falls. When the time reaches zero, onFinished runs, unless
 * clearTimer has cancelled the loop first.
 */
package com.fenrolix.android.prex.presentations.ui.component

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class CountProgressState(
    private val count: Int,
    private val coroutineScope: CoroutineScope,
    private val onFinished: (Int) -> Unit,
) {
    private val countTimeMillis = count * 1_000L
    private var currentTimeMillis by mutableStateOf(countTimeMillis)

    private var timerJob: Job? = null

    /**
     * Goes from 0 at the start to 1 when no time remains.
     */
    val circleRatio: Float by derivedStateOf {
        val totalTimeMillis = countTimeMillis.toFloat()
        1f - (currentTimeMillis / totalTimeMillis)
    }

    /**
     * With count 3: 2,500 ms left gives 2 + 1 = 3, and 3,000 ms left gives 4, which is capped to
     * 3.
     */
    val countText: String by derivedStateOf {
        ((currentTimeMillis / 1000L) + 1L).coerceAtMost(count.toLong()).toString()
    }

    fun registerTimer() {
        PrexLog.d("rememberCountProgressState registerTimer")
        timerJob = coroutineScope.launch {
            while (currentTimeMillis > 0L) {
                currentTimeMillis -= 10L

                delay(10L)
            }
            PrexLog.d("rememberCountProgressState finished timer")
            // The start time is a multiple of 10, so this passes 0.
            onFinished(currentTimeMillis.toInt())
        }
    }

    fun clearTimer() {
        PrexLog.d("rememberCountProgressState clear timer")

        timerJob?.cancel()
        timerJob = null
    }
}
