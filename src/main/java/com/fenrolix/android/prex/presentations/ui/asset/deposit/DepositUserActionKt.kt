/*
 * Builds a DepositUserAction for a DepositViewModel as an anonymous object. The store is delegated
 * to the view model through StoreProvider. The dataProvider and the four helpers are taken from
 * the view model's properties once, when the object is created. The handlers therefore act on the
 * same store and deposit data the view model holds.
 */
package com.fenrolix.android.prex.presentations.ui.asset.deposit

import com.fenrolix.android.domain.navigation.NavDestinationMapper
import com.fenrolix.android.entities.asset.DepositVO
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.ClipBoardHelper
import com.fenrolix.core.helpers.DeviceHelper

fun DepositViewModel.DepositUserAction(): DepositUserAction = object : DepositUserAction, StoreProvider<AppState> by this@DepositUserAction {
    override val dataProvider: ViewModelDataProvider<DepositVO, ViewModelDataProvider.EmptySocketFlowHolder> = this@DepositUserAction.dataProvider
    override val analyticsHelper: AnalyticsHelper = this@DepositUserAction.analyticsHelper
    override val clipboardHelper: ClipBoardHelper = this@DepositUserAction.clipboardHelper
    override val deviceHelper: DeviceHelper = this@DepositUserAction.deviceHelper
    override val navDestinationMapper: NavDestinationMapper = this@DepositUserAction.navDestinationMapper

}
