package com.fenrolix.core.helpers

import kotlinx.datetime.Instant

interface TimeHelper {
    fun syncFromNtpServer()
    /**
     * Nanoseconds as a Long, while trustedDateTime is an Instant.
     */
    val trustedTimeStampInNano: Long
    val trustedDateTime: Instant
}
