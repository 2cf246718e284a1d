/*
 * Sealed base for the setting states; name holds a fixed string label.
 */
package com.fenrolix.order.domain.alert.setting

import com.fenrolix.android.kotlinRedux.State

sealed class PriceAlertSettingState : State() {
    companion object {
        const val name = "PriceAlertSettingState"
    }
}
