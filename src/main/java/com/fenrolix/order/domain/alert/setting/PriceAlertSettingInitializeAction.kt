/*
 * The reducer answers this action by replacing any state with a fresh
 * PriceAlertSettingLoadedState.
 */
package com.fenrolix.order.domain.alert.setting

data object PriceAlertSettingInitializeAction : PriceAlertSettingAction()
