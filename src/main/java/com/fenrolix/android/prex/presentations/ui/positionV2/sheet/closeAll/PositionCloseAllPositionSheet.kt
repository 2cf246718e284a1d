/*
 * Shows a confirmation bottom sheet for closing every open position, together with the mapping
 * that builds its render object and the handler that carries out the close. A PositionCollectionVO
 * is turned into a PositionCloseAllPositionSheetRO, and the sheet draws from that object. The
 * sheet keeps the "do not prompt again" checkbox state locally. On confirm, it passes that state
 * to onClickCloseAllPosition, which sends an analytics event, saves the prompt preference and then
 * dispatches the close-all request. Both buttons dismiss the sheet through LocalSheetController,
 * so a SheetController must be provided above this composable.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.sheet.closeAll

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.my.SaveShowCloseAllPositionConfirmNudgeAction
import com.fenrolix.android.entities.close.toCloseAllItemsVO
import com.fenrolix.android.entities.positionItem.PositionCollectionVO
import com.fenrolix.android.prex.presentations.ui.close.result.component.LossProtection
import com.fenrolix.android.prex.presentations.ui.close.result.component.LossProtectionRO
import com.fenrolix.android.prex.presentations.ui.close.result.component.ro
import com.fenrolix.android.prex.presentations.ui.component.PrexTextCheckBox
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.PositionCardCollectionModel
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.component.PrexDoubleButtonScope
import com.fenrolix.core.component.PrexDoubleButtonV2
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.core.overlay.rememberBottomSheetState
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.order.domain.close.AllPositionCloseRequestAction
import com.fenrolix.util.PrexLog
import com.android.fenrolix.core.presentation.R

/**
 * Loss protection is converted with ro(), and visible is copied from the configuration flag
 * showCloseAllSheetAgain.
 */
fun PositionCollectionVO.positionCloseAllPositionSheetRO() : PositionCloseAllPositionSheetRO {
  return PositionCloseAllPositionSheetRO(
    lossProtectionRO = lossProtectionVO.ro(),
    visible = configVO.showCloseAllSheetAgain
  )
}

@Composable
internal fun PositionCloseAllPositionSheet(
  modifier: Modifier = Modifier,
  ro : PositionCloseAllPositionSheetRO,
  userAction: PositionCloseAllPositionSheetUserAction,
) {

  // Taken from the composition local so the sheet can dismiss itself without receiving a
  // controller parameter.
  val sheetController = LocalSheetController.current
  // "Do not prompt again" checkbox state
  var checked by remember{
    // The checkbox starts unchecked each time the sheet enters composition, and remember keeps the
    // value across recompositions only.
    mutableStateOf(false)
  }

  CommonBottomSheetView(
    modifier = modifier
      .fillMaxWidth()
      .background(color = PrexTheme.fdsColor.bgDefaultLevel1)
      .padding(horizontal = 16.dp, vertical = 24.dp),
  ) {
    Title(
      text = stringResource(id = R.string.Assets_r250401_Close_all),
      modifier = Modifier.taid("close_all_title"),
    )

    Spacer(modifier = Modifier.height(24.dp))

    Column {
      PrexText(
        modifier = Modifier.taid("close_all_description_no2"),
        text = stringResource(id = R.string.Position_close_r250401_Close_all_description),
        style = PrexTheme.typeScale.textRegularL,
        color = PrexTheme.fdsColor.contentDefaultLevel3,
        maxLines = Int.MAX_VALUE,
      )

      Spacer(modifier = Modifier.height(16.dp))

      // The loss protection block appears only when its own visible flag is set, and the two
      // dividers surround it as a unit.
      if (ro.lossProtectionRO.visible){
        PrexDivider(color = PrexTheme.fdsColor.bgDefaultLevel2)
        LossProtection(
          ro = ro.lossProtectionRO,
          modifier = Modifier.padding(vertical = 16.dp),
        )
        PrexDivider(color = PrexTheme.fdsColor.bgDefaultLevel2)
      }

      Spacer(modifier = Modifier.height(16.dp))

      PrexTextCheckBox(
        modifier = Modifier.fillMaxWidth().taid("tab_chcek_box"),
        text = stringResource(id = R.string.Position_close_r250401_Do_not_prompt_again),
        checked = checked,
        onCheckedChange = remember(userAction) {
          { changed: Boolean ->
            checked = changed
            // Local state is updated first so the checkbox redraws immediately, and the handler is
            // then notified of the same value.
            userAction.onCheckedDoNotShowAgain(changed)
          }
        }
      )

      Spacer(modifier = Modifier.height(32.dp))
      PrexDoubleButtonV2(
        modifier = Modifier.fillMaxWidth(),
        horizontal = Arrangement.spacedBy(8.dp),
      ) {
        Left(
          modifier = Modifier.taid("tab_cancel"),
          colors = PrexDoubleButtonScope.Default.leftColor(backgroundColor = PrexTheme.fdsColor.bgDefaultLevel1, borderColor = PrexTheme.fdsColor.contentDefaultLevel2),
          onClick = remember(sheetController) { { sheetController.closeSheet() } },
          content = {
            PrexText(
              text = stringResource(id = R.string.Position_r250330_Cancel)
            )
          }
        )
        Right(
          modifier = Modifier.taid("tab_close_all_no2"),
          colors = PrexDoubleButtonScope.Default.rightColor(backgroundColor = PrexTheme.fdsColor.contentAccentInfo, borderColor = PrexTheme.fdsColor.contentAccentInfo),
          onClick = remember(userAction, sheetController) {
            {
              // checked is a delegated state variable, so this reads the value current at click
              // time even though the lambda is not keyed on it. The callback runs before the sheet
              // is closed.
              userAction.onClickCloseAllPosition(checked)
              sheetController.closeSheet()
            }
          },
          content = {
            PrexText(
              text = stringResource(id = R.string.Position_close_r250401_Close_all))
          }
        )
      }
    }

  }
}

