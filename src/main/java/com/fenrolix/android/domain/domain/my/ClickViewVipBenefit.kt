/*
 * Logs a VIP-benefits detail click with the user's tier, last volume and entry path, then emits
 * the processor's VIP benefits navigation action, built with false, so the collector navigates.
 */
package com.fenrolix.android.domain.domain.my

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsUserType
import com.fenrolix.android.entities.auth.UserTierStatus
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.emitClickViewVipBenefit(
    processor: MyPageActionProcessor,
    benefit: OnClickViewVipBenefit
) {
    // TradingDays is a fixed 15, not read from the tier.
    processor.analyticsHelper.sendEvent(
        AnalyticsEvent.VIPBenefitsDetailClick,
        mutableMapOf<AnalyticsEventParam, Any?>(
            AnalyticsEventParam.VipUser to benefit.userTierVO.status.analyticsUserType(),
            AnalyticsEventParam.TotalTradingVolume to benefit.userTierVO.lastVolume,
            AnalyticsEventParam.TradingDays to 15
        ).apply {
            // Only basic and VIP-grace tiers get a required volume; other statuses omit the key
            // entirely.
            if (benefit.userTierVO.status == UserTierStatus.TIER_STATUS_BASIC || benefit.userTierVO.status == UserTierStatus.TIER_STATUS_VIP_GRACE) {
                put(AnalyticsEventParam.VipVolumeRequired, benefit.userTierVO.remainVolumeToBeVip)
            }
            put(AnalyticsEventParam.EntryPath, "view_details")
        }
    )
    emit(processor.buildVIPBenefitsNavigateAction(false))
}
