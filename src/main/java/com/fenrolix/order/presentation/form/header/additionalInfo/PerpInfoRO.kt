/*
 * Display values for the perpetual info header, with a placeholder instance and a preview
 * instance.
 */
package com.fenrolix.order.presentation.form.header.additionalInfo

import com.fenrolix.android.kotlinUtils.datetime.currentDateTime
import kotlin.time.Duration.Companion.hours
import kotlinx.datetime.Instant

data class PerpInfoRO(
    val markPrice: String,
    val fundingFee: String,
    val fundingTime: Instant,
    val fundingFrequency: String,
) {
    companion object {

        /**
         * The placeholder's fundingTime is Instant.DISTANT_PAST, so it lies before any real
         * current time.
         */
        val empty = PerpInfoRO(
            markPrice = "",
            fundingFee = "",
            fundingTime = Instant.DISTANT_PAST,
            fundingFrequency = "",
        )

        /**
         * fundingTime is computed once, when the companion initializes, as one hour after that
         * moment, and it does not move afterwards.
         */
        val preview = PerpInfoRO(
            markPrice = "1234.56",
            fundingFee = "0.01%",
            fundingTime = (currentDateTime() + 1.hours),
            fundingFrequency = "8h",
        )
    }
}
