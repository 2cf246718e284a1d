/*
 * Groups the persistent bottom sheet state with the order tab's scroll state and the position
 * tab's list state. Expansion, peek height, offset and collapse calls are forwarded to the sheet.
 * The factory starts the sheet partially expanded at the given peek height.
 */
package com.fenrolix.order.presentation.form.state

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import com.fenrolix.core.component.PrexPersistentBottomSheetState
import com.fenrolix.core.component.PrexPersistentBottomSheetValue
import com.fenrolix.core.component.rememberPrexPersistentBottomSheetState

class OrderFormBottomSheetState(
    val bottomSheetState: PrexPersistentBottomSheetState,
    val orderFormTabScrollState: ScrollState,
    val positionTabLazyListState: LazyListState,
) {
    fun isExpanded(): Boolean {
        return bottomSheetState.isExpanded
    }

    val peekHeight: Dp get() {
        return bottomSheetState.peekHeight
    }

    /**
     * Delegates to the sheet's requireOffset, so its behaviour before an offset is known applies
     * here too.
     */
    fun requireOffset(): Float {
        return bottomSheetState.requireOffset()
    }

    suspend fun collapse() {
        bottomSheetState.collapse()
    }
}

@Composable
fun rememberOrderFormBottomSheetState(
    peekHeight: Dp,
): OrderFormBottomSheetState {
    val prexPersistentBottomSheetState = rememberPrexPersistentBottomSheetState(
        PrexPersistentBottomSheetValue.PartiallyExpanded,
        peekHeight = peekHeight,
        density = LocalDensity.current
    )
    val scrollState: ScrollState = rememberScrollState()
    val lazyListState: LazyListState = rememberLazyListState()
    // Only peekHeight is a key, so the wrapper is rebuilt when the peek height changes, around
    // whichever sheet, scroll and list instances those calls return.
    return remember(peekHeight) {
        OrderFormBottomSheetState(
            bottomSheetState = prexPersistentBottomSheetState,
            orderFormTabScrollState = scrollState,
            positionTabLazyListState = lazyListState
        )
    }
}
