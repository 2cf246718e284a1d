/*
 * Builds the "More actions" bottom sheet for one position card and the handlers behind its rows.
 * menuSheetRO turns a position item into the data the sheet renders. PositionCardMenuSheet reads
 * the card index and the sheet controller from composition locals and shows one row per action.
 * positionCardMenuSheetUserAction supplies the handlers: each one looks up the position in the
 * collection model by that same index, sends an analytics event, and then dispatches an action or
 * writes a log line. Take Profit, Stop Loss and Add position close the sheet after their handler
 * runs, while the two adjust rows open another sheet.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.analytics.ManageType
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.positionItem.PositionItemVO
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.positionV2.card.sendPositionManageEvent
import com.fenrolix.android.prex.presentations.ui.positionV2.card.dispatchSlActions
import com.fenrolix.android.prex.presentations.ui.positionV2.card.dispatchTpActions
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.PositionCardPreviewTheme
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.openSheet
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.PositionCardCollectionModel
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.getPositionItemVO
import com.fenrolix.android.prex.presentations.ui.positionV2.list.PositionCardItemIndex
import com.fenrolix.android.prex.presentations.ui.positionV2.list.LocalPositionCardItemIndex
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.util.PrexLog

/**
 * isAddPositionEnabled is always true here, so only the trading-block flag decides whether the Add
 * position row shows. Both nested sheet objects are built from this same item when the function is
 * called.
 */
internal fun PositionItemVO.menuSheetRO(): PositionCardMenuSheetRO {
  return PositionCardMenuSheetRO(
    isTradingPaused = pSwapVO.fundingTimeBlocking.isTradingBlock,
    isAddPositionEnabled = true,
    positionAdjustFundSheetRO = this.adjustFundsSheetRO(),
    positionAdjustLeverageSheetRO = this.adjustLeverageSheetRO(),
  )
}

@Composable
fun PositionCardMenuSheet(
  modifier: Modifier = Modifier,
  ro: PositionCardMenuSheetRO,
  userAction: PositionCardMenuSheetUserAction
) {
  // The card index feeds every row's test id and is the first argument to openSheet for Adjust
  // funds.
  val index: PositionCardItemIndex = LocalPositionCardItemIndex.current
  val sheetController = LocalSheetController.current
  CommonBottomSheetView(
    modifier = modifier
      .fillMaxWidth()
      .background(PrexTheme.fdsColor.bgDefaultLevel1)
      .padding(horizontal = 16.dp)
  ) {
    // The close icon sits at the end of the header. Its click lambda is remembered per controller,
    // so the same lambda is reused across recompositions until the controller changes.
    PrexIcon(
      modifier = Modifier.padding(top = 16.dp).align(Alignment.End)
        .singleClickable(remember(sheetController) { { sheetController.closeSheet() } })
        .taid("x_icon"),
      resId = R.drawable.ic_close_white
    )
    Title("More actions", style = PrexTheme.typeScale.titleStrongS)
    Spacer(Modifier.height(24.dp))
    Column(
      modifier = Modifier.fillMaxWidth(),
      verticalArrangement = Arrangement.spacedBy(16.dp),
      horizontalAlignment = Alignment.Start
    ) {
      // For example, with isTradingPaused = true the sheet shows only Adjust funds and Adjust
      // leverage. With false it also shows Take Profit and Stop Loss, and Add position when
      // enabled.
      if (!ro.isTradingPaused) {
        // Each of these three rows first calls its handler and then closes this sheet.
        MenuSheetItem(
          Modifier.singleClickable { userAction.onClickTakeProfit(); sheetController.closeSheet() },
          text = "Take Profit",
          taid = Accessibility.openTpArrow(index)
        )
        MenuSheetItem(
          Modifier.singleClickable { userAction.onClickStopLoss(); sheetController.closeSheet() },
          text = "Stop Loss",
          taid = Accessibility.openSlArrow(index)
        )
        if (ro.isAddPositionEnabled) {
          MenuSheetItem(
            Modifier.singleClickable { userAction.onClickAddPosition(); sheetController.closeSheet() },
            text = "Add position (USDT)",
            taid = Accessibility.openPsArrow(index)
          )
        }
      }
      // This row does not call closeSheet. It calls the handler and then openSheet with the card
      // index, while the leverage row below passes CommonBottomSheet instead.
      MenuSheetItem(
        Modifier.singleClickable {
          userAction.onClickAdjustFunds()
          sheetController.openSheet(index) { PositionAdjustFundSheet(ro = ro.positionAdjustFundSheetRO, userAction = userAction.adjustFundsSheetUserAction) }
        },
        text = stringResource(com.android.fenrolix.core.presentation.R.string.Position_add_funds_r250401_Adjust_funds_invested),
        taid = Accessibility.openFiArrow(index)
      )
      MenuSheetItem(
        Modifier.singleClickable {
          userAction.onClickAdjustLeverage()
          sheetController.openSheet(CommonBottomSheet) { PositionAdjustLeverageSheet(ro = ro.positionAdjustLeverageSheetRO, action = userAction.adjustLeverageUserAction) }
        },
        text = "Adjust leverage",
        taid = Accessibility.openAlArrow(index)
      )
      Spacer(Modifier.height(32.dp))
    }
  }
}

