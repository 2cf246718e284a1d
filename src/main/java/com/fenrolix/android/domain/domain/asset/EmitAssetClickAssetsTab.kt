/*
 * Handles an Assets sub-tab click: analytics first, then persistence; no action is emitted.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Send the sub-tab click event and save the target Assets tab to SharedPreference.
 */
internal suspend fun AssetActionProcessor.emitAssetClickAssetsTab(
    collector: FlowCollector<Action>,
    action: AssetClickAssetsTabAction,
) {
    // Passes the tab enum itself as the parameter value, unlike the saved name below.
    analyticsHelper.sendEvent(
        AnalyticsEvent.AssetsSubTabClick,
        mapOf(AnalyticsEventParam.TabType to action.selectedAssetsTab)
    )
    // Stores the enum name, so renaming a constant changes the stored string.
    sharedPreferenceHelper.save(
        "PREFERENCE_KEY_ASSET_ASSETS_TAB_STRING",
        action.selectedAssetsTab.name
    )
}
