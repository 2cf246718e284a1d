/*
 * Turns taps on a closed launch-airdrop card into store dispatches. Two handlers open an in-app
 * web page whose URL is built from the API endpoint and vo, and one reports the view-results tap.
 * Implementers supply vo and deviceHelper, and the store comes from StoreProvider.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.card.closed

import com.fenrolix.android.domain.domain.challenge.ClickViewResultsButtonInLaunchAirdropClickAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.challenge.LaunchAirdropsVO.LaunchAirdropVO
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.data.config.launchAirdropLeaderboardUrl
import com.fenrolix.core.data.config.webEndpoint
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey

interface ClosedUserAction: StoreProvider<AppState> {
  val vo: LaunchAirdropVO
  val deviceHelper: DeviceHelper
  fun onLearnMoreClicked() {
    // No separator is added, so learnMoreLink is appended to the web base exactly as given.
    val webViewUrl = "${deviceHelper.apiEndpoint.webEndpoint()}${vo.learnMoreLink}"
    store.dispatch(
      PageNavigateAction(
        page = Page.WebPage,
        param = mapOf(
          NavigationParamKey.Url.key to webViewUrl,
          NavigationParamKey.UseCommonWebViewUI.key to true
        )
      )
    )
  }
  fun onViewRankingClicked() {
    // Unlike the learn-more page, this navigation passes no common web-view UI flag.
    val webviewUrl = deviceHelper.apiEndpoint.launchAirdropLeaderboardUrl(fragment = vo.symbol)
    store.dispatch(
      PageNavigateAction(
        page = Page.WebPage,
        param = mapOf(
          NavigationParamKey.Url.key to webviewUrl,
        )
      )
    )
  }
  /**
   * userId is read from store state when the tap happens.
   */
  fun onViewResultClicked() {
    store.dispatch(
      ClickViewResultsButtonInLaunchAirdropClickAction(
        symbol = vo.symbol,
        position = vo.position,
        userId = store.state.user.userId
      )
    )
  }
}
