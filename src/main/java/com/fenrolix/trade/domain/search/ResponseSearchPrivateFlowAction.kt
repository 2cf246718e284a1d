/*
 * Hands over a stream of position maps with String keys rather than a single snapshot.
 */
package com.fenrolix.trade.domain.search

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.position.PositionVO

import kotlinx.coroutines.flow.Flow

/**
 * A Flow yields nothing until it is collected, so the receiver must collect positions to see any
 * position map.
 */
internal data class ResponseSearchPrivateFlowAction(
    val positions: Flow<PrexMutableMap<String, PositionVO>>,
) : SearchAction()
