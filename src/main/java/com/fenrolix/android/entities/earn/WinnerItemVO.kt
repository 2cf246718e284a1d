/*
 * Plain value holder for one winner row, with no logic or derived values.
 */
package com.fenrolix.android.entities.earn

import com.fenrolix.android.entities.PositionSide
import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class WinnerItemVO(
    val symbol: String,
    val nickname: String,
    val pnl: PrexNumber,
    val side: PositionSide,
)
