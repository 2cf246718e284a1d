/*
 * Holds the string identifiers attached to elements of the trading-idea screens. Fixed tags are
 * constants, and some are built from another constant, such as the trigger time preset title and
 * description. Tags for repeated elements are functions of an index, and the economic event list
 * item functions all extend the tag from economicEventListItem.
 */
package com.fenrolix.android.prex.presentations.ui.tradingIdea

data object Accessibility {

    // region Buttons
    const val BackIcon = "back_icon"
    // endregion

    // region BottomSheet
    const val BottomSheetButtonCancel = "bottom_sheet_button_cancel"
    const val BottomSheetButtonContinue = "bottom_sheet_button_continue"
    const val BottomSheetButtonClose = "bottom_sheet_button_close"

    const val BottomSheetTriggerTimePreset = "bottom_sheet_trigger_time_preset"
    const val BottomSheetTriggerTimePresetTitle = "${BottomSheetTriggerTimePreset}_title"
    const val BottomSheetTriggerTimePresetDescription = "${BottomSheetTriggerTimePreset}_description"
    // endregion

    // region EconomicEvent
    const val EconomicEventTitle = "economic_event_title"
    const val EconomicEventDescription = "economic_event_description"
    const val EconomicEventSeeAll = "economic_event_see_all"

    /**
     * %02d pads the index to at least two digits: 3 gives "economic_event_tab_03" and 123 gives
     * "economic_event_tab_123".
     */
    fun economicEventTab(index: Int): String = "economic_event_tab_%02d".format(index)

    fun economicEventListItem(index: Int): String = "economic_event_list_item_%02d".format(index)
    fun economicEventLabel(isActivated: Boolean): String = if (isActivated) "economic_event_activated_label" else "economic_event_deactivated_label"
    fun economicEventListItemStartTime(index: Int): String = "${economicEventListItem(index)}_start_time"
    fun economicEventListItemTitle(index: Int): String = "${economicEventListItem(index)}_title"
    /**
     * The suffix names the action the button would take, so an open item at index 2 gets
     * "economic_event_list_item_02_button_close".
     */
    fun economicEventListItemButtonOpenClose(isOpen: Boolean, index: Int): String = "${economicEventListItem(index)}_button_${if(isOpen) "close" else "open"}"
    fun economicEventListItemRate(index: Int, rate: String): String = "${economicEventListItem(index)}_rate_${rate.lowercase()}"
    fun economicEventListItemRatePercentage(index: Int, rate: String): String = "${economicEventListItem(index)}_rate_${rate.lowercase()}_percentage"
    fun economicEventListItemDetail(index: Int): String = "${economicEventListItem(index)}_detail"
    fun economicEventListItemButtonOrder(index: Int): String = "${economicEventListItem(index)}_button_order"
    // endregion

    // region News
    const val NewsTitle = "news_title"
    const val NewsDescription = "news_description"
    fun newsUpdated(index: Int): String = "news_updated_$index"
    fun newsResearch(index: Int): String = "news_research_$index"
    /**
     * News tags use the index without padding, and only some have the "no" prefix: index 5 with
     * name "Gold" gives "news_ticker_name_no5_gold", while newsUpdated(5) gives "news_updated_5".
     */
    fun newsTickerName(index: Int, name: String): String = "news_ticker_name_no${index}_${name.lowercase()}"
    fun newsSmallChart(index: Int): String = "news_small_chart_no$index"
    fun newsTrade(index: Int): String = "news_trade_no$index"

    const val NewsTitleNew = "news_title_new"
    fun newsDescription(index: Int): String = "news_description_$index"
    // endregion
}
