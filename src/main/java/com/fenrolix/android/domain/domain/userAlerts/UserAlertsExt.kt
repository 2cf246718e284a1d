/*
 * Maps a user alert event to follow-up store dispatches. A completed Sumsub status refetches page
 * resources and the user's KYC status. A succeeded deposit may request a strip banner. Null and
 * all other events dispatch nothing.
 */
package com.fenrolix.android.domain.domain.userAlerts

import com.fenrolix.android.domain.domain.auth.RequestUserKycStatusAction
import com.fenrolix.android.domain.domain.pageResources.RequestPagesResourceAction
import com.fenrolix.android.entities.userAlerts.UserAlertsEvent
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.core.domain.AppState
import com.fenrolix.trade.domain.home.RequestStripBannerWhenFirstDepositSucceedAction
import kotlinx.datetime.isDistantFuture
import kotlin.time.ExperimentalTime

@OptIn(ExperimentalTime::class)
fun UserAlertsEvent?.callSideEffect(store: Store<out AppState>) {
    when(this) {
        UserAlertsEvent.SUMSUB_STATUS_COMPLETED -> {
            store.dispatch(RequestPagesResourceAction())
            store.dispatch(RequestUserKycStatusAction(store.state.user.userId))
        }
        UserAlertsEvent.DEPOSIT_SUCCEED -> {
            // Dispatches the banner request only while firstDepositAt holds the distant-future
            // value; any real timestamp skips it.
            if (store.state.user.firstDepositAt.isDistantFuture) {
                store.dispatch(RequestStripBannerWhenFirstDepositSucceedAction(store.state.user))
            }
        }
        else -> { }
    }
}
