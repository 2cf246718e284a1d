/*
 * Pairs an InstrumentVO with an AlertTypeVO in one PriceAlertSettingAction, compared field by
 * field as a data class.
 */
package com.fenrolix.order.domain.alert.setting

import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.order.entities.AlertTypeVO

data class ResponsePriceAlertSettingPublicMetaDataAction(val instrumentVO: InstrumentVO, val type: AlertTypeVO): PriceAlertSettingAction()
