/*
 * Shows a bottom sheet for editing the leverage of a perpetual order. The order controller state
 * is mapped into a render object. LeverageSheetEffect opens the sheet while that object is visible
 * and closes it otherwise. The sheet shows either blocked content or the adjust-leverage picker.
 * The remembered user action object writes results back into the PerpOrderModel and clears the
 * edit-mode flag on confirm, dismiss or disposal. It also logs the resulting state.
 */
package com.fenrolix.order.presentation.open.perp.leverage

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.order.entities.common.applyNumber
import com.fenrolix.order.entities.open.perp.PerpetualOrderControllerVO
import com.fenrolix.order.entities.open.perp.copy
import com.fenrolix.order.presentation.adjustLeverage.AdjustLeverageSheet
import com.fenrolix.order.presentation.adjustLeverage.adjustLeverageSheetRO
import com.fenrolix.order.presentation.open.perp.PerpOrderModel
import com.fenrolix.util.PrexLog

/**
 * Visibility comes from the edit-mode flag. Blocked content is built from the whole controller,
 * while the picker state is built from its value.
 */
internal fun PerpetualOrderControllerVO.perpLeverageEditSheetRO(): LeverageEditSheetRO =
    LeverageEditSheetRO(
        visible = isLeverageEditMode,
        blockedContentRO = this.leverageEditBlockedSheetRO(),
        adjustLeverageSheetRO = value.adjustLeverageSheetRO()
    )

@Composable
internal fun LeverageSheetEffect(
    leverageEditSheetRO: LeverageEditSheetRO,
    leverageEditSheetUserAction: LeverageEditSheetUserAction
) {
    val sheetController = LocalSheetController.current
    // Keyed on the whole data class, so any change in its fields relaunches the effect. While
    // visible, the sheet is reopened with the new snapshot, which the content lambda captures.
    LaunchedEffect(key1 = leverageEditSheetRO) {
        if (leverageEditSheetRO.visible) {
            // Closing the sheet from outside this code reaches the model through onDismiss as
            // onSheetDismissed.
            sheetController.openSheet(
                sheet = CommonBottomSheet,
                onDismiss = { leverageEditSheetUserAction.onSheetDismissed() },
            ) {
                SheetContent(
                    leverageEditSheetRO,
                    leverageEditSheetUserAction
                )
            }
        } else {
            // Runs whenever the new state is not visible, even if no sheet is open.
            sheetController.closeSheet()
        }
    }
}

@Composable
private fun SheetContent(
    leverageEditSheetRO: LeverageEditSheetRO,
    leverageEditSheetUserAction: LeverageEditSheetUserAction
) {
    val sheetController = LocalSheetController.current
    // The constant key runs this once per entry into composition. The dispose side fires on every
    // exit, including a close or a reopen with new content.
    DisposableEffect(key1 = true) {
        leverageEditSheetUserAction.onSheetVisible()
        onDispose {
            leverageEditSheetUserAction.onSheetDisposed()
        }
    }
    // Blocked content takes precedence, and the picker is never shown alongside it.
    if (leverageEditSheetRO.blockedContentRO.visible) {
        LeverageEditBlockedSheet(
            modifier = Modifier.fillMaxWidth(),
            ro = leverageEditSheetRO.blockedContentRO,
        )
    } else {
        // The confirm callback's second argument is ignored. Only the chosen number reaches the
        // model.
        AdjustLeverageSheet(
            modifier = Modifier.fillMaxWidth(),
            ro = leverageEditSheetRO.adjustLeverageSheetRO,
        ) { inputNumber, _ ->
            leverageEditSheetUserAction.onClickConfirm(
                inputNumber
            )
            // The sheet closes after the model update, so the new leverage is already stored when
            // disposal clears the flag.
            sheetController.closeSheet()
        }
    }

}

/**
 * Remembered per model, so recomposition keeps one object and a new model gets a fresh one.
 */
@Composable
internal fun rememberLeverageEditSheetUserAction(
    perpOrderModel: PerpOrderModel
): LeverageEditSheetUserAction =
    remember(key1 = perpOrderModel) {
        object: LeverageEditSheetUserAction {
            override fun onSheetVisible() {
                perpOrderModel.vo.also { vo ->
                    PrexLog.d(tag = "OrderForm", message = buildString {
                        append("{")
                        append("preview:").append(vo.preview)
                        append(",isLeverageEditMode:").append(vo.isLeverageEditMode)
                        append(",inputLeverage:").append(vo.displayInputLeverage)
                        append("}")
                    }, logId = "LeverageEditSheetUserAction.onSheetVisible")
                }
            }

            /**
             * The flag is only cleared when set, which avoids a redundant VO update. The log then
             * reflects the state after that update.
             */
            override fun onSheetDismissed() {
                if (perpOrderModel.vo.isLeverageEditMode) {
                    perpOrderModel.updateVO {
                        copy(leverageEditMode = false)
                    }
                }
                perpOrderModel.vo.also { vo ->
                    PrexLog.d(tag = "OrderForm", message = buildString {
                        append("{")
                        append("preview:").append(vo.preview)
                        append(",isLeverageEditMode:").append(vo.isLeverageEditMode)
                        append("}")
                    }, logId = "LeverageEditSheetUserAction.onSheetDismissed")
                }
            }

            /**
             * The confirmed number is applied to the current input leverage. Storing it as the
             * display value and leaving edit mode happen in a single update.
             */
            override fun onClickConfirm(number: PrexNumber) {
                val newInputLeverageVO = perpOrderModel.vo.value.inputLeverageVO.applyNumber(number)
                perpOrderModel.updateVO {
                    copy(
                        displayInputLeverage = newInputLeverageVO,
                        leverageEditMode = false
                    )
                }
            }

            /**
             * Mirrors dismissal, so leaving composition by any route clears edit mode.
             */
            override fun onSheetDisposed() {
                if (perpOrderModel.vo.isLeverageEditMode) {
                    perpOrderModel.updateVO {
                        copy(leverageEditMode = false)
                    }
                }
                perpOrderModel.vo.also { vo ->
                    PrexLog.d(tag = "OrderForm", message = buildString {
                        append("{")
                        append("preview:").append(vo.preview)
                        append(",isLeverageEditMode:").append(vo.isLeverageEditMode)
                        append("}")
                    }, logId = "LeverageEditSheetUserAction.onSheetDisposed")
                }
            }
        }
    }
