/*
 * Keeps a stack of values as Compose state whose top is the current value. Each interaction from
 * an InteractionSource is passed to a block that pushes with apply and pops with release.
 */
package com.fenrolix.library.fds.foundation.click

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.collectLatest

class InteractionState<T>(initial: T) {
    val values = mutableStateOf(listOf(initial))
    /**
     * Reads the stack top and yields initial when the list is empty.
     */
    val value: State<T> = derivedStateOf { values.value.lastOrNull() ?: initial }
}

@Composable
fun <T> rememberInteractionState(initial: T): InteractionState<T> {
    // Keyed on initial, so a different initial creates a fresh state and drops the old stack.
    return remember(initial) { InteractionState(initial) }
}

@Composable
fun <T> InteractionEffect(
    state: InteractionState<T>,
    source: InteractionSource,
    block: suspend (InteractionScope<T>, Interaction) -> Unit
) {
    // Keyed on source, so a new source cancels collection and restarts it against the same state.
    LaunchedEffect(source) {
        val impl = InteractionScopeImpl(this, state)

        // collectLatest cancels a block still running, including a pending release delay, when the
        // next interaction arrives.
        source.interactions.collectLatest { interaction ->
            block(impl, interaction)
        }
    }
}
