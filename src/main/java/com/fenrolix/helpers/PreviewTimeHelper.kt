/*
 * TimeHelper for previews that reads the local clock through currentDateTime on every access
 * instead of a synced source; its NTP sync does nothing.
 */
package com.fenrolix.helpers

import androidx.compose.runtime.Stable
import com.fenrolix.android.kotlinUtils.datetime.currentDateTime
import com.fenrolix.core.helpers.TimeHelper
import kotlinx.datetime.Instant

@Stable
internal data object PreviewTimeHelper : TimeHelper {
    override val trustedDateTime: Instant
        get() = currentDateTime()

    override val trustedTimeStampInNano: Long
        get() = currentDateTime().let { it.epochSeconds * 1_000_000_000L + it.nanosecondsOfSecond }

    override fun syncFromNtpServer() {
    }
}
