/*
 * Creates the price-alert intro view model through Hilt assisted injection: the caller supplies
 * the symbol, while the store and analytics helper come from the dependency graph.
 */
package com.fenrolix.android.prex.presentations.ui.priceAlerts.intro

import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.order.presentation.priceAlert.intro.UserAction
import com.fenrolix.order.presentation.priceAlert.intro.introUserAction

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel(assistedFactory = PriceAlertIntroViewModel.Factory::class)
class PriceAlertIntroViewModel @AssistedInject constructor(
    store: Store<out AppState>,
    analyticsHelper: AnalyticsHelper,
    @Assisted private val symbol: String
) : BaseViewModel(store) {

    /**
     * Built once per view model from the symbol and analytics helper; the intro page reads this
     * same instance for back navigation and for the content.
     */
    internal val userAction: UserAction = introUserAction(symbol, analyticsHelper)

    @AssistedFactory
    interface Factory {
        fun create(symbol: String): PriceAlertIntroViewModel
    }
}
