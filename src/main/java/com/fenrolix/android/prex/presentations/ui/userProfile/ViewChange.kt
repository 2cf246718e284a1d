/*
 * Groups three data classes, each wrapping one value: a profile contents tab, a period or a
 * position status. Equal values make equal instances.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile

import com.fenrolix.android.entities.profile.PositionStatus
import com.fenrolix.android.entities.profile.UserProfileVO

internal object ViewChange {

    data class TabSelected(val tab: UserProfileVO.ContentsTab)

    data class OnSelectPeriod(val period: UserProfileVO.Period)

    data class OnTradingActivityPositionStatusSelected(val positionStatus: PositionStatus)
}
