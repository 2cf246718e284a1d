/*
 * Holds one raw profit-and-loss entry: a date string and an amount string.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class PnlSummaryDto(
    val date: String?,
    val pnl: String?,
)
