package com.fenrolix.android.prex.presentations.ui.account

import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import kotlinx.coroutines.CoroutineScope

private const val AboutUsTitle = "About Us"
private const val SecurityTitle = "Security"
private const val SupportTitle = "Support"
private const val TradeTitle = "Trade"

/**
 * Each call wraps this view model in a new instance and caches nothing, so repeated calls return
 * distinct objects.
 */
fun AccountPageViewModel.AccountPageUserAction(): AccountPageUserAction {
    // Exposes the view model's dependencies; the actions come from the interface's default methods.
    class AccountPageUserActionImpl(model: AccountPageViewModel) : AccountPageUserAction, StoreProvider<AppState> by model {

        override val dataProvider = model.viewModelDataProvider
        override val remoteConfigRepositoryProvider = model.remoteConfigRepository
        /**
         * Coroutines the actions launch run in the view model's own scope and end with it.
         */
        override val viewModelScope: CoroutineScope = model.scope
        override val deviceHelper: DeviceHelper = model.deviceHelper
        override val analyticsHelper: AnalyticsHelper = model.analyticsHelper
    }

    return AccountPageUserActionImpl(this)
}
