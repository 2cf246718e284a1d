/*
 * Decides from stored device data whether to show the nudge to share to the position feed.
 */
package com.fenrolix.order.domain.common

import com.fenrolix.android.entities.auth.DeviceSpecificUserDataVO
import java.time.Instant
import java.util.concurrent.TimeUnit

fun DeviceSpecificUserDataVO.shouldShowShareToPositionFeedNudge(): Boolean {
    val MAX_COUNT_TO_SHOW_NUDGE = 2
    val NUDGE_DISPLAY_INTERVAL_DAYS: Long = 7
    val currentTime = Instant.now()
    val lastViewedTime = shareToPositionFeedNudgeViewedTimestamp
    // Epoch seconds are compared, so a view 604800 seconds (7 days) ago passes and a view 604799
    // seconds ago does not.
    val intervalPassed = currentTime.epochSecond - lastViewedTime >= TimeUnit.DAYS.toSeconds(NUDGE_DISPLAY_INTERVAL_DAYS)

    return !shareToPositionFeed &&
            !hasSharedToPositionFeed &&
            shareToPositionFeedNudgeViewedCount < MAX_COUNT_TO_SHOW_NUDGE &&
            intervalPassed
}
