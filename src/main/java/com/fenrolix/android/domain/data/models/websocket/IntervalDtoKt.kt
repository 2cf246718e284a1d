/*
 * Converts interval DTOs into IntervalVO values, and merges a later DTO into an existing
 * IntervalVO without losing the fields that DTO leaves out.
 */
package com.fenrolix.android.domain.data.models.websocket

import com.fenrolix.android.entities.interval.IntervalVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumberOrNull

/**
 * Builds a complete value from one DTO. Each price or volume string that is null, or that
 * toPrexNumberOrNull turns into null, becomes PrexNumber.ZERO, and a missing isFinal becomes
 * false. Both timestamps are copied as they are.
 */
fun IntervalDto.toVO(): IntervalVO = IntervalVO(
    beginTs = this.beginTs,
    serverTs = this.serverTs,
    priceOpen = this.priceOpen?.toPrexNumberOrNull() ?: PrexNumber.ZERO,
    priceHigh = this.priceHigh?.toPrexNumberOrNull() ?: PrexNumber.ZERO,
    priceLow = this.priceLow?.toPrexNumberOrNull() ?: PrexNumber.ZERO,
    priceClose = this.priceClose?.toPrexNumberOrNull() ?: PrexNumber.ZERO,
    priceTurnover = this.priceTurnover?.toPrexNumberOrNull() ?: PrexNumber.ZERO,
    volume = this.volume?.toPrexNumberOrNull() ?: PrexNumber.ZERO,
    isFinal = this.isFinal ?: false,
)

/**
 * Applies a partial update. Each field whose DTO string is null, or converts to null, keeps its
 * current value, so a DTO carrying only priceClose and volume changes just those two. beginTs and
 * serverTs are never taken from the DTO.
 */
fun IntervalVO.copyWith(dto: IntervalDto) =
    copy(
        priceOpen = dto.priceOpen?.toPrexNumberOrNull() ?: priceOpen,
        priceHigh = dto.priceHigh?.toPrexNumberOrNull() ?: priceHigh,
        priceLow = dto.priceLow?.toPrexNumberOrNull() ?: priceLow,
        priceClose = dto.priceClose?.toPrexNumberOrNull() ?: priceClose,
        priceTurnover = dto.priceTurnover?.toPrexNumberOrNull() ?: priceTurnover,
        volume = dto.volume?.toPrexNumberOrNull() ?: volume,
        isFinal = dto.isFinal ?: isFinal,
    )
