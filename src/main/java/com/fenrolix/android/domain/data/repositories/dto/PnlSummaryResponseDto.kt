/*
 * Converts a daily PnL summary response into the history view object, mapping each daily entry and
 * parsing the update time with toInstantFromNano.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.history.PSwapPnlHistoryVO
import com.fenrolix.android.kotlinUtils.datetime.toInstantFromNano
import kotlinx.datetime.Instant

data class PnlSummaryResponseDto(
    val dailyPnls: List<PnlSummaryDto>,
    val updatedAt: String?,
) {
    /**
     * A null updatedAt falls back to Instant.DISTANT_PAST.
     */
    fun toVO(): PSwapPnlHistoryVO = PSwapPnlHistoryVO(
        updateTime = updatedAt?.toInstantFromNano() ?: Instant.DISTANT_PAST,
        dailyPnLItems = dailyPnls.map { it.toVOItem() },
    )

}
