/*
 * Builds an EarnHistoryUserAction for an EarnHistoryViewModel. The store is delegated to the
 * model, and dataProvider and analyticsHelper are read from the model once, at creation.
 * deviceHelper is the one the caller passes in.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnHistory

import com.fenrolix.android.entities.earn.earnHistory.EarnHistoryVO
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper

fun EarnHistoryViewModel.EarnHistoryUserAction(
    deviceHelper: DeviceHelper
): EarnHistoryUserAction {
    val model = this
    return object : EarnHistoryUserAction, StoreProvider<AppState> by model {
        override val dataProvider: ViewModelDataProvider<EarnHistoryVO, ViewModelDataProvider.EmptySocketFlowHolder> = model.dataProvider
        override val analyticsHelper: AnalyticsHelper = model.analyticsHelper
        override val deviceHelper: DeviceHelper = deviceHelper
    }
}
