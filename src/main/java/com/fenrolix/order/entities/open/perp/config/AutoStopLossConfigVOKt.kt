/*
 * Converts the stop-loss ratio to a whole-number percent, and builds the config from
 * device-specific user data.
 */
package com.fenrolix.order.entities.open.perp.config

import com.fenrolix.android.entities.auth.DeviceSpecificUserDataVO
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

val AutoStopLossConfigVO.slPercent: Int
    get() {
        // Scales the ratio to a percent, so 0.25 becomes 25.
        return (this.stopLossRatio * 100.toPrexNumber()).toInt()
    }

/**
 * Takes both the enabled flag and the default ratio from the device's stored user data.
 */
fun AutoStopLossConfigVO(deviceUserData: DeviceSpecificUserDataVO): AutoStopLossConfigVO {
    return AutoStopLossConfigVO(
        enabled = deviceUserData.autoStopLossOptionOn,
        stopLossRatio = deviceUserData.autoStopLossDefaultRatio.toPrexNumber()
    )
}
