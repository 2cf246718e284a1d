/*
 * Builds the list screen's UserAction from a store provider. The private ListUserAction delegates
 * every StoreProvider member to the given provider and supplies the data provider and analytics
 * helper, so the interface's default methods do the work.
 */
@file:JvmName("UserActionKt")

package com.fenrolix.order.presentation.priceAlert.list

import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.order.entities.PriceAlertListPageVO

/**
 * The receiver becomes the store that the actions dispatch to.
 */
fun StoreProvider<AppState>.listUserAction(
  dataProvider: ViewModelDataProvider<PriceAlertListPageVO, ViewModelDataProvider.SocketFlowHolder>,
  analyticsHelper: AnalyticsHelper
): UserAction = ListUserAction(this, dataProvider, analyticsHelper)

private class ListUserAction(
  provider: StoreProvider<AppState>,
  override val dataProvider: ViewModelDataProvider<PriceAlertListPageVO, ViewModelDataProvider.SocketFlowHolder>,
  override val analyticsHelper: AnalyticsHelper
): UserAction, StoreProvider<AppState> by provider
