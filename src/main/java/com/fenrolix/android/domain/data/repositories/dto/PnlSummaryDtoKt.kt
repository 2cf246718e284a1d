/*
 * Turns a raw PnL summary into a history item by reading the date as a nanosecond timestamp and
 * the amount as a PrexNumber.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.history.PnLHistoryItem
import com.fenrolix.android.kotlinUtils.datetime.toInstantFromNano
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import kotlinx.datetime.Instant

/**
 * A null date becomes Instant.DISTANT_PAST, and PrexNumber.ZERO is passed to toPrexNumber as the
 * fallback for the amount.
 */
internal fun PnlSummaryDto.toVOItem(): PnLHistoryItem {
    return PnLHistoryItem(
        date = date?.toInstantFromNano() ?: Instant.DISTANT_PAST,
        pnl = pnl.toPrexNumber(PrexNumber.ZERO),
    )
}
