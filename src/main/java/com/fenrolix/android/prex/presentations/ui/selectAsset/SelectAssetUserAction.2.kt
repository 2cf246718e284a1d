package com.fenrolix.android.prex.presentations.ui.selectAsset

import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper

/**
 * Builds the SelectAssetUserAction: store calls go to this receiver, vo comes from the given
 * provider, and only the three helpers are passed in directly.
 */
fun StoreProvider<AppState>.selectAssetUserAction(
    vo: VOProvider,
    sharedPreferenceHelper: SharedPreferenceHelper,
    deviceHelper: DeviceHelper,
    analyticsHelper: AnalyticsHelper
): SelectAssetUserAction = object :
    SelectAssetUserAction,
    StoreProvider<AppState> by this@selectAssetUserAction,
    VOProvider by vo {
    override val sharedPreferenceHelper: SharedPreferenceHelper = sharedPreferenceHelper
    override val deviceHelper: DeviceHelper = deviceHelper
    override val analyticsHelper: AnalyticsHelper = analyticsHelper
}
