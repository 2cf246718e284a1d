/*
 * Wraps one PriceAlertVO in a PriceAlertSettingAction, so equality follows that object's equals.
 */
package com.fenrolix.order.domain.alert.setting

import com.fenrolix.order.entities.PriceAlertVO

data class RequestSettingPriceAlertAction(val alertVO: PriceAlertVO) : PriceAlertSettingAction()
