/*
 * Maps a close-all response into value objects by converting each item field by field and
 * replacing nulls with defaults.
 */
@file:JvmName("AllPositionCloseResponseDtoKt")

package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.close.PositionCloseAllResponseItemVO
import com.fenrolix.android.entities.close.PositionCloseAllResponseVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

/**
 * The response timestamp is not carried over, and items keep the order they were received in.
 */
fun AllPositionCloseResponseDto.toVO(): PositionCloseAllResponseVO {
    val items = positions.map { it.toVO() }
    return PositionCloseAllResponseVO(items)
}

/**
 * Null prices become PrexNumber.ZERO, while a null symbol, size or pnl becomes the text Unknown;
 * slot passes through unchanged.
 */
private fun AllPositionCloseResponseItemDto.toVO(): PositionCloseAllResponseItemVO {
    return PositionCloseAllResponseItemVO(
        status = status.toStatus(),
        symbol = symbol ?: "Unknown",
        slot = slot,
        entryPrice = entryPrice.toPrexNumber(PrexNumber.ZERO),
        closePrice = closePrice.toPrexNumber(PrexNumber.ZERO),
        size = size ?: "Unknown",
        pnl = pnl ?: "Unknown",
    )
}

/**
 * Only exact, case-sensitive names match, so null or any other string, such as success, maps to
 * Unknown.
 */
private fun String?.toStatus(): PositionCloseAllResponseItemVO.Status {
    return when(this) {
        "Success" -> PositionCloseAllResponseItemVO.Status.Success
        "InvalidOrderStatus" -> PositionCloseAllResponseItemVO.Status.InvalidOrderStatus
        "PartiallyFilled" -> PositionCloseAllResponseItemVO.Status.PartiallyFilled
        "InsufficientLiquidity" -> PositionCloseAllResponseItemVO.Status.InsufficientLiquidity
        else -> PositionCloseAllResponseItemVO.Status.Unknown
    }
}
