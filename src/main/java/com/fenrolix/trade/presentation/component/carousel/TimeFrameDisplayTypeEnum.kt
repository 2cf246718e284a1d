/*
 * Lists the three time-frame display kinds, mirroring the cases of TimeFrameDisplayType.
 */
package com.fenrolix.trade.presentation.component.carousel

enum class TimeFrameDisplayTypeEnum {
    Text,
    SelectableGroup,
    None,
}
