/*
 * Adapts an existing StoreProvider into a UserAction bound to one symbol and one analytics helper.
 */
@file:JvmName("UserActionKt")

package com.fenrolix.order.presentation.priceAlert.intro

import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper

internal fun StoreProvider<AppState>.introUserAction(
    symbol: String,
    analyticsHelper: AnalyticsHelper
): UserAction {
    // Delegation forwards store to the receiver, so dispatched actions reach its store.
    return object : UserAction, StoreProvider<AppState> by this@introUserAction {
        override val symbol: String = symbol
        override val analyticsHelper: AnalyticsHelper = analyticsHelper
    }
}
