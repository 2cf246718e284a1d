/*
 * Wrapper types that tag each socket value by its source: one for swap data, one for the position
 * map.
 */
package com.fenrolix.android.prex.presentations.ui.order.pip

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.position.PositionVO

object SymbolInfoPipWSChange {
    data class ChangePswaps(val pSwap: PSwapVO)

    data class ChangePositionMap(val positionMap: PrexMutableMap<String, PositionVO>)
}
