/*
 * Passes a bottom-sheet tab click on unchanged as a ChangeBottomSheetTabAction carrying the same
 * selection.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.clickBottomSheetTab(action: ClickBottomSheetTabAction) {
    emit(
        ChangeBottomSheetTabAction(
            selected = action.selected
        )
    )
}
