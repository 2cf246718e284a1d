/*
 * A PriceAlertSettingAction carrying an error message, which may be null.
 */
package com.fenrolix.order.domain.alert.setting

data class ResponsePriceAlertSettingErrorAction(val message: String?): PriceAlertSettingAction()
