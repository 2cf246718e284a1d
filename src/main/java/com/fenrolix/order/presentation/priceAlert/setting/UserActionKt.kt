/*
 * Creates a UserAction for the setting page by wrapping a store provider, the page's data provider
 * and an analytics helper in an anonymous object.
 */
@file:JvmName("UserActionKt")

package com.fenrolix.order.presentation.priceAlert.setting

import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.order.entities.PriceAlertSettingPageVO

fun StoreProvider<AppState>.settingUserAction(
    dataProvider: ViewModelDataProvider<PriceAlertSettingPageVO, ViewModelFlowHolder>,
    analyticsHelper: AnalyticsHelper,
): UserAction {
    // The store comes from the receiver through delegation, and the other two members are the
    // passed arguments.
    return object: UserAction, StoreProvider<AppState> by this {
        override val dataProvider: ViewModelDataProvider<PriceAlertSettingPageVO, ViewModelFlowHolder>
            = dataProvider
        override val analyticsHelper: AnalyticsHelper = analyticsHelper
    }
}
