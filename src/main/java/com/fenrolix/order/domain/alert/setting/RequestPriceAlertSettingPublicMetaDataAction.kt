/*
 * Pairs a symbol string with an AlertTypeVO as a value-compared PriceAlertSettingAction.
 */
package com.fenrolix.order.domain.alert.setting

import com.fenrolix.order.entities.AlertTypeVO

data class RequestPriceAlertSettingPublicMetaDataAction(val symbol: String, val type: AlertTypeVO): PriceAlertSettingAction()
