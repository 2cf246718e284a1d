/*
 * Declares the user actions of the order form, on top of dispatching OrderAction to several stores
 * and giving access to the order data and analytics helper.
 */
package com.fenrolix.order.presentation.form

import com.fenrolix.android.entities.ProductType
import com.fenrolix.core.base.MultiStore2ActionDispatcher
import com.fenrolix.core.navigation.Page
import com.fenrolix.order.domain.open.OrderAction

interface BaseOrderUserAction: MultiStore2ActionDispatcher<OrderAction>, OrderVOProvider, AnalyticsHelperProvider {
    fun onBackNavigateTo(page: Page)
    fun onClickProductSwitch(productType: ProductType)

    fun navigateToPositionModeSetting()
    fun onClickSymbolInfo()
}
