/*
 * Maps a top-mover push payload with nullable fields into a TopMoverAlertParamsVO, filling each
 * missing field with a default.
 */
package com.fenrolix.helpers

import com.fenrolix.android.entities.pushParams.topMover.TopMoverAlertParamsSide
import com.fenrolix.android.entities.pushParams.topMover.TopMoverAlertParamsVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumberOrNull

internal data class TopMoverAlertParamsDto(
    val symbol: String?,
    val percentageDiff: String?,
    val side: String?,
) {

    fun toVO(): TopMoverAlertParamsVO {
        // A null symbol becomes "", a null percentage (or one toPrexNumberOrNull turns into null)
        // becomes PrexNumber.ZERO, and a null side reaches fromValue as "".
        return TopMoverAlertParamsVO(
            symbol ?: "",
            percentageDiff?.toPrexNumberOrNull() ?: PrexNumber.ZERO,
            TopMoverAlertParamsSide.Companion.fromValue(side ?: ""),
        )
    }
}
