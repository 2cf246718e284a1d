/*
 * Holds a trigger instant and an error flag for display. Lazy properties format the date, time and
 * UTC-offset text once each, on first access.
 */
package com.fenrolix.order.presentation.open.perp.trigger.time

import com.fenrolix.android.kotlinUtils.datetime.formatHHmmss
import com.fenrolix.android.kotlinUtils.datetime.formatMMMdyyyy
import com.fenrolix.android.kotlinUtils.datetime.formatUTCxxx
import kotlinx.datetime.Instant

data class TimeInputFieldRO(
    val triggerDateTime: Instant,
    val hasError: Boolean
) {

    val dateString: String by lazy {
        triggerDateTime.formatMMMdyyyy()
    }

    val timeString: String by lazy {
        triggerDateTime.formatHHmmss()
    }

    val timeZoneString: String by lazy {
        triggerDateTime.formatUTCxxx()
    }

    companion object {
        /**
         * empty has the instant Instant.DISTANT_PAST and no error, and its strings are formatted
         * from that instant when read.
         */
        val empty = TimeInputFieldRO(
            triggerDateTime = Instant.DISTANT_PAST,
            hasError = false
        )
    }

}
