/*
 * Carries a quote's received timestamp and client timestamps as strings, and builds a text form of
 * them once at construction.
 */
package com.fenrolix.android.entities.instrument

import com.fenrolix.android.kotlinUtils.datetime.currentDateTime
import kotlinx.datetime.Instant

data class PriceTimestampVO(
    val timestamp: String,
    val askPriceClientTs: String?,
    val bidPriceClientTs: String?,
    val midPriceClientTs: String,
) {
    /**
     * The timestamp field is written under the key priceReceivedTs, and a null ask or bid value
     * appears as null inside the quotes.
     */
    val timestampJsonString: String =
        "{" +
            "priceReceivedTs:\"${timestamp}\"," +
            "askPriceClientTs:\"${askPriceClientTs}\"," +
            "bidPriceClientTs:\"${bidPriceClientTs}\"," +
            "midPriceClientTs:\"${midPriceClientTs}\"}"
    companion object {
        fun empty() =
            PriceTimestampVO(
                timestamp = "",
                askPriceClientTs = "",
                bidPriceClientTs = "",
                midPriceClientTs = "",
            )

        /**
         * All four fields get the same ISO-8601 string, taken from the current time unless an
         * instant is given.
         */
        fun mock(instant: Instant = currentDateTime()) =
            PriceTimestampVO(
                timestamp = instant.toString(),
                askPriceClientTs = instant.toString(),
                bidPriceClientTs = instant.toString(),
                midPriceClientTs = instant.toString(),
            )
    }
}
