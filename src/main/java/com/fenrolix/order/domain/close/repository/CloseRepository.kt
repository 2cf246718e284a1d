/*
 * Declares suspending close operations that each take a request DTO and return a close value
 * object. Both close-all calls, multi and one-way, return the same response type, while single and
 * partial closes return a ClosePositionVO.
 */
package com.fenrolix.order.domain.close.repository

import com.fenrolix.android.entities.close.PositionCloseAllResponseVO
import com.fenrolix.android.entities.position.ClosePositionVO
import com.fenrolix.order.domain.close.data.dto.CloseAllMultiPositionRequestDto
import com.fenrolix.order.domain.close.data.dto.CloseAllOneWayPositionRequestDto
import com.fenrolix.order.domain.close.data.dto.CloseMultiPositionRequestDto
import com.fenrolix.order.domain.close.data.dto.CloseOneWayPositionRequestDto
import com.fenrolix.order.domain.close.data.dto.PartialClosePositionRequestDto

interface CloseRepository {
    suspend fun closeAllMultiPosition(body: CloseAllMultiPositionRequestDto): PositionCloseAllResponseVO
    suspend fun closeAllOneWayPosition(body: CloseAllOneWayPositionRequestDto): PositionCloseAllResponseVO
    /**
     * Only the multi variant takes a queryPositionIdx alongside the position id.
     */
    suspend fun closeMultiPosition(positionId: String, queryPositionIdx: Int, body: CloseMultiPositionRequestDto): ClosePositionVO
    suspend fun closeOneWayPosition(positionId: String, body: CloseOneWayPositionRequestDto): ClosePositionVO
    /**
     * Partial closes are addressed by symbol and slot rather than by a position id.
     */
    suspend fun closePartialPositions(symbol: String, slot: Int, partialCloseReq: PartialClosePositionRequestDto): ClosePositionVO
}
