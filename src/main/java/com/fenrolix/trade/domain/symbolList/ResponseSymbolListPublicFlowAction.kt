/*
 * Data-class action whose only payload is a Flow emitting PrexMutableMap values that map strings
 * to PSwapVO.
 */
package com.fenrolix.trade.domain.symbolList

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.PSwapVO
import kotlinx.coroutines.flow.Flow

data class ResponseSymbolListPublicFlowAction(
    val pSwaps: Flow<PrexMutableMap<String, PSwapVO>>
) : SymbolListAction()
