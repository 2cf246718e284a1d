/*
 * Creates the screen's UserAction by wrapping an existing store provider together with the given
 * data provider and analytics helper.
 */
package com.fenrolix.android.prex.presentations.ui.recurring.add

import com.fenrolix.android.entities.recurring.add.AddRecurringPageVO
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper

fun StoreProvider<AppState>.addRecurringUserAction(
    dataProvider: ViewModelDataProvider<AddRecurringPageVO, AddRecurringViewModelFlowHolder>,
    analyticsHelper: AnalyticsHelper,
): UserAction = object: UserAction, StoreProvider<AppState> by this {
    override val dataProvider: ViewModelDataProvider<AddRecurringPageVO, AddRecurringViewModelFlowHolder> =
        dataProvider
    override val analyticsHelper: AnalyticsHelper = analyticsHelper
}
