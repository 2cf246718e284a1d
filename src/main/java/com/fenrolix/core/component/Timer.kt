/*
 * Runs composition-bound timers as coroutines. The countdown keeps the remaining time in
 * remembered state, lowers it once per tick and passes it through PrexCountdownTimerScope to the
 * content and the formatting and progress extensions. Timer calls back repeatedly and TimerOneShot
 * calls back once. Changing a key restarts its effect.
 */
package com.fenrolix.core.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.fenrolix.android.kotlinUtils.datetime.currentDateTime
import java.util.Date
import java.util.Locale
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant

@Composable
fun PrexCountdownTimer(
    totalDuration: Duration,
    tick: Duration,
    onTimerExpired: () -> Unit = {},
    content: @Composable PrexCountdownTimerScope.() -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // The state is keyed on totalDuration and tick, so a new duration starts again from the full
    // value instead of from the old remainder.
    val remainDuration =  remember(totalDuration, tick) { mutableStateOf(totalDuration) }

    DisposableEffect(totalDuration, tick) {
        val timerJob = coroutineScope.launch {
            // The loop exits once one tick or less remains. With a total of 2.5s and a tick of 1s,
            // the remainder goes 1.5s, then 0.5s, and the final delay waits the last 0.5s.
            while (remainDuration.value > tick) {
                delay(tick)
                remainDuration.value = remainDuration.value - tick
            }

            // Wait out whatever is left (at most one tick) before expiring
            delay(remainDuration.value)
            remainDuration.value = Duration.ZERO

            onTimerExpired()
            this.cancel()
        }

        onDispose {
            // Cancelling on dispose or on a key change stops two loops from lowering the same
            // state.
            timerJob.cancel()
        }
    }

    PrexCountdownTimerScope(remainDuration.value).content()
}

fun PrexCountdownTimerScope.Dhhmmss(): String {
    return String.format(
        Locale.US, "%dD %02d:%02d:%02d", days, hours, minutes, seconds)
}

fun PrexCountdownTimerScope.simpleTimerFormat(): String =
    when {
        days > 1 -> "$days days"
        days == 1L -> "$days day"
        else -> {
            String.format(
                Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
        }
    }

fun PrexCountdownTimerScope.mmss(): String {
    return String.format(
        Locale.US, "%02d:%02d", minutes, seconds)
}

fun PrexCountdownTimerScope.progress(total: Duration): Float {
    // This gives the elapsed fraction. A total of 10s with 4s remaining gives 6000 / 10000 = 0.6.
    return (total - remainDuration).inWholeMilliseconds / total.inWholeMilliseconds.toFloat()
}

@Composable
fun Timer(
    key: Any?,
    delay: Long = 1000L,
    callback: suspend (Instant, CoroutineScope) -> Unit
) {
    LaunchedEffect(key) {
        while (isActive) {
            // The wait comes first, so the first callback fires one full delay after launch.
            delay(delay)
            val currentLocalDateTime = currentDateTime()
            callback(currentLocalDateTime, this)
        }
    }
}

@Composable
fun TimerOneShot(
    key: Any?,
    delay: Long = 1000L,
    callback: suspend (Long) -> Unit,
) {
    LaunchedEffect(key) {
        if (!isActive) return@LaunchedEffect
        // If the key changes before the delay ends, this run is cancelled and a new wait begins.
        delay(delay)
        callback(
            Date().time
        )
    }
}
