/*
 * Models how a time frame is shown: as fixed text, as a selectable group of options with one
 * chosen, or not at all.
 */
package com.fenrolix.trade.presentation.component.carousel

import com.fenrolix.android.entities.trade.PriceChangeTimeFrame

sealed class TimeFrameDisplayType {
    data class Text(val text: String) : TimeFrameDisplayType()
    data class SelectableGroup(val options: List<PriceChangeTimeFrame>, val selected: PriceChangeTimeFrame) : TimeFrameDisplayType()
    data object None : TimeFrameDisplayType()
}