/**
 * The combined handler object is remembered per index and model. The two nested sheet actions are
 * captured when the object is created, so they are replaced only when one of those two keys
 * changes.
 */
@Composable
fun positionCardMenuSheetUserAction(model: PositionCardCollectionModel): PositionCardMenuSheetUserAction {
  val fundsSheetUserAction: PositionAdjustFundsSheetUserAction = adjustFundsSheetUserAction(model)
  val adjustLeverageSheetUserAction: PositionAdjustLeverageSheetUserAction = positionAdjustLeverageSheetUserAction(model)
  val index: PositionCardItemIndex = LocalPositionCardItemIndex.current
  return remember(index, model) {
    object : PositionCardMenuSheetUserAction {
      override val adjustFundsSheetUserAction = fundsSheetUserAction
      override val adjustLeverageUserAction = adjustLeverageSheetUserAction
      override fun onClickTakeProfit() {
        // Every handler looks up the position by index at click time. When getPositionItemVO
        // returns null, the handler returns without sending an event or dispatching anything.
        val positionItemVO = model.getPositionItemVO(index) ?: return
        model.analyticsHelper.sendPositionManageEvent(ManageType.TAKE_PROFIT, positionItemVO)
        model.dispatchTpActions(positionItemVO)
      }
      override fun onClickStopLoss() {
        val positionItemVO = model.getPositionItemVO(index) ?: return
        model.analyticsHelper.sendPositionManageEvent(ManageType.STOP_LOSS, positionItemVO)
        model.dispatchSlActions(positionItemVO)
      }

      override fun onClickAddPosition() {
        val positionItemVO = model.getPositionItemVO(index) ?: return

        model.analyticsHelper.sendPositionManageEvent(ManageType.ADD_POSITION_SIZE, positionItemVO)

        // Navigation arguments take the position id and symbol from the item and the order
        // attribution type from the model.
        val addPositionArgument = mapOf(
          "positionId" to positionItemVO.positionVO.positionId,
          "symbol" to positionItemVO.positionVO.symbolName,
          "order_attribution_type" to model.vo.orderAttributionType
        )

        // The block flag is read again from the item just looked up. If trading became blocked
        // after the sheet was built, the analytics event is still sent but no navigation happens.
        if (!positionItemVO.pSwapVO.fundingTimeBlocking.isTradingBlock) {
          model.dispatcher.dispatch(PageNavigateAction(Page.AddPositionPage, addPositionArgument))
        }
      }

      /**
       * This handler only records analytics. The fund sheet itself is opened by the row's click
       * lambda after this call.
       */
      override fun onClickAdjustFunds() {
        val positionItemVO = model.getPositionItemVO(index) ?: return
        model.analyticsHelper.sendPositionManageEvent(ManageType.FUNDS_INVESTED, positionItemVO)
      }

      /**
       * This handler records analytics and logs the current initLeverage. The leverage sheet is
       * opened by the row's click lambda.
       */
      override fun onClickAdjustLeverage() {
        val positionItemVO = model.getPositionItemVO(index) ?: return
        model.analyticsHelper.sendPositionManageEvent(ManageType.ADJUST_LEVERAGE, positionItemVO)
        PrexLog.d(
          "Position",
          "Current initLeverage: ${positionItemVO.positionVO.initLeverage}",
          null,
          "PositionCardMenuSheetUserAction.onClickAdjustLeverage"
        )
      }
    }
  }
}

/**
 * The row has a fixed height of 22dp. weight(1f) lets the text fill the free width and pushes the
 * chevron to the end. The click arrives through the caller's modifier on the whole row, while the
 * test id is set on the text only.
 */
@Composable
private fun MenuSheetItem(
  modifier: Modifier = Modifier,
  text: String,
  taid: String
) {
  Row(
    modifier = modifier
      .fillMaxWidth()
      .height(22.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
  ) {
    PrexText(
      text = text,
      modifier = Modifier
        .weight(1f)
        .taid(taid),
      color = PrexTheme.fdsColor.contentDefaultLevel5,
      style = PrexTheme.typeScale.textRegularL
    )
    PrexIcon(
      modifier = Modifier.size(20.dp),
      resId = R.drawable.fds_ic_chevron_right_stroke
    )
  }
}

/**
 * The two previews render different PositionCardMenuSheetLambdas content inside the same preview
 * theme.
 */
@Preview
@Composable
private fun Preview_Enabled() {
  PositionCardPreviewTheme {
    PositionCardMenuSheetLambdas.previewContent()
  }
}

@Preview
@Composable
private fun Preview_TradingPaused() {
  PositionCardPreviewTheme {
    PositionCardMenuSheetLambdas.alternatePreviewContent()
  }
}
