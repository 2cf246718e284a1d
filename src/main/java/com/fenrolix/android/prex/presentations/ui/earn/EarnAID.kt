/*
 * Supplies fixed snake_case identifier strings for the Earn screens, either as compile-time
 * constants or built from a number, day or id with string templates. The functions are pure and no
 * state is kept, so they can be called in any order.
 */
package com.fenrolix.android.prex.presentations.ui.earn

import java.util.Locale

object EarnAID {
    /**
     * The number is inserted after "no" with no range check, so 2 gives
     * "way_to_boost_apr_bottom_sheet_apr_no2_title", and 0 or negative values pass through
     * unchanged.
     */
    fun wayToBoostAprBottomSheetAprTitle(number: Int): String = "way_to_boost_apr_bottom_sheet_apr_no${number}_title"
    fun wayToBoostAprBottomSheetAprHead(number: Int): String = "way_to_boost_apr_bottom_sheet_apr_no${number}_head"
    fun wayToBoostAprBottomSheetAprPeriod(number: Int): String = "way_to_boost_apr_bottom_sheet_apr_no${number}_period"
    /**
     * For 3 this returns "earn_est_value_no3", the same string as EarnEstValueNo3.
     */
    fun earnEstValueNo(number: Int): String = "earn_est_value_no$number"
    fun earnGDayOfWeek(day: String): String = "earn_g_$day"
    /**
     * The day is used exactly as given, with no case change, so "mon" gives "earn_g_mon_value".
     */
    fun earnGDayOfWeekValue(day: String): String = "earn_g_${day}_value"
    internal fun nonUsdtDeposit(number: Int): String = "non_usdt_deposit_no$number"
    /**
     * Lowercasing with Locale.ROOT keeps the result independent of the device language, so "ABC"
     * always gives "non_usdt_history_item_noabc".
     */
    internal fun nonUsdtHistoryItem(id: String): String = "non_usdt_history_item_no${id.lowercase(Locale.ROOT)}"
    // X icon
    const val xIcon = "x_icon"

    const val EarnInfoTitle = "earn_info_title"
    const val EarnInfoDesc = "earn_info_desc"
    const val EarnInfoIcon = "earn_info_icon"

    // Earn Tab
    const val TabDepositUSDT = "tab_deposit_usdt"
    const val TabEarningProcess = "tab_earning_process"

    /**
     * These seven constants match earnEstValueNo for 1 to 7, so the constant and built forms of a
     * key are interchangeable.
     */
    const val EarnEstValueNo1 = "earn_est_value_no1"
    const val EarnEstValueNo2 = "earn_est_value_no2"
    const val EarnEstValueNo3 = "earn_est_value_no3"
    const val EarnEstValueNo4 = "earn_est_value_no4"
    const val EarnEstValueNo5 = "earn_est_value_no5"
    const val EarnEstValueNo6 = "earn_est_value_no6"
    const val EarnEstValueNo7 = "earn_est_value_no7"
    const val EarnVIPValueNo1 = "earn_vip_value_no1"
    const val EarnVIPDescNo1 = "earn_vip_desc_no1"
    const val EarnCumValueNo1 = "earn_cum_value_no1"
    const val EarnCumValueNo2 = "earn_cum_value_no2"
    const val EarnCumValueNo3 = "earn_cum_value_no3"
    const val EarnDescSubDescNo2 = "earn_desc_sub_desc_no2"
    const val EarnFAQMoreNo1 = "earn_faq_more_no1"
    const val EarnFAQMoreNo2 = "earn_faq_more_no2"
    const val EarnFAQMoreNo3 = "earn_faq_more_no3"
    const val NonUsdtHistoryIcon = "non_usdt_history_icon"

    const val EarnWayToGainAprLabel = "earn_way_to_gain_apr_label"

    const val WayToBoostYourAprBottomSheetHeadline = "way_to_boost_your_apr_bottom_sheet_headline"
    const val WayToBoostYourAprBottomSheetClose = "way_to_boost_your_apr_bottom_sheet_close"
    const val EarnLastUpdateValue = "earn_last_update_value"

    const val TradeEarnPoolTooltipIcon = "trade_earn_pool_tooltip_icon"
    const val TradeEarnPoolTooltipIconTitle = "trade_earn_pool_tooltip_icon_title"
    const val TradeEarnPoolTooltipIconDesc = "trade_earn_pool_tooltip_icon_desc"
    const val TradeEarnPoolTooltipIconLearnMore = "trade_earn_pool_tooltip_icon_learn_more"

    const val VIPEarnPoolTooltipIcon = "vip_earn_pool_tooltip_icon"
    const val VIPEarnPoolTooltipIconTitle = "vip_earn_pool_tooltip_icon_title"
    const val VIPEarnPoolTooltipIconDesc = "vip_earn_pool_tooltip_icon_desc"
    const val VIPEarnPoolTooltipIconLearnMore = "vip_earn_pool_tooltip_icon_learn_more"

    const val EarnPoolTooltipIcon = "earn_pool_tooltip_icon"
    const val EarnPoolTooltipIconTitle = "earn_pool_tooltip_icon_title"
    const val EarnPoolTooltipIconDesc = "earn_pool_tooltip_icon_desc"
    const val EarnPoolTooltipIconLearnMore = "earn_pool_tooltip_icon_learn_more"
    const val EarnTotalBalanceInfoIcon = "earn_total_balance_info_icon"
}
