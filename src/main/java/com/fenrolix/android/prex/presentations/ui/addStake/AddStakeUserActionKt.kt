/*
 * Builds an AddStakeUserAction for an AddStakeViewModel, delegating store access to the view model
 * and reusing its dataProvider and analyticsHelper.
 */
package com.fenrolix.android.prex.presentations.ui.addStake

import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.android.entities.addStake.AddStakeVO

/**
 * Each call returns a new object, but all share the same view model's store, data provider and
 * helper.
 */
internal fun AddStakeViewModel.AddStakeUserAction(): AddStakeUserAction = object :
    AddStakeUserAction,
    StoreProvider<AppState> by this@AddStakeUserAction {
    override val dataProvider: ViewModelDataProvider<AddStakeVO, AddStakeViewModelFlowHolder> =
        this@AddStakeUserAction.dataProvider
    override val analyticsHelper: AnalyticsHelper = this@AddStakeUserAction.analyticsHelper
}
