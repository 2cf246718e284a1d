/*
 * Handles the flip and close clicks of a position card's button group. Each click first re-reads
 * the card's position item from the collection model by its list index, sends an analytics event,
 * then dispatches through the model. A flip on a profit-boosted position first opens a
 * confirmation sheet. That sheet's confirm callback saves the warning preference, then runs the
 * same flip routing used when no warning is needed.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.buttons

import com.fenrolix.android.entities.positionItem.showFlipPositionProfitBoostWarning
import androidx.compose.runtime.remember

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.android.domain.domain.auth.UpdateDeviceSpecificUserDataAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.positionItem.PositionItemVO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.dispatchFlipAction as dispatchFlipCard
import com.fenrolix.android.prex.presentations.ui.positionV2.card.dispatchCloseClickAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.sendInstantFlipClick
import com.fenrolix.android.prex.presentations.ui.positionV2.card.sendPositionCloseClick
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.PositionCardCollectionModel
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.getPositionItemVO
import com.fenrolix.android.prex.presentations.ui.positionV2.list.PositionCardItemIndex
import com.fenrolix.android.prex.presentations.ui.positionV2.sheet.closePreview.PositionClosePreviewSheetUserAction
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.core.widget.ProfitBoostedPositionAlertSheet
import com.fenrolix.util.PrexLog

import com.fenrolix.analytics.AnalyticsEventParam

/**
 * @property closePreviewSheetUserAction is user action for sheet not button
 */
internal class ButtonGroupUserAction(
    override val closePreviewSheetUserAction: PositionClosePreviewSheetUserAction,
    private val model: PositionCardCollectionModel,
    private val index: PositionCardItemIndex,
    private val sheet: SheetController,
) : PositionCardButtonGroupUserAction {
    /**
     * A flip either goes straight to dispatchFlipAction or, when the item flags the profit boost
     * warning, waits for the user to confirm in a bottom sheet.
     */
    override fun onClickFlip() {
        // The item is looked up at click time rather than captured, so an index with no item ends
        // the click silently and sends no analytics.
        val positionItemVO = model.getPositionItemVO(index) ?: return // early return
        val positionVO = positionItemVO.positionVO
        // Flip analytics go out before the warning check, so the click is counted even if the
        // confirm callback never runs.
        model.analyticsHelper.sendInstantFlipClick(index, positionItemVO)
        if (positionItemVO.showFlipPositionProfitBoostWarning) {
            sheet.openSheet(CommonBottomSheet) {
                // onConfirm is remembered inside the sheet content, keyed on the values it
                // captures, so the sheet reuses one callback while those values stay the same.
                ProfitBoostedPositionAlertSheet(
                    title = "Flip cancels Profit Boost",
                    description = "Profit Boost will end instantly when you flip your position.",
                    onConfirm = remember(model, positionVO, this, positionItemVO, sheet) {
                        { disableConfirmYes: Boolean ->
                            model.analyticsHelper.sendEvent(
                                AnalyticsEvent.ProfitBoostFlipPositionConfirmClick,
                                mapOf(
                                    AnalyticsEventParam.PositionId to positionVO.positionId,
                                    AnalyticsEventParam.EventLocation to model.analyticsLocation,
                                )
                            )
                            // The saved setting is the inverse of disableConfirmYes: passing true
                            // stores false for
                            // showWarningAlertWhenTryFlipPositionDuringProfitBoosted, and passing
                            // false stores true.
                            val userId = model.user.userId
                            model.dispatcher.dispatch(
                                UpdateDeviceSpecificUserDataAction(
                                    userId = userId,
                                    showWarningAlertWhenTryFlipPositionDuringProfitBoosted = !disableConfirmYes
                                )
                            )
                            // The flip is dispatched before the sheet closes, and both steps run
                            // only inside onConfirm, so nothing here flips unless confirm is
                            // called.
                            dispatchFlipAction(positionItemVO)
                            sheet.closeSheet()
                        }
                    },
                )
            }
        } else {
            // No warning is needed, so the flip takes the same routing used after confirmation.
            dispatchFlipAction(positionItemVO)
        }
    }

    /**
     * Close re-reads the item the same way as flip, logs the close click, then hands the item to
     * the model's close dispatch, with no confirmation step here.
     */
    override fun onClickClose() {
        val positionItemVO = model.getPositionItemVO(index) ?: return // early return
        model.analyticsHelper.sendPositionCloseClick(positionItemVO)
        model.dispatchCloseClickAction(positionItemVO)
    }

    /**
     * Shared by direct flips and the confirmed warning path; the item's showFlipPageAgain config
     * chooses between navigating to the instant flip page and flipping at once.
     */
    private fun dispatchFlipAction(positionItemVO: PositionItemVO) {
        val showFlipPageAgain = positionItemVO.configVO.showFlipPageAgain
        PrexLog.i("InstantFlip", "Flip button in position clicked. showFlipPageAgain = $showFlipPageAgain"
        )
        // When true, InstantFlipPage opens with the position id, the symbol name and the model's
        // order attribution type as its params.
        if (positionItemVO.configVO.showFlipPageAgain) {
            model.dispatcher.dispatch(
                action = PageNavigateAction(
                    page = Page.InstantFlipPage,
                    param = mapOf(
                        "positionId" to positionItemVO.positionVO.positionId,
                        "symbol" to positionItemVO.positionVO.symbolName,
                        "order_attribution_type" to model.vo.orderAttributionType
                    )
                )
            )
        } else {
            // When false, the flip goes out through the imported dispatchFlipAction under its
            // alias dispatchFlipCard, not through this private method of the same name.
            model.dispatchFlipCard(positionItemVO)
        }
    }
}
