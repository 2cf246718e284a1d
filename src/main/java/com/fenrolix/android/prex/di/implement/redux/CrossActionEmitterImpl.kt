/*
 * Lets other modules trigger actions on this app's store without depending on its action types.
 * Each method builds one action and dispatches it straight to the store.
 */
package com.fenrolix.android.prex.di.implement.redux

import com.fenrolix.android.domain.domain.auth.DeviceSpecificUserDataChangedAction
import com.fenrolix.android.domain.domain.feed.RequestPositionFeedAction
import com.fenrolix.android.domain.domain.referral.ReferrerFirstTradeSuccessAction
import com.fenrolix.android.entities.auth.DeviceSpecificUserDataVO
import com.fenrolix.android.entities.feed.SocialFeedVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.redux.CrossActionEmitter
import kotlinx.coroutines.flow.FlowCollector

class CrossActionEmitterImpl(private val store: Store<out AppState>) : CrossActionEmitter {

    override suspend fun emitReferrerFirstTradeSuccessAction(collector: FlowCollector<Action>) {
        store.dispatch(ReferrerFirstTradeSuccessAction)
    }

    override suspend fun emitUpdateDeviceSpecificUserDataAction(collector: FlowCollector<Action>, data: DeviceSpecificUserDataVO) {
        // The user id is read from the store's state at dispatch time, so the action carries
        // whichever user is current at that moment.
        store.dispatch(DeviceSpecificUserDataChangedAction(store.state.user.userId, data))
    }

    override suspend fun emitRefreshPositionFeedAction(
        collector: FlowCollector<Action>,
        positionId: String,
        feedType: SocialFeedVO.FeedType
    ) {
        // Only the position id and feed type are supplied; the third field of the request is left
        // null.
        store.dispatch(RequestPositionFeedAction(positionId, feedType, null))
    }
}
