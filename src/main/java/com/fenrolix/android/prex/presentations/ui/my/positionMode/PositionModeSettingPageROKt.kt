/*
 * Turns the page value object into the page's render object.
 */
package com.fenrolix.android.prex.presentations.ui.my.positionMode

import com.fenrolix.android.entities.tradeMode.PositionModeSettingPageVO
import com.fenrolix.android.entities.tradeMode.PositionModeVO

fun PositionModeSettingPageVO.ro() : PositionModeSettingPageRO {
    return PositionModeSettingPageRO(
        modes = PositionMode.displayEntries,
        selectedMode = when(positionMode) {
            PositionModeVO.MultiplePositions -> PositionMode.MultiPosition
            PositionModeVO.OneWay -> PositionMode.OneWay
            PositionModeVO.Invalid -> PositionMode.Invalid
        },
        isLoading = isLoading,
        showPlaceholder = false
    )
}
