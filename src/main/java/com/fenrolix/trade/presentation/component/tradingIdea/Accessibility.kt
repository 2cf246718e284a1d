/*
 * Holds the tag strings that the trading-idea components pass to taid, as fixed constants plus
 * builders for tags that carry a value. Constants are grouped by screen: market news, navigation
 * and schedule, the trigger-time bottom sheet, and economic events.
 */
package com.fenrolix.trade.presentation.component.tradingIdea

data object Accessibility {

    /**
     * Lowercases the name with Kotlin's locale-invariant lowercase() and appends it, so "AAPL"
     * gives "market_news_ticker_name_aapl"; spaces and other characters are kept unchanged.
     */
    fun marketNewsTickerName(name: String): String = "market_news_ticker_name_${name.lowercase()}"
    const val MarketNewsTitleNew: String = "market_news_title_new"
    const val MarketNewsUpdated: String = "market_news_updated"
    const val MarketNewsDescription: String = "market_news_description"
    const val MarketNewsSourceNameWithLink: String = "market_news_source_name_with_link"
    const val MarketNewsTitle: String = "market_news_title"
    const val SeeAllEconomicEventsNews: String = "see_all_economic_events_news"
    const val MarketNewsTrade: String = "market_news_trade"

    const val BackIcon: String = "back_icon"
    const val MarketScheduleOrder: String = "market_schedule_order"
    const val MarketNewsSmallChart: String = "market_news_small_chart"

    const val BottomSheetButtonCancel: String = "bottom_sheet_button_cancel"
    const val BottomSheetButtonContinue: String = "bottom_sheet_button_continue"
    const val BottomSheetButtonClose: String = "bottom_sheet_button_close"
    const val BottomSheetTriggerTimePresetTitle: String = "bottom_sheet_trigger_time_preset_title"
    const val BottomSheetTriggerTimePresetDescription: String = "bottom_sheet_trigger_time_preset_description"
    const val BottomSheetTriggerTimePreset: String = "bottom_sheet_trigger_time_preset"

    const val MarketMarketNewsTitle: String = "market_market_news_title"
    const val MarketMarketNewsDescription: String = "market_market_news_description"
    const val MarketEconomicEventTitle: String = "market_economic_event_title"
    const val MarketEconomicEventListItemStartTime: String = "market_economic_event_list_item_start_time"
    const val MarketEconomicEventListItemTitle: String = "market_economic_event_list_item_title"
    /**
     * A rate of "High" gives "market_economic_event_list_item_rate_high"; the percentage variant
     * below adds "_percentage" after the lowercased rate.
     */
    fun marketEconomicEventListItemRate(rate: String): String = "market_economic_event_list_item_rate_${rate.lowercase()}"
    fun marketEconomicEventListItemRatePercentage(rate: String): String = "market_economic_event_list_item_rate_${rate.lowercase()}_percentage"
}
