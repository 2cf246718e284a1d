/*
 * Implements the button action by reading the current add-position state from the data provider,
 * then logging and sending an analytics event on click. The click does not change the order mode
 * here. Sheet callbacks go to a separate implementation built from the same provider and analytics
 * helper.
 */
package com.fenrolix.order.presentation.addPosition.modeChange

import com.fenrolix.android.entities.position.side
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.order.entities.addposition.AddPositionControllerVO
import com.fenrolix.order.entities.open.perp.base.analyticsType
import com.fenrolix.order.entities.open.perp.base.instrumentVO
import com.fenrolix.util.PrexLog

internal class AddPositionOrderModeChangeUserActionImpl(
  private val dataProvider: ViewModelDataProvider<AddPositionControllerVO, *>,
  private val analyticsHelper: AnalyticsHelper
) : AddPositionOrderModeChangeUserAction {

  /**
   * Created once per instance and fed the same provider, so the button and the sheet read one
   * state source.
   */
  override val sheetAction: OrderModeChangeSheetUserAction =
    OrderModeChangeSheetUserActionImpl(dataProvider, analyticsHelper)

  override fun onClickButton() {
    // Reads the latest snapshot at click time, so the log and event match the state when tapped.
    // Unqualified names below such as orderModeVO and currentPosition resolve on this snapshot
    // through apply.
    dataProvider.voFlow.value.apply {
      val instrumentVO = orderControllerVO.value.instrumentVO

      PrexLog.d(
        "AddPosition",
        "Clicked $orderModeVO",
        logId = "AddPositionOrderModeChangeUserAction.onClickButton"
      )

      analyticsHelper.sendEvent(
        event = AnalyticsEvent.AddPositionMethodClick,
        params = mapOf(
          AnalyticsEventParam.Symbol to instrumentVO.symbol,
          AnalyticsEventParam.Side to currentPosition.side().orderSide().analytics(),
          AnalyticsEventParam.Leverage to currentPosition.initLeverage,
          AnalyticsEventParam.OrderByToken to orderModeVO.analyticsType()
        )
      )
    }
  }
}
