/*
 * Handles events on the airdrop info screen shown before the user joins. It logs a page view when
 * the screen opens. On join-now, it logs a join click and then dispatches a join request for the
 * event id held in saved state. Store access is delegated to the injected StoreProvider.
 */
package com.fenrolix.android.prex.presentations.ui.flashPositionAirdrop.before

import androidx.lifecycle.SavedStateHandle

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.trade.domain.home.TradeHomeRequestFlashPositionAirdropEventJoinAction

class FlashPositionAirdropDescriptionBeforeJoinedUserAction(
  private val storeProvider: StoreProvider<AppState>,
  private val savedStateHandle: SavedStateHandle,
  private val analyticsHelper: AnalyticsHelper,
) : StoreProvider<AppState> by storeProvider {
  fun onOpened() {
    analyticsHelper.sendEvent(
      event = AnalyticsEvent.FlashAirdropInfoPageView,
    )
  }

  fun onJoinNowButtonClicked() {
    // The event id is required: if it is absent, nothing is logged or dispatched.
    val eventId = savedStateHandle.get<Long>(NavigationParamKey.FlashPositionAirdropEventId.key)
      ?: return
    // A missing symbol falls back to an empty string, which is still sent in both the analytics
    // params and the join action.
    val symbol = savedStateHandle.get<String>(NavigationParamKey.Symbol.key) ?: ""
    analyticsHelper.sendEvent(
      event = AnalyticsEvent.FlashAirdropInfoPageJoinClick,
      params = mapOf(
        AnalyticsEventParam.Symbol to symbol
      )
    )
    store.dispatch(
      action = TradeHomeRequestFlashPositionAirdropEventJoinAction(
        id = eventId,
        symbol = symbol,
        showEventDetailPage = false,
      )
    )
  }
}
