/*
 * Adapts an AddStakeResultViewModel to AddStakeResultUserAction. Store access is delegated to the
 * view model, and its data provider and analytics helper are forwarded, so the handlers act on the
 * view model's state.
 */
package com.fenrolix.android.prex.presentations.ui.addStake.result

import com.fenrolix.android.entities.addStake.AddStakeResultVO
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper

fun AddStakeResultViewModel.AddStakeResultUserAction(): AddStakeResultUserAction {
    val model = this
    return object : AddStakeResultUserAction, StoreProvider<AppState> by model {
        override val dataProvider: ViewModelDataProvider<AddStakeResultVO, ViewModelDataProvider.EmptySocketFlowHolder> =
            model.dataProvider
        override val analyticsHelper: AnalyticsHelper = model.analyticsHelper
    }
}
