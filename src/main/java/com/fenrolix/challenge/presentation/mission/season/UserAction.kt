/*
 * Turns a tap on a season mission's challenge button into a store action carrying that item's
 * locator and whether the user is authenticated.
 */
package com.fenrolix.challenge.presentation.mission.season

import com.fenrolix.android.domain.domain.challenge.ClickMissionActionButtonAction
import com.fenrolix.android.entities.challenge.MissionsSeasonVO
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper

interface UserAction: StoreProvider<AppState> {
  val vo: MissionsSeasonVO
  val analyticsHelper: AnalyticsHelper

  fun onClickChallengeNow(id: Int) {
    // An unknown id dispatches nothing, and with duplicate ids the first matching item wins.
    val itemVO = vo.items.firstOrNull { item ->
      item.id == id
    } ?: return

    store.dispatch(
      ClickMissionActionButtonAction(
        itemVO.description.locator,
        store.state.isAuthenticated
      )
    )
  }
}
