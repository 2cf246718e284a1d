/*
 * Receives the screen's user and lifecycle events, from trigger input edits and preset percentages
 * to chart, sheet, tooltip and navigation interactions.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl

interface TpSlUserAction {
    fun onConfirmButtonClicked()
    fun onTpSlTriggerInputChanged(input: String)
    fun onTpSlTriggerInputCleared()
    fun onTpSlTriggerPercentageClicked(percentage: Float)
    fun onTpSlTriggerInputChangedToEntryPrice()
    /**
     * Proceed and cancel carry the sheet type, so the handler can tell which sheet the button
     * belongs to.
     */
    fun onProceedButtonClicked(sheetType: TpSlBottomSheetType)
    fun onCancelButtonClicked(sheetType: TpSlBottomSheetType)
    fun onTargetPendingOrderAlreadyExecuted()
    fun onChartPriceTypeSelected(priceType: String)
    fun onChartDataLoaded()
    fun onMarkPriceExplanationButtonClicked()
    fun onLearnMoreAboutMarkPriceButtonClicked()
    fun clickClosePositionTooltip()
    fun onChartButtonClicked(isChecked: Boolean)
    fun onChartOpened()
    fun onPageView()
    fun onTpSlTriggerInputClicked()
    fun onBottomSheetOpened(sheetType: TpSlBottomSheetType)
    /**
     * Unlike the other members, this one returns a value: the sheet type the implementation
     * currently reports.
     */
    fun checkTpSLBottomSheetType(): TpSlBottomSheetType
    fun onClickBackIcon()
    fun onClickMoreInfoIcon(infoType: String)
}
