/*
 * Turns a set of perpetual order warnings into a prompt for the user. The implementation picks the
 * warning with the lowest display order and, for an add-position-on-profit-boost warning, opens a
 * bottom sheet. Confirming that sheet sends a click event and dispatches an update to the
 * device-specific flag for this alert. It then sets the model's preview to the warning's order
 * side. The composable factory remembers one implementation for each pair of model and sheet
 * controller.
 */
@file:JvmName("AmountConfirmWarningUserActionKt")

package com.fenrolix.order.presentation.open.perp.amount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.fenrolix.android.domain.domain.auth.UpdateDeviceSpecificUserDataAction
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.core.widget.ProfitBoostedPositionAlertSheet
import com.fenrolix.order.entities.open.perp.base.PerpetualOrderWarningVO
import com.fenrolix.order.entities.open.perp.config.PerpetualOrderPreviewVO
import com.fenrolix.order.entities.open.perp.copy
import com.fenrolix.order.presentation.open.perp.PerpOrderModel

private data class AmountConfirmWarningUserActionImpl(
    private val model: PerpOrderModel,
    private val sheetController: SheetController,
): AmountConfirmWarningUserAction {
    override fun onWarningOccured(warnings: Set<PerpetualOrderWarningVO>) {
        // An empty set gives null from minByOrNull, so no sheet opens. With several warnings only
        // the one with the smallest getDisplayOrder is handled, and ties go to the first in
        // iteration order. A chosen warning of any other kind matches no branch of the when, so
        // nothing is shown.
        warnings
            .minByOrNull { warningVO -> warningVO.getDisplayOrder() }
            ?.let { warningVO ->
                when (warningVO) {
                    is PerpetualOrderWarningVO.AddPositionOnProfitBoostPosition -> {
                        handleAddPositionOnProfitBoostPosition(
                            model = model,
                            sheetController = sheetController,
                            warningVO = warningVO
                        )
                    }
                }
            }
    }
}

/**
 * Ranks warnings for selection. AddPositionOnProfitBoostPosition gets 1 and every other kind gets
 * Int.MAX_VALUE, so in a set holding one of each, the profit-boost warning is picked.
 */
private fun PerpetualOrderWarningVO.getDisplayOrder(): Int {
    return when (this) {
        is PerpetualOrderWarningVO.AddPositionOnProfitBoostPosition -> 1
        else -> Int.MAX_VALUE
    }
}

/**
 * Opens the confirmation sheet for adding to a profit-boosted position, using fixed title and
 * description strings.
 */
private fun handleAddPositionOnProfitBoostPosition(
    model: PerpOrderModel,
    sheetController: SheetController,
    warningVO: PerpetualOrderWarningVO.AddPositionOnProfitBoostPosition
) {
    val title = "Add position on boost position"
    val desc = "Profit Boost will not be applied to the newly added position."

    // On confirm, this records the click and stores the inverse of the don't-show-again choice in
    // the bypass flag. It then opens the preview for the warning's side. Warnings are not kept in
    // the VO: the next Buy or Sell click checks them again.
    sheetController.openSheet(
        sheet = CommonBottomSheet,
        content = {
            ProfitBoostedPositionAlertSheet(
                title = title,
                description = desc,
                onConfirm = { shouldHideSheet ->
                    model.sendProfitBoostAddPositionConfirmClick(
                        position = warningVO
                    )

                    val deviceSpecificUserDataAction = UpdateDeviceSpecificUserDataAction(
                        userId = (model.multiStore2ActionDispatcher.store.state as AppState).user.userId,
                        showWarningAlertWhenTryAddPositionDuringProfitBoosted = !shouldHideSheet,
                    )
                    model.dispatch(
                        action = deviceSpecificUserDataAction
                    )

                    model.updateVO {
                        // Show the preview for the warning's order side
                        val updatedVO = copy(
                            preview = PerpetualOrderPreviewVO(warningVO.orderSide)
                        )
                        // The block's last expression, the VO with only its preview replaced, is
                        // what it hands back to updateVO.
                        updatedVO
                    }
                }
            )
        },
    )
}

/**
 * Reads the SheetController from the composition local and remembers the implementation keyed on
 * model and controller. A new one is built only when either of them changes.
 */
@Composable
fun amountConfirmWarningUserAction(
    model: PerpOrderModel
): AmountConfirmWarningUserAction {
    val sheetController = LocalSheetController.current
    return remember(
        key1 = model,
        key2 = sheetController,
    ) {
        AmountConfirmWarningUserActionImpl(
            model = model,
            sheetController = sheetController,
        )
    }
}
