/*
 * Pairs an Instant timestamp with the earnings amount recorded at it.
 */
package com.fenrolix.android.entities.earn.earnHistory

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.datetime.Instant

data class EarnHistoryItemVO(
    val timestamp: Instant,
    val earnings: PrexNumber,
)
