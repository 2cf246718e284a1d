/*
 * Sealed base for the actions PriceAlertListReducer inspects; any other action leaves state
 * unchanged.
 */
package com.fenrolix.order.domain.alert.list

import com.fenrolix.android.kotlinRedux.Action

sealed class PriceAlertListAction : Action()