@Composable
internal fun positionCloseAllPositionSheetUserAction(
  model: PositionCardCollectionModel
) : PositionCloseAllPositionSheetUserAction {
  // The handler object is remembered per model, which keeps the remember(userAction) lambdas in
  // the sheet stable.
  return remember(model) {
    object : PositionCloseAllPositionSheetUserAction {
      override fun onCheckedDoNotShowAgain(checked: Boolean) {
        // This only logs, and the preference is persisted only when the user confirms.
        PrexLog.d("Position", "onCheckedDoNotShowAgain", null, "PositionCloseAllPositionSheetUserAction")
      }

      override fun onClickCloseAllPosition(checked: Boolean) {
        val user = model.user
        val vo = model.vo
        // Items from every collection are merged into one list; for example, collections of 2 and
        // 3 items give 5 position ids.
        val items = model.vo.collections.map {
          it.items
        }.flatten()

        model.analyticsHelper.sendEvent(
          AnalyticsEvent.CloseAllClick,
          mapOf(
            AnalyticsEventParam.FundsInvested to vo.fundsInvested,
            AnalyticsEventParam.UnRealizedPnL to vo.unrealizedPnl,
            AnalyticsEventParam.UnRealizedPnLPercentage to vo.unrealizedPnlPercent,
            AnalyticsEventParam.PositionIds to items.map {
              // The id list is sent as a single string produced by List.toString, such as "[a,
              // b]".
              it.positionVO.positionId
            }.toString()
          )
        )
        // The nudge flag is the inverse of the checkbox: ticking "do not prompt again" saves
        // false, so the confirmation is not shown next time.
        model.dispatcher.dispatch(
          SaveShowCloseAllPositionConfirmNudgeAction(
            isFromSetting = false,
            isShowAllPositionCloseConfirmNudge = checked.not(),
            user = user
          )
        )

        // Despite its name, this holds the position mode from the configuration, not a list of
        // positions.
        val closeAllPositionItems = model.vo.configVO.positionModeVO
        val closeAllItemsVO = model.vo.toCloseAllItemsVO()
        // This is dispatched after the analytics event and the preference save, so both are
        // recorded before the close request is issued.
        model.dispatcher.dispatch(
          AllPositionCloseRequestAction(
            positionModeVO = closeAllPositionItems,
            positions = closeAllItemsVO,
            orderAttributionType = model.vo.orderAttributionType
          )
        )
      }
    }
  }
}

/**
 * Provides a SheetController built from a fresh bottom sheet state so LocalSheetController
 * resolves, and renders sample data with callbacks that do nothing.
 */
@Composable
private fun Preview() {
  val state = rememberBottomSheetState()
  val sheetController = remember(state){
    SheetController(state)
  }
  PrexTheme {
    CompositionLocalProvider(
      LocalSheetController provides sheetController
    ) {
      PositionCloseAllPositionSheet(
        ro = PositionCloseAllPositionSheetRO(
          lossProtectionRO = LossProtectionRO(
            protectedAmount = "percentLabel",
            visible = true,
          ),
          visible = true,
        ),
        userAction = object : PositionCloseAllPositionSheetUserAction {
          override fun onCheckedDoNotShowAgain(checked: Boolean) {
          }

          override fun onClickCloseAllPosition(doNotAlertMe: Boolean) {
          }

        }
      )
    }
  }
}
