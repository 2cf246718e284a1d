/*
 * Handles taps on an open launch-airdrop card by turning them into store dispatches, analytics
 * events and device calls. Implementers supply the store, the two helpers and vo. onRegisterClick
 * runs its checks in a fixed order (signed in, level 2 or higher, required balance), and each
 * failing check dispatches a login page or a dialog and returns. Only when all three pass is the
 * registration action dispatched, after the notification callback runs if notifications are off.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.card.open

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.challenge.RegisterLaunchAirdropAction
import com.fenrolix.android.domain.domain.message.ShowTwoBtnSimpleDialogAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.challenge.LaunchAirdropsVO
import com.fenrolix.android.entities.selectAsset.SelectAssetType
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.data.config.webEndpoint
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey

interface OpenUserAction: StoreProvider<AppState> {
  val analyticsHelper: AnalyticsHelper
  val deviceHelper: DeviceHelper
  val vo: LaunchAirdropsVO.LaunchAirdropVO

  fun onLearnMoreClick() {
    // The web endpoint derived from the device's API endpoint is joined to the relative
    // learnMoreLink by plain string concatenation, with no separator inserted.
    val url = deviceHelper.apiEndpoint.webEndpoint() + vo.learnMoreLink
    store.dispatch(
      PageNavigateAction(
        page = Page.WebPage,
        param =
          mapOf(
            NavigationParamKey.Url.key to url,
            NavigationParamKey.UseCommonWebViewUI.key to true
          )
      )
    )
  }

  fun onRegisterClick(
    isReqBalanceFilled: Boolean,
    onNotificationNotAllowed: () -> Unit
  ) {
    if (!store.state.isAuthenticated) {
      store.dispatch(
        PageNavigateAction(
          Page.LoginDialog,
        )
      )
      return
    }

    // Reached only when authenticated; the analytics view event is sent before the KYC dialog,
    // whose ok button navigates to identity verification.
    if (!store.state.user.isLevel2orHigher) {
      analyticsHelper.sendEvent(
        event = AnalyticsEvent.AirdropPageIdentityVerificationView
      )
      store.dispatch(
        ShowTwoBtnSimpleDialogAction(
          title = "Complete your identity verification",
          content = "Please complete KYC verification to participate in this event.",
          cancelBtnText = "Cancel",
          okBtnText = "Verify now",
          onClickOkBtn = {
            store.dispatch(
              PageNavigateAction(Page.IdentifyVerificationPage)
            )
          }
        )
      )
      return
    }

    // The balance check uses the caller's flag rather than recomputing it from vo; the dialog text
    // formats vo.reqBalanceInUsdt with useComma set.
    if (!isReqBalanceFilled) {
      val formattedReqBalanceUsdt = vo.reqBalanceInUsdt.toString(
        useComma = true
      )

      val title = "Additional funds required"
      val content = "Please maintain ${formattedReqBalanceUsdt} USDT to join the event."
      val rightButtonText = "Deposit now"
      val leftButtonText = "Cancel"
      store.dispatch(
        ShowTwoBtnSimpleDialogAction(
          title = title,
          content = content,
          cancelBtnText = leftButtonText,
          okBtnText = rightButtonText,
          onClickOkBtn = {
            onClickDepositNow()
          },
        )
      )
      return
    }

    // The callback does not stop registration: the action below is dispatched whether or not
    // notifications are allowed.
    if (!deviceHelper.isAppNotificationAllowed) {
      onNotificationNotAllowed()
    }

    store.dispatch(
      RegisterLaunchAirdropAction(
        symbol = vo.symbol,
        userId = store.state.user.userId,
      )
    )
  }

  fun onSetNotificationsSingleClick() {
    deviceHelper.openAppNotificationSettings()
  }

  /**
   * Sends the deposit click event tagged with the airdrop symbol, then opens the asset selection
   * page in deposit mode.
   */
  private fun onClickDepositNow() {
    analyticsHelper.sendEvent(
      event = AnalyticsEvent.AirdropDepositNowClick,
      params = mapOf(AnalyticsEventParam.Symbol to vo.symbol)
    )
    store.dispatch(
      PageNavigateAction(
        Page.SelectAssetFullPage,
        param = mapOf(
          NavigationParamKey.SelectAssetType.key to SelectAssetType.DEPOSIT
          )
      )
    )
  }
}
