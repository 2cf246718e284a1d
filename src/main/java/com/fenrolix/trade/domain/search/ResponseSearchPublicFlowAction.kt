/*
 * Carries two separate streams, one of PSwapVO maps and one of SpotVO maps.
 */
package com.fenrolix.trade.domain.search

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.instrument.SpotVO

import kotlinx.coroutines.flow.Flow

/**
 * Each Flow emits on its own schedule, so a receiver must collect pSwaps and spots separately and
 * cannot assume their latest maps arrive together.
 */
internal data class ResponseSearchPublicFlowAction(
    val pSwaps: Flow<PrexMutableMap<String, PSwapVO>>,
    val spots: Flow<PrexMutableMap<String, SpotVO>>
) : SearchAction()
