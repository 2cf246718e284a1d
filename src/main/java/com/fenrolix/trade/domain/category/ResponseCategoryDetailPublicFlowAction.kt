/*
 * Delivers the swap map flow; the reducer stores it in pSwapMapFlow, replaces any earlier flow,
 * and drops a selected sorting.
 */
package com.fenrolix.trade.domain.category

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.PSwapVO
import kotlinx.coroutines.flow.Flow

internal data class ResponseCategoryDetailPublicFlowAction(
    val pSwapFlow: Flow<PrexMutableMap<String, PSwapVO>>,
) : CategoryDetailAction()
