/*
 * Formatting helpers for the feed: quantities and prices render through PrexNumber at a given
 * precision, truncating with RoundingMode.DOWN, and instants render as UTC date strings.
 */
package com.fenrolix.android.domain.domain.feed

import com.fenrolix.android.kotlinUtils.datetime.formatUTC
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import java.math.RoundingMode
import kotlinx.datetime.Instant

fun PrexNumber.toDisplayQty(precision: Int): String = this.toString(
    precision,
    RoundingMode.DOWN,
    true,
    true,
)

fun PrexNumber.toDisplayPrice(precision: Int): String = this.toString(
    precision,
    RoundingMode.DOWN,
    true,
    true,
)

/**
 * The position time includes the year; toPostedAt below uses the same pattern without it.
 */
fun Instant.toPositionTime(): String = this.formatUTC("MMM d, yyyy 'at' H:mm 'UTC'")

fun Instant.toPostedAt(): String = this.formatUTC("MMM d 'at' H:mm 'UTC'")
