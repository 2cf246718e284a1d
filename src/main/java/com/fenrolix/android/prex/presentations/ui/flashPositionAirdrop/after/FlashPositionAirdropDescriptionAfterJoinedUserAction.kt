/*
 * Handles events on the airdrop info screen shown after the user has joined. It logs a page view
 * when the screen opens. When the trade-now button is pressed, it logs a deposit click and
 * navigates to the deposit form. The StoreProvider is delegated to the injected provider, so
 * `store` is that provider's store.
 */
package com.fenrolix.android.prex.presentations.ui.flashPositionAirdrop.after

import androidx.lifecycle.SavedStateHandle

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey

class FlashPositionAirdropDescriptionAfterJoinedUserAction(
  private val storeProvider: StoreProvider<AppState>,
  private val savedStateHandle: SavedStateHandle,
  private val analyticsHelper: AnalyticsHelper,
) : StoreProvider<AppState> by storeProvider {

  fun onOpened() {
    analyticsHelper.sendEvent(
      event = AnalyticsEvent.FlashAirdropInfoPageView,
    )
  }

  fun onTradeNowButtonClicked() {
    // Without a symbol in saved state, the click does nothing: no analytics event is sent and no
    // navigation happens.
    val symbol = savedStateHandle.get<String>(NavigationParamKey.Symbol.key) ?: return
    analyticsHelper.sendEvent(
      event = AnalyticsEvent.FlashAirdropInfoPageDepositClick,
      params = mapOf(
        AnalyticsEventParam.Symbol to symbol
      )
    )
    store.dispatch(
      action = PageNavigateAction(
        page = Page.DepositFormPage,
        param = mapOf(
          NavigationParamKey.Currency.key to "USDT",
        )
      )
    )
  }

}
