/*
 * Describes one APR bottom-sheet entry: its text fields, a redirect target with its routing type,
 * and a USDT-only flag.
 */
package com.fenrolix.android.entities.earn

import com.fenrolix.android.entities.navigation.RoutingType

data class EarnAprBottomSheetItemVO(
    val title: String = "",
    val text: String = "",
    val apr: String = "",
    val period: String = "",
    val redirectPage: String = "",
    val routingType: RoutingType = RoutingType.InApp,
    val onlyUSDT: Boolean = false
) {
    companion object {
        /**
         * Uses every default: blank strings, InApp routing and false.
         */
        val empty = EarnAprBottomSheetItemVO()
    }
}
