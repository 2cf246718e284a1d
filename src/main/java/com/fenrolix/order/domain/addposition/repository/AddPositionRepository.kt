/*
 * Declares suspending operations that add to a position: one targets an indexed position of a
 * symbol and returns AddPositionResponseVO, the other works in one-way mode.
 */
package com.fenrolix.order.domain.addposition.repository

import com.fenrolix.order.domain.addposition.data.dto.AddPositionRequestDto
import com.fenrolix.order.domain.open.data.dto.OneWayPositionOrderRequestDto
import com.fenrolix.order.entities.addposition.AddPositionResponseVO

interface AddPositionRepository {
    suspend fun addPositionMultiPosition(symbol: String, positionIndex: Int, request: AddPositionRequestDto): AddPositionResponseVO
    suspend fun addPositionOneWay(symbol: String, request: OneWayPositionOrderRequestDto)
}
