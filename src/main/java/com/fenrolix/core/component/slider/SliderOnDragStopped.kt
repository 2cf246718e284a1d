package com.fenrolix.core.component.slider

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/** Forwards the velocity at drag stop to the latest gesture end action. */
internal class SliderOnDragStopped(
    private val gestureEndAction: State<(Float) -> Unit>,
) : suspend (CoroutineScope, Float) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, velocity: Float) {
        // The State is read on every call, so a replaced end action applies without rebuilding
        // this object; scope goes unused.
        gestureEndAction.value.invoke(velocity)
    }
}
