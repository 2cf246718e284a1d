/*
 * Declares suspend hooks that write actions into a caller's FlowCollector<Action>, so one flow can
 * emit actions that belong to another area: a referrer's first-trade success, a position feed
 * refresh by user and feed type, and a device data update.
 */
package com.fenrolix.core.redux

import com.fenrolix.android.entities.auth.DeviceSpecificUserDataVO
import com.fenrolix.android.entities.feed.SocialFeedVO
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

interface CrossActionEmitter {

    suspend fun emitReferrerFirstTradeSuccessAction(
        emit: FlowCollector<Action>
    )

    suspend fun emitRefreshPositionFeedAction(
        emit: FlowCollector<Action>,
        userId: String,
        feedType: SocialFeedVO.FeedType
    )

    suspend fun emitUpdateDeviceSpecificUserDataAction(
        emit: FlowCollector<Action>,
        data: DeviceSpecificUserDataVO
    )

}
