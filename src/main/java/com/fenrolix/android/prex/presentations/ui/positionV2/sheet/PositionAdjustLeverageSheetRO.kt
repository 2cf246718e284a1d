/*
 * Drives the position card's adjust-leverage bottom sheet. An extension builds the sheet state
 * from a position item, and openSheet shows the sheet with the card index placed in a composition
 * local. The sheet composable forwards visibility and confirm events to an action object. That
 * object is built from the same composition local, sends analytics and dispatches a leverage
 * request for the indexed position.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.sheet

import com.fenrolix.order.presentation.adjustLeverage.AdjustLeverageSheetRO
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsDoubleNumber
import com.fenrolix.android.domain.domain.adjustasset.RequestPositionAdjustLeverageAction
import com.fenrolix.android.entities.positionItem.PositionItemVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.system.getUUIDString
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.PositionCardCollectionModel
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.getPositionItemVO
import com.fenrolix.android.prex.presentations.ui.positionV2.list.LocalPositionCardItemIndex
import com.fenrolix.android.prex.presentations.ui.positionV2.list.PositionCardItemIndex
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.order.presentation.adjustLeverage.AdjustLeverageSheet
import com.fenrolix.order.presentation.adjustLeverage.adjustLeverageSheetRO
import com.fenrolix.util.PrexLog

data class PositionAdjustLeverageSheetRO(
    val sheetRO: AdjustLeverageSheetRO,
) {
    companion object {
        val empty = PositionAdjustLeverageSheetRO(
            sheetRO = AdjustLeverageSheetRO.empty
        )
    }
}

fun PositionItemVO.adjustLeverageSheetRO(): PositionAdjustLeverageSheetRO {
  // Calls the order module's builder by its full name because this extension has the same name;
  // the item's position and instrument values are passed to it.
  return PositionAdjustLeverageSheetRO(sheetRO = com.fenrolix.order.presentation.adjustLeverage.adjustLeverageSheetRO(positionVO = this.positionVO, instrumentVO = this.instrumentVO))
}

/**
 * Shows the given content in the common bottom sheet and forwards dismissal to
 * action.onSheetDismiss.
 */
fun SheetController.openSheet(
  index: PositionCardItemIndex,
  action: PositionAdjustLeverageSheetUserAction,
  content: @Composable () -> Unit
) {
  this.openSheet(
    sheet = CommonBottomSheet,
    onDismiss = { action.onSheetDismiss() },
    content = {
      CompositionLocalProvider(LocalPositionCardItemIndex provides index) {
        // The content runs inside the provider, so positionAdjustLeverageSheetUserAction called
        // within it reads this card index.
        content()
      }
    }
  )
}

@Composable
fun PositionAdjustLeverageSheet(
  ro: PositionAdjustLeverageSheetRO,
  action: PositionAdjustLeverageSheetUserAction
) {
  // The constant key runs this once when the sheet enters composition, not on each recomposition,
  // so the view event is sent once per showing.
  LaunchedEffect(true) {
    action.onSheetVisible()
  }
  // The confirm callback's first argument, which shadows ro, is the chosen leverage passed on as a
  // PrexNumber; the second argument is ignored.
  AdjustLeverageSheet(
    ro = ro.sheetRO,
    onConfirm = { ro, _ ->
      action.onClickConfirm(ro)
    }
  )
}

@Composable
fun positionAdjustLeverageSheetUserAction(model: PositionCardCollectionModel): PositionAdjustLeverageSheetUserAction {
  val index = LocalPositionCardItemIndex.current
  // Keying on index and model keeps the same action object across recompositions and rebuilds it
  // only when either value changes.
  return remember(index, model) {
    object : PositionAdjustLeverageSheetUserAction {
      override fun onSheetVisible() {
        PrexLog.d(
          tag = "Position",
          message = "onSheetVisible",
          methodName = "PositionAdjustLeverageSheetUserAction",
        )
        model.analyticsHelper.sendEvent(AnalyticsEvent.AdjustLeverageBottomSheetView)
      }

      override fun onSheetDismiss() {
        PrexLog.d(
          tag = "Position",
          message = "onSheetDismiss",
          methodName = "PositionAdjustLeverageSheetUserAction",
        )
      }

      override fun onClickConfirm(newLeverage: PrexNumber) {
        // If no item exists at the captured index, confirming does nothing: no analytics event is
        // sent and no request is dispatched.
        val positionItemVO = model.getPositionItemVO(index) ?: return
        model.analyticsHelper.sendEvent(
          event = AnalyticsEvent.AdjustLeverageConfirmClick,
          params = mapOf(
            AnalyticsEventParam.Symbol to positionItemVO.positionVO.symbolName,
            AnalyticsEventParam.AdjustLeverage to analyticsDoubleNumber(newLeverage),
          )
        )

        // Each confirm gets a new request id, and the position's symbol and slot select which
        // position's leverage changes.
        model.dispatcher.dispatch(
          RequestPositionAdjustLeverageAction(
            requestId = getUUIDString(),
            symbol = positionItemVO.positionVO.symbolName,
            slot = positionItemVO.positionVO.slot,
            leverage = newLeverage,
            orderAttributionType = model.vo.orderAttributionType,
          )
        )
      }

    }
  }
}
