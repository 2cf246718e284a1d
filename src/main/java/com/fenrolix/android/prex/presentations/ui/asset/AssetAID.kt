/*
 * Supplies the string identifiers for asset-screen elements. Fixed ones are constants, and
 * per-item ones are built by functions from an index, an open flag, a tab value or a currency
 * code. Most currency builders lowercase the code before joining it to a fixed prefix, so one
 * currency gives one identifier whatever its casing. The available-funds builders keep the code as
 * passed. Tab builders map each value to a suffix and give an empty string or a bare prefix for
 * the no-selection values.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import com.fenrolix.android.entities.asset.PositionsTab

/**
 * Stateless singleton; each constant is a compile-time String, so it can also appear in
 * annotations and in when branches.
 */
object AssetAID {
    const val CloseAllTitle = "close_all_title"
    const val CloseAllDescriptionNo1 = "close_all_description_no1"
    const val CloseAllDescriptionNo2 = "close_all_description_no2"
    const val TabCloseAllNo1 = "tab_ close_all_no1"
    const val TabCloseAllNo2 = "tab_close_all_no2"
    const val TabCancel = "tab_cancel"
    const val TabCheckBox = "tab_chcek_box"
    const val TabGoClaimYourReward = "tab_go_claim_your_reward"
    const val TabPnlAnalysis = "tab_pnl_analysis"
    const val TabDeposit = "tab_deposit"
    const val TabDepositIcon = "tab_deposit_icon"
    const val TabWithdraw = "tab_withdraw"
    const val TabWithdrawIcon = "tab_withdraw_icon"
    const val TabConvert = "tab_convert"
    const val TabConvertIcon = "tab_convert_icon"
    const val TabHistoryIcon = "tab_history_icon"
    const val SpotMoreActionRecurring = "spot_more_action_recurring"
    const val XIcon = "x_icon"
    const val MenuIcon = "menu_icon"
    const val AssetsDepositProcessing = "processing_description"
    const val AssetsTitleNo1 = "assets_title_no1"
    const val AssetsTitleNo2 = "assets_title_no2"
    const val AssetsTitleNo3 = "assets_title_no3"
    const val AssetsTitleNo2TextNo1 = "assets_title_no2_text_no1"
    const val AssetsTitleNo3TextNo1 = "assets_title_no3_text_no1"
    const val AssetsPbValueNo1 = "assets_pb_value_no1"
    const val AssetsPbValueNo2 = "assets_pb_value_no2"
    const val AssetsPbValueNo3 = "assets_pb_value_no3"
    const val AssetsPbValueNo4 = "assets_pb_value_no4"
    const val AssetsPbValueNo5 = "assets_pb_value_no5"
    const val AssetsYpValueNo1 = "assets_yp_value_no1"
    const val AssetsYpValueNo2 = "assets_yp_value_no2"
    const val AssetsYpValueNo3 = "assets_yp_value_no3"
    const val AssetsYhDeposit = "assets_yh_deposit"
    const val AssetsTitleNo1ValueNo1 = "assets_title_no1_value_no1"
    const val AssetsTitleNo1ValueNo2 = "assets_title_no1_value_no2"
    const val AssetsTitleNo1ValueNo3 = "assets_title_no1_value_no3"
    const val AssetsYaAssetsTitle = "assets_ya_assets_title"
    const val AssetsYaValueNo1 = "assets_ya_value_no1"
    const val AssetsYaValueNo2 = "assets_ya_value_no2"
    const val AssetsYaInfoIcon = "assets_ya_info_icon"
    const val AssetsYaInfoTitle = "assets_ya_info_title"
    const val AssetsYaInfoDescription = "assets_ya_info_description"
    const val AssetsTitleNo1InfoIcon = "assets_title_no1_info_icon"
    const val AssetsTitleNo1InfoTitle = "assets_title_no1_info_title"
    const val AssetsTitleNo1InfoDescription = "assets_title_no1_info_description"
    const val YaLearnMoreNo1 = "ya_learn_more_no1"
    const val YaLearnMoreNo1Title = "ya_learn_more_no1_title"
    const val YaLearnMoreNo1Link = "ya_learn_more_no1_link"
    const val YaLearnMoreNo1Description = "ya_learn_more_no1_description"
    /**
     * These four fixed USDT identifiers equal what assetsYaDeposit, assetsYaCurrencyName,
     * assetsYaSymbolIcon and assetsYaButtonMoreAction return for "USDT" or "usdt".
     */
    const val assetsYAButtonDepositUSDT = "assets_ya_button_deposit_usdt"
    const val assetsYACurrencyNameUSDT = "assets_ya_currency_name_usdt"
    const val assetsYASymbolIconUSDT = "assets_ya_symbol_icon_usdt"
    const val assetsYAButtonMoreActionUSDT = "assets_ya_button_more_action_usdt"
    const val AssetsConvertToUsdt = "assets_convert_to_usdt"
    const val AssetsConvertToUsdtTypeNo1BottomSheetHeadline = "assets_convert_to_usdt_type_no1_bottom_sheet_headline"
    const val AssetsConvertToUsdtTypeNo1BottomSheetTotalUsdt = "assets_convert_to_usdt_type_no1_bottom_sheet_total_usdt"
    const val AssetsConvertToUsdtTypeNo1BottomSheetClose = "assets_convert_to_usdt_type_no1_bottom_sheet_close"
    const val AssetsConvertToUsdtTypeNo1BottomSheetConvertBtn = "assets_convert_to_usdt_type_no1_bottom_sheet_convert_btn"
    const val AssetsConvertToUsdtTypeNo2BottomSheetHeadline = "assets_convert_to_usdt_type_no2_bottom_sheet_headline"
    const val AssetsConvertToUsdtTypeNo2BottomSheetClose = "assets_convert_to_usdt_type_no2_bottom_sheet_close"
    const val AssetsConvertToUsdtTypeNo2BottomSheetSeeVipEligibilityBtn = "assets_convert_to_usdt_type_no2_bottom_sheet_see_vip_eligibility_btn"
    const val PositionsOpenDescription = "positions_open_description"
    const val PositionsPendingDescription = "positions_pending_description"
    const val PositionsTradingPauseIcon = "positions_trading_pause_icon"
    const val PositionsTradingPauseTitle = "positions_trading_pause_title"
    const val PositionsTradingPauseLearnMore = "positions_trading_pause_learn_more"
    /**
     * Its value starts with "button_" instead of following the constant's name.
     */
    const val AssetYourHoldingsDepositButton = "button_your_holdings_deposit"
    /**
     * Takes a zero-based index and emits a one-based number: 0 gives "assets_carousel_image_no1"
     * and 2 gives "assets_carousel_image_no3". There is no bound check, so -1 gives "no0".
     */
    fun assetsCarouselImage(index_0_base : Int) = "assets_carousel_image_no" + (index_0_base + 1)
    /**
     * true gives "opened_assets_pb" and false gives "closed_assets_pb".
     */
    fun openCloseAssetsPb(open : Boolean) = if (open) "opened_assets_pb" else "closed_assets_pb"
    /**
     * The when is the function's value and has no else, so a new PositionsTab value stops this
     * from compiling until a branch is added here.
     */
    fun tabYp(tab : PositionsTab) = when(tab) {
        PositionsTab.OPEN -> "tab_yp_open"
        PositionsTab.PENDING -> "tab_yp_pending"
        PositionsTab.PURCHASED -> "tab_yp_purchased"
        PositionsTab.SPOT_PENDING -> "tab_yp_spot_pending"
        // NON_SELECTED maps to an empty string, not to a "tab_yp_" identifier.
        PositionsTab.NON_SELECTED -> ""
    }
    /**
     * lowercase() uses the invariant locale, so "BTC" and "btc" both give "assets_ya_name_btc"
     * whatever the device language; each assets_ya builder below joins the code the same way.
     */
    fun assetsYaName(currency : String) = "assets_ya_name_" + currency.lowercase()
    fun assetsYaImage(currency : String) = "assets_ya_image_" + currency.lowercase()
    /**
     * Here the currency sits in the middle, so "ETH" gives "assets_ya_ticker_eth_value_no1".
     */
    fun assetsYaTickerValueNo1(currency : String) = "assets_ya_ticker_" + currency.lowercase() + "_value_no1"
    fun assetsYaTickerValueNo2(currency : String) = "assets_ya_ticker_" + currency.lowercase() + "_value_no2"
    fun assetsYaDeposit(currency : String) = "assets_ya_button_deposit_" + currency.lowercase()
    fun assetsYaSymbolIcon(currency : String) = "assets_ya_symbol_icon_" + currency.lowercase()
    fun assetsYaCurrencyName(currency : String) = "assets_ya_currency_name_" + currency.lowercase()
    fun assetsYaButtonShare(currency : String) = "assets_ya_button_share_" + currency.lowercase()
    fun assetsYaButtonMoreAction(currency : String) = "assets_ya_button_more_action_" + currency.lowercase()
    fun assetsYaTitlePnl(currency : String) = "assets_ya_title_pnl_" + currency.lowercase()
    fun assetsYaValuePnl(currency : String) = "assets_ya_value_pnl_" + currency.lowercase()
    fun assetsYaTitleHoldings(currency : String) = "assets_ya_title_holdings_" + currency.lowercase()
    fun assetsYaValueHoldings(currency : String) = "assets_ya_value_holdings_" + currency.lowercase()
    fun assetsYaValueHoldingsAvail(currency : String) = "assets_ya_value_holdings_avail_" + currency.lowercase()
    fun assetsYaTitleAverageCost(currency : String) = "assets_ya_title_average_cost_" + currency.lowercase()
    fun assetsYaValueAverageCost(currency : String) = "assets_ya_value_average_cost_" + currency.lowercase()
    fun assetsYaTitleRecurringBuy(currency : String) = "assets_ya_title_recurring_buy_" + currency.lowercase()
    fun assetsYaButtonSetRecurringBuy(currency : String) = "assets_ya_button_set_recurring_buy_" + currency.lowercase()
    fun assetsYaButtonTrade(currency : String) = "assets_ya_button_trade_" + currency.lowercase()
    /**
     * The currency is inserted with its casing unchanged: "USDT" gives
     * "available_funds_USDT_value_no1", while "usdt" gives "available_funds_usdt_value_no1".
     */
    fun availableFundsValueNo1(currency : String) = "available_funds_" + currency + "_value_no1"
    fun availableFundsValueNo2(currency : String) = "available_funds_" + currency + "_value_no2"
    /**
     * The index is used as given, so 1 gives "asset_banner_no1_title"; assetsCarouselImage adds
     * one instead.
     */
    fun assetBannerTitle(idx_1_base : Int) = "asset_banner_no" + idx_1_base + "_title"
    fun assetBannerIcon(idx_1_base : Int) = "asset_banner_no" + idx_1_base + "_icon"
    /**
     * The when yields only the suffix, which is appended to the shared prefix; None leaves the
     * bare "tab_your_positions_".
     */
    fun assetYourAssetsTab(tab : YourAssetsTab) = "tab_your_positions_" + when(tab) {
        YourAssetsTab.Perpetual -> "perpetual"
        YourAssetsTab.Spot -> "spot"
        YourAssetsTab.None -> ""
    }
    /**
     * Only PURCHASED and SPOT_PENDING get a suffix; OPEN, PENDING and NON_SELECTED fall to else
     * and return just "tab_your_holdings_".
     */
    fun assetYourHoldingsTab(tab : PositionsTab) = "tab_your_holdings_" + when(tab) {
        PositionsTab.PURCHASED -> "holdings"
        PositionsTab.SPOT_PENDING -> "pending"
        else -> ""
    }
}
