/*
 * Wraps one remembered LazyListState for the order form contents; the wrapper is remembered
 * without keys, so the same instance survives recomposition.
 */
package com.fenrolix.order.presentation.form.state

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class OrderFormContentsState(
    val scrollState: LazyListState,
)

@Composable
fun rememberOrderFormContentsState(): OrderFormContentsState {
    val scrollState: LazyListState = rememberLazyListState()

    return remember {
        OrderFormContentsState(
            scrollState = scrollState
        )
    }
}
