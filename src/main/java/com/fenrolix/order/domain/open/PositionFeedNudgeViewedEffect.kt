/*
 * Records that the share-to-position-feed nudge was seen. It reads the user's device-specific
 * data, writes it back with a new timestamp and a higher view count, and then emits an update
 * action.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.auth.DeviceSpecificUserDataVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.repository.UserRepository
import java.time.Instant
import kotlinx.coroutines.flow.FlowCollector

object PositionFeedNudgeViewedEffect {
    suspend operator fun invoke(
        collector: FlowCollector<Action>,
        repository: UserRepository,
        action: PositionFeedNudgeViewedAction
    ) {
        val userId = action.userId
        val deviceUserData: DeviceSpecificUserDataVO = repository.getDeviceSpecificUserData(userId)
        val currentCount = deviceUserData.shareToPositionFeedNudgeViewedCount
        // This is epoch seconds, not milliseconds, so the stored timestamp is in seconds.
        val nowSeconds = Instant.now().epochSecond
        // The copy keeps every other field; for example, a view count of 2 is stored as 3.
        repository.updateDeviceSpecificUserData(
            userId,
            deviceUserData.copy(
                shareToPositionFeedNudgeViewedTimestamp = nowSeconds,
                shareToPositionFeedNudgeViewedCount = currentCount + 1,
            )
        )
        // This is emitted only after the write returns, so a failing read or write skips it.
        collector.emit(PositionFeedNudgeInfoUpdatedAction(false))
    }
}
