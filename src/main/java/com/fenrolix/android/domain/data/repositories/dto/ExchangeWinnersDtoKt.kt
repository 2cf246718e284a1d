/*
 * Converts winners response DTOs into view objects and fills each missing field with a fixed
 * default. The list conversion calls the item conversion once per winner.
 */
@file:JvmName("ExchangeWinnersDtoKt")

package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.PositionSide
import com.fenrolix.android.entities.earn.WinnerItemVO
import com.fenrolix.android.entities.earn.WinnersVO
import com.fenrolix.android.kotlinUtils.datetime.toInstantFromNano
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import kotlinx.datetime.Instant

/**
 * A missing timestamp becomes Instant.DISTANT_FUTURE and a null winners list becomes empty. Each
 * item goes through WinnersItemDto.toVO.
 */
fun ExchangeWinnersDto.toVO(): WinnersVO {
    return WinnersVO(
        lastUpdatedAt = lastUpdatedAt?.toInstantFromNano() ?: Instant.DISTANT_FUTURE,
        title = title ?: "",
        winners = winners?.map { it.toVO() } ?: emptyList(),
    )
}

/**
 * A null symbol or nickname becomes empty, and a null side defaults to PositionSide.LONG.
 */
fun WinnersItemDto.toVO(): WinnerItemVO {
    return WinnerItemVO(
        symbol = symbol ?: "",
        nickname = nickname ?: "",
        pnl = pnl.toPrexNumber(),
        side = positionSide ?: PositionSide.LONG,
    )
}
