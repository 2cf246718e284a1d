/*
 * Starting state; the reducer ignores response actions until PriceAlertSettingInitializeAction
 * replaces it.
 */
package com.fenrolix.order.domain.alert.setting

data object PriceAlertSettingInitState : PriceAlertSettingState()
