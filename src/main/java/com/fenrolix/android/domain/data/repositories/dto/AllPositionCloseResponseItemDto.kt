/*
 * Describes one position's close outcome; every field except the integer slot may be null.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class AllPositionCloseResponseItemDto(
    val status: String?,
    val symbol: String?,
    val slot: Int,
    val entryPrice: String?,
    val closePrice: String?,
    val size: String?,
    val pnl: String?,
)
