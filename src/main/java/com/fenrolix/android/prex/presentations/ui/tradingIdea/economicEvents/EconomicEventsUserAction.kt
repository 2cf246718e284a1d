/*
 * Builds a UserAction for the economic events page; the object delegates store access to the
 * receiving StoreProvider and holds the given data provider and analytics helper, so the
 * interface's default methods run against them.
 */
package com.fenrolix.android.prex.presentations.ui.tradingIdea.economicEvents

import com.fenrolix.android.entities.tradingIdea.economicEvents.EconomicEventsPageVO
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper

fun StoreProvider<AppState>.economicEventsUserAction(
    viewModelDataProvider: ViewModelDataProvider<EconomicEventsPageVO, ViewModelDataProvider.EmptySocketFlowHolder>,
    analytics: AnalyticsHelper,
    ): UserAction =
        object : UserAction, StoreProvider<AppState> by this {
            override val dataProvider = viewModelDataProvider
            override val analyticsHelper = analytics
        }
