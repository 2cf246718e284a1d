/*
 * Wraps a String-keyed PSwapVO map as a change value that ViewModelFlowHolder emits.
 */
package com.fenrolix.trade.presentation.categoryDetail

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.PSwapVO

internal object ViewChange {
    data class ChangePSwapMap (val pSwapMap: PrexMutableMap<String, PSwapVO>)
}
