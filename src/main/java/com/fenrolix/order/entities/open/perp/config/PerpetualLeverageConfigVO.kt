/*
 * Leverage limits: a lock flag, the locked value and the allowed range.
 */
package com.fenrolix.order.entities.open.perp.config

import com.fenrolix.android.kotlinUtils.number.PrexNumber

interface PerpetualLeverageConfigVO {
    val isLeverageLocked: Boolean
    val lockedLeverage: PrexNumber
    val rangeLeverage: ClosedRange<PrexNumber>
}
