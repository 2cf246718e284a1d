/*
 * Tells the view model the target pending order was already executed each time the collected
 * state's isClosed becomes true, including when it is already true at first composition.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl.ratio

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow

@Composable
internal fun handleTargetOrderClosed(
    viewModel: TpSlRatioViewModel,
    ro:StateFlow<TpSlRatioRO>
){
    val state by ro.collectAsStateWithLifecycle()
    // Keying on isClosed reruns the effect only when that flag changes, not on other state
    // updates.
    LaunchedEffect(state.isClosed) {
        if (state.isClosed){
            viewModel.userAction.onTargetPendingOrderAlreadyExecuted()
        }
    }
}
