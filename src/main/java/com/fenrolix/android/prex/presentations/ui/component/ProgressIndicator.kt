/*
 * Shows a circular count indicator whose arc and centre label come from a remembered
 * CountProgressState through its circleRatio and countText. A gray arc is painted over a full
 * colored ring, and the label animates as it changes. The state is created once per initial count
 * and scope. Its timer is registered when it enters composition and cleared when it leaves.
 */
package com.fenrolix.android.prex.presentations.ui.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the state and ties its timer to composition; onCountChange is handed to the state as its
 * onFinished callback.
 */
@Composable
private fun rememberCountProgressState(
    initialCount: Int,
    scope: CoroutineScope = rememberCoroutineScope(),
    onCountChange: (Int) -> Unit
): CountProgressState {
    // Keyed on initialCount and scope, so passing a different count builds a new state;
    // onCountChange is not a key, so the lambda captured when the state was created is the one
    // kept.
    val state = remember(initialCount, scope) {
        PrexLog.d("rememberCountProgressState make state")
        CountProgressState(
            count = initialCount,
            coroutineScope = scope,
            onFinished = onCountChange
        )
    }
    // Keyed on the state object, so when a new state replaces the old one, the old state's
    // clearTimer runs before the new state's registerTimer.
    DisposableEffect(state) {
        state.registerTimer()
        onDispose { state.clearTimer() }
    }
    return state
}

//region CircleCountProgress
@Composable
fun PrexCircleCountProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = PrexTheme.color.primaryBlue,
    count: Int = 30,
    onCountChange: (Int) -> Unit = {}
) {
    val state = rememberCountProgressState(count, onCountChange = onCountChange)
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
    ) {
        // Box stacks its children in order, so this full ring in color is the base and the next
        // indicator paints circleRatio of it in neutral2; with circleRatio 0.25 a quarter turns
        // gray and three quarters stay colored.
        CircularProgressIndicator(
            progress = 1f,
            color = color
        )
        CircularProgressIndicator(
            progress = state.circleRatio,
            color = PrexTheme.color.neutral2
        )
        // Re-runs the label transition each time countText changes value.
        AnimatedContent(
            targetState = state.countText,
            label = "CountText"
        ) {
            PrexText(
                it,
                color = color,
                style = PrexTheme.typeScale.titleStrongS
            )
        }
    }
    }
}
//endregion
