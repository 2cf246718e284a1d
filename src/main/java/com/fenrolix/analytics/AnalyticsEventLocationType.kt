/*
 * Screen, tab, popup and sheet names used as the location of an analytics event. Each entry is a
 * compile-time String constant, so its value is inlined where it is used. Changing a value changes
 * what every caller sends once they are recompiled. Most values are lowercase snake_case, but a
 * few differ from their constant names or from that pattern. Use the value, not the constant name,
 * when matching events in reports.
 */
package com.fenrolix.analytics

object AnalyticsEventLocationType {
    const val INSIGHTS_TAB = "insights_tab"
    const val SIGN_UP_PAGE = "sign_up_page"
    const val PANAMA_TRANSITION_POPUP =
        "panama_transition_popup"
    /**
     * This string is the same as AnalyticsPageType.TRADE, so events using either constant cannot
     * be told apart by value alone.
     */
    const val TRADE_PAGE = "trade_page"
    const val ORDER_FORM_PAGE = "order_form_page"
    const val ADD_POSITION_PAGE = "add_position_page"
    const val ORDER_CONFIRMATION_PAGE = "order_confirmation_page"
    const val REMOVE_TP_PRICE_PAGE = "remove_tp_price_page"
    const val REMOVE_SL_PRICE_PAGE = "remove_sl_price_page"
    const val CATEGORY_PAGE = "category_page"
    /**
     * The value spells pop_up with an extra underscore, unlike the constant name.
     */
    const val UPDATE_POPUP = "update_pop_up"
    const val ECONOMIC_EVENTS = "economic_events"
    const val LEADERBOARD_PAGE = "leaderboard_page"
    const val SET_TP_PRICE_PAGE = "set_tp_price_page"
    const val SET_SL_PRICE_PAGE = "set_sl_price_page"
    const val POSITION_HISTORY_PAGE = "position_history_page"
    const val POSITION_CLOSED_CONFIRMATION_PAGE = "position_closed_confirmation_page"
    const val EARN_TAB = "earn_tab"
    const val EARN_LAUNCHPOOL_TAB = "earn_launchpool_tab"
    /**
     * The value sent is pnl_page, not pnl_history_page as the name suggests.
     */
    const val PNL_HISTORY_PAGE = "pnl_page"
    const val SETTINGS_PAGE = "settings_page"
    const val NICKNAME_EDIT_PAGE = "nickname_edit_page"
    const val BIOMETRIC_SESSION_UPDATE_PAGE = "biometric_session_update_page"
    const val BIOMETRIC_SESSION_EXPIRED_PAGE = "biometric_session_expired_page"
    /**
     * Unlike the other entries, this value uses spaces and capital letters, so anything filtering
     * on it must match this exact text.
     */
    const val CLOSE_ACCOUNT_PAGE = "Close Account Page"
    const val CHALLENGE_TAB = "challenge_tab"
    const val MARKET_TAB = "market_tab"
    const val ASSETS_TAB = "assets_tab"
    const val MARKET_NEWS_TAB = "market_news_tab"
    const val ACCOUNT_PAGE = "account_page"
    const val STAKING_COMPLETE_PAGE = "staking_complete_page"
    const val ALL_SELECTIONS_PAGE = "all_selections_page"
    const val PURCHASED_PAGE = "purchased_page"
    const val ASSET_TAB_CURRENCY_BOTTOM_SHEET = "asset_tab_currency_bottom_sheet"
    const val ASSET_TAB_HOLDINGS = "asset_tab_holdings"
}
