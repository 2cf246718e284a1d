/*
 * Builds the VIP banner view analytics parameters from the action's user tier data and sends them
 * through the processor's analytics helper.
 */
package com.fenrolix.android.domain.domain.my

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsUserType
import com.fenrolix.android.entities.auth.UserTierStatus

// Reports that the VIP banner was shown
internal fun MyPageActionProcessor.trackViewVipBanner(action: OnViewVipBanner) {
    analyticsHelper.sendEvent(
        AnalyticsEvent.VipBannerView,
        buildMap {
            put(AnalyticsEventParam.VipUser, action.userTierVO.status.analyticsUserType())
            put(AnalyticsEventParam.TotalTradingVolume, action.userTierVO.lastVolume)
            // TradingDays is always the constant 15 and is not taken from the action.
            put(AnalyticsEventParam.TradingDays, 15)
            // Required volume is added only for basic or VIP grace status, so any other status
            // sends three parameters.
            if (action.userTierVO.status == UserTierStatus.TIER_STATUS_BASIC || action.userTierVO.status == UserTierStatus.TIER_STATUS_VIP_GRACE) {
                put(AnalyticsEventParam.VipVolumeRequired, action.userTierVO.remainVolumeToBeVip)
            }
        }
    )
}
