/*
 * Hilt-injected view model for the after-joined airdrop screen. It hands the store to
 * BaseViewModel and builds the user-action handler with itself as the StoreProvider, so dispatches
 * go through this view model.
 */
package com.fenrolix.android.prex.presentations.ui.flashPositionAirdrop.after

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle

import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper

import javax.inject.Inject

@HiltViewModel
class FlashPotionAirdropDescriptionAfterJoinedViewModel @Inject constructor(
  savedStateHandle: SavedStateHandle,
  store: Store<out AppState>,
  analyticsHelper: AnalyticsHelper,
) : BaseViewModel(store) {
  val userAction =
    FlashPositionAirdropDescriptionAfterJoinedUserAction(this, savedStateHandle, analyticsHelper)
}
