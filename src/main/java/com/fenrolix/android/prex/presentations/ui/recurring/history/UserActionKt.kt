/*
 * Builds a UserAction whose store comes from the receiver by delegation and whose data provider
 * and analytics helper are the given arguments. The interface's default handlers then run without
 * a separate named class.
 */
package com.fenrolix.android.prex.presentations.ui.recurring.history

import com.fenrolix.android.entities.recurring.history.RecurringHistoryPageVO
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper

fun StoreProvider<AppState>.historyUserAction(
    dataProvider: ViewModelDataProvider<RecurringHistoryPageVO, ViewModelDataProvider.EmptySocketFlowHolder>,
    analyticsHelper: AnalyticsHelper
): UserAction = object : UserAction, StoreProvider<AppState> by this {
    override val dataProvider: ViewModelDataProvider<RecurringHistoryPageVO, ViewModelDataProvider.EmptySocketFlowHolder> =
        dataProvider
    override val analyticsHelper: AnalyticsHelper = analyticsHelper
}
