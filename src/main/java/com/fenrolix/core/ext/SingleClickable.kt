/*
 * Supplies Compose click modifiers that show no ripple, plus deprecated variants that route every
 * tap through one process-wide shared flow instead of running the handler directly. The
 * singleClickable wrappers only enqueue the handler into clickEventFlow, and handlers run when the
 * coroutine started by initGlobalClickEventHandler collects them through throttleFirst on the main
 * dispatcher. Because all wrapped handlers share this flow and its throttle, taps on different
 * elements are limited together. Until a collector is running, tryEmit on the flow finds no
 * subscriber, so those taps are dropped.
 */
package com.fenrolix.core.ext

import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role
import com.fenrolix.android.kotlinUtils.extension.throttleFirst
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Period in milliseconds handed to throttleFirst by the global collector.
 */
const val CLICK_THROTTLE_PERIOD_IN_MILLIS = 400L

/**
 * Keyed on onClick, so passing a new lambda rebuilds the modifier; a null indication removes the
 * ripple.
 */
@OptIn(ExperimentalComposeUiApi::class)
@SuppressLint("ModifierFactoryExtensionFunction")
fun Modifier.noRippleClickable(onClick: () -> Unit = {}): Modifier = composed(
    fullyQualifiedName = "com.fenrolix.core.ext.noRippleClickable",
    key1 = onClick,
) {
    val indication = null
    val interactionSource = remember { MutableInteractionSource() }
    clickable(
        indication = indication,
        onClick = onClick,
        interactionSource = interactionSource
    )
}

@Deprecated(
    message = "Use FDS singleClickable instead",
    replaceWith = ReplaceWith(
        expression = "com.fenrolix.library.fds.foundation.click.singleClickable",
    ),
)
/**
 * All arguments are composed keys, so a change in enabled, label or role rebuilds the modifier.
 */
@OptIn(ExperimentalComposeUiApi::class)
@SuppressLint("ModifierFactoryExtensionFunction")
fun Modifier.singleClickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit
): Modifier = composed(
    "com.fenrolix.core.ext.singleClickable",
    onClick,
    enabled,
    onClickLabel,
    role,
) {
    // The click callback only enqueues onClick, and the handler runs later on the collector rather
    // than inside the callback.
    val onClickOneTime: () -> Unit = com.fenrolix.core.ext.singleClickable(onClick = onClick)
    val indication = null
    val interactionSource = remember { MutableInteractionSource() }
    clickable(
        enabled = enabled,
        onClick = onClickOneTime,
        interactionSource = interactionSource,
        indication = indication,
        onClickLabel = onClickLabel,
        role = role,
    )
}

@Deprecated(
    message = "Use FDS singleClickable instead",
    replaceWith = ReplaceWith(
        expression = "com.fenrolix.library.fds.foundation.click.singleClickable",
    ),
)
/**
 * A distinct fullyQualifiedName keeps this overload's inspector identity apart from the one above.
 */
@OptIn(ExperimentalComposeUiApi::class)
@SuppressLint("ModifierFactoryExtensionFunction")
fun Modifier.singleClickable(
    onClick: () -> Unit
): Modifier = composed(
    fullyQualifiedName = "com.fenrolix.core.ext.singleClickable2",
    key1 = onClick,
) {
    val onClickOneTime: () -> Unit = com.fenrolix.core.ext.singleClickable(onClick = onClick)
    val indication = null
    val interactionSource = remember { MutableInteractionSource() }
    this.clickable(
        enabled = true,
        onClick = onClickOneTime,
        indication = indication,
        interactionSource = interactionSource,
    )
}

@Deprecated(
    message = "Use FDS singleClickable instead",
    replaceWith = ReplaceWith(
        expression = "com.fenrolix.library.fds.foundation.click.singleClickable",
    ),
)
/**
 * The lambda returned here emits the same captured handler on each call; with one extra buffer
 * slot and DROP_OLDEST, tryEmit never waits, and a pending handler not yet collected is replaced
 * by the newer one.
 */
fun singleClickable(onClick: () -> Unit): () -> Unit {
    return {
        clickEventFlow.tryEmit(onClick)
    }
}

/**
 * Receiver form of [singleClickable], for a handler held in a value (`onClick.singleClickable()`).
 */
@JvmName("singleClickableOf")
@Suppress("DEPRECATION")
fun (() -> Unit).singleClickable(): () -> Unit = singleClickable(onClick = this)

/**
 * @deprecated FDS singleClickable 마이그레이션이 끝난 이후 제거
 */
@Deprecated("FDS singleClickable 마이그레이션이 끝난 이후 제거")
fun initGlobalClickEventHandler() {
    // The scope is not stored, so nothing here cancels the collection; calling this twice adds a
    // second collector, and each emitted handler then runs once per collector.
    CoroutineScope(PrexDispatchers.main).launch {
        clickEventFlow
            .throttleFirst(CLICK_THROTTLE_PERIOD_IN_MILLIS)
            .collect {
                // Exceptions are logged and swallowed so one failing handler does not end collect
                // and stop all later clicks.
                try {
                    it()
                } catch (e: Exception) {
                    PrexLog.i("GlobalClickEvent", "Exception ignored : $e")
                }
            }
    }
}

/**
 * With replay 0, a collector that starts late receives no earlier clicks.
 */
private val clickEventFlow: MutableSharedFlow<() -> Unit> = MutableSharedFlow(
    replay = 0,
    onBufferOverflow = BufferOverflow.DROP_OLDEST,
    extraBufferCapacity = 1
)
