/*
 * Handles copying the referral link. It first records a ReferralLinkClick analytics event tagged
 * with the originating route and the "copy_link" type, and only then emits a SUCCESS snackbar.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class ReferralCopyLinkFlowBlock(
    private val processor: ReferralActionProcessor,
    private val action: ReferralCopyLinkAction,
) {
    suspend fun FlowCollector<Action>.invoke() {
        processor.analyticsHelper.sendEvent(
            AnalyticsEvent.ReferralLinkClick,
            mapOf(
                AnalyticsEventParam.FromRoute to action.fromRoute.analyticsName,
                AnalyticsEventParam.ReferralType to "copy_link",
            ),
        )
        // The snackbar text says a code was copied, even though the action is named for copying a
        // link.
        emit(
            ShowBasicSnackBarAction(
                localStartIconType = LocalStartIconType.SUCCESS,
                message = "Code copied",
            ),
        )
    }
}
