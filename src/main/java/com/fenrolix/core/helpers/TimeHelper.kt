package com.fenrolix.core.helpers

import kotlinx.datetime.Instant

interface TimeHelper {
    fun syncFromNtpServer()
    /**
     * Returns nanoseconds as a Long, while getTrustedDateTime returns an Instant.
     */
    fun getTrustedTimeStampInNano(): Long
    fun getTrustedDateTime(): Instant
}
