/*
 * Narrows an untyped action to ClickBottomSheetTabAction and returns a cold flow that runs
 * clickBottomSheetTab when collected; other types throw.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun clickBottomSheetTabAutoCast(
    action: Any?
): Flow<Any?> {
    if (action !is ClickBottomSheetTabAction) throw IllegalArgumentException("Action type mismatch")
    return flow<Action> { clickBottomSheetTab(action) }
}
