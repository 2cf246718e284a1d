/*
 * Holds compile-time string constants in one object so callers refer to them by name, and each
 * value is the snake_case spelling of its Kotlin name.
 */
package com.fenrolix.android.prex.presentations.ui.stake.hedge

object StakeHedgeAID {
    
    /**
     * Because these are const val, their values are inlined at each use site, so changing a string
     * needs the code that uses it to be recompiled.
     */
    const val xIcon = "x_icon"
    const val tabProtectStakedDismiss = "tab_protect_staked_dismiss"
    const val tabProtectStakedProceedHedging = "tab_protect_staked_proceed_hedging"
    const val tabProtectStakedShort = "tab_protect_staked_short"
    
    /**
     * The No1 and No2 variants are distinct strings, so each of the paired quantity and EstPrice
     * values gets its own key.
     */
    const val protectStakedQuantityValueNo1 = "protect_staked_quantity_value_no1"
    const val protectStakedQuantityValueNo2 = "protect_staked_quantity_value_no2"
    const val protectStakedEstPriceValueNo1 = "protect_staked_est_price_value_no1"
    const val protectStakedEstPriceValueNo2 = "protect_staked_est_price_value_no2"
    const val protectStakedMarginValue = "protect_staked_margin_value"
    
    const val protectStakedTotalValue = "protect_staked_total_value"
    const val protectStakedCurrentlyHedgedValue = "protect_staked_currently_hedged_value"
    const val hedgeProtectDesNo2 = "hedge_protect_des_no2"
    const val tabHedgeProtectAddMoreOrders = "tab_hedge_protect_add_more_orders"
    
}
