/*
 * Sealed root for price alert setting actions, built on the kotlinRedux Action type.
 */
package com.fenrolix.order.domain.alert.setting

import com.fenrolix.android.kotlinRedux.Action

sealed class PriceAlertSettingAction: Action()
