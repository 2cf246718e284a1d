/*
 * Handles event indicator clicks by reading order state from BaseOrderUserAction, sending
 * analytics events and dispatching page navigation through that same object. The loss protection
 * click instead opens a bottom sheet through sheetController.
 */
package com.fenrolix.order.presentation.form.header

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.common.utils.currencyToPerpetualSymbol
import com.fenrolix.android.entities.flashPositionAirdrop.FlashPositionAirdropEventStatus
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.core.widget.LossProtectionSheet
import com.fenrolix.core.widget.LossProtectionSheetRO
import com.fenrolix.order.presentation.form.BaseOrderUserAction
import com.fenrolix.util.PrexLog

internal data class EventIndicatorUserActionImpl (
  private val userAction: BaseOrderUserAction,
  private val sheetController: SheetController,
  ): EventIndicatorUserAction {
  override fun onClickFlashPositionAirdrop() {
    // Read once into a local, so both branches take their id and currency from the same value.
    val orderVO = userAction.orderVO
    // Sent before the status check, so the click is logged even when the status leads to no
    // navigation.
    userAction.analyticsHelper.sendEvent(
      AnalyticsEvent.OrderFormFlashAirdropClick
    )
    // Only the Open and Joined statuses navigate; any other status stops after the analytics
    // event.
    when (orderVO.flashPositionAirdrop.status) {
      FlashPositionAirdropEventStatus.Open -> {
        // Before joining, the page needs both the event id and the perpetual symbol derived from
        // the airdrop's currency.
        userAction.dispatch(
          PageNavigateAction(
            page = Page.FlashPositionAirdropDescriptionBeforeJoinedPage,
            param = mapOf(
              NavigationParamKey.FlashPositionAirdropEventId.key to orderVO.flashPositionAirdrop.id,
              NavigationParamKey.Symbol.key to orderVO.flashPositionAirdrop.currency.currencyToPerpetualSymbol(),
            )
          )
        )
      }

      // After joining, only the symbol is passed, with no event id.
      FlashPositionAirdropEventStatus.Joined -> {
        userAction.dispatch(
          PageNavigateAction(
            page = Page.FlashPositionAirdropDescriptionAfterJoinedPage,
            param = mapOf(
              NavigationParamKey.Symbol.key to orderVO.flashPositionAirdrop.currency.currencyToPerpetualSymbol(),
            )
          )
        )
      }

      else -> {
        // do nothing
      }
    }
  }

  override fun onClickLossProtection(lossProtectionSheetRO: LossProtectionSheetRO) {
    // Writes a debug log only; unlike the other two handlers, this one sends no analytics event.
    PrexLog.d(tag = "OrderForm", message = "Loss Protection Badge Clicked", logId = "EventIndicatorUserAction.onClickLossProtection")
    sheetController.openSheet(
      sheet = CommonBottomSheet
    ) {
      // Renders the render object the caller supplied.
      LossProtectionSheet(ro = lossProtectionSheetRO)
    }
  }

  override fun onClickProfitBoostLanding() {
    // Uses the order's own symbol, not an airdrop currency, and sends that same symbol in both the
    // analytics event and the navigation parameter.
    userAction.analyticsHelper.sendEvent(
      AnalyticsEvent.ProfitBoostAvailabilityCheck,
      mapOf(
        AnalyticsEventParam.Symbol to userAction.orderVO.symbol
      )
    )
    userAction.dispatch(
      PageNavigateAction(
        page = Page.ProfitBoostLandingPage,
        param = mapOf(
          NavigationParamKey.Symbol.key to userAction.orderVO.symbol
        )
      )
    )
  }
}
