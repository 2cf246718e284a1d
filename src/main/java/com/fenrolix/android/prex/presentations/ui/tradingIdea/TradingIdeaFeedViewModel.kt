/*
 * Connects the trading idea feed page to the Redux store. Feed states from the store are pushed
 * into a data provider, and the provider's view-object flow is mapped into the render object the
 * UI observes. User interactions go through a UserAction built on the same data provider, so their
 * view changes land in the same flow. Construction starts the store collector and then dispatches
 * the init and metadata actions. Clearing the view model dispatches the clear action.
 */
package com.fenrolix.android.prex.presentations.ui.tradingIdea

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import com.fenrolix.android.domain.domain.tradingIdea.RequestTradingIdeaFeedPublicMetaDataAction
import com.fenrolix.android.domain.domain.tradingIdea.TradingIdeaFeedClearAction
import com.fenrolix.android.domain.domain.tradingIdea.TradingIdeaFeedInitAction
import com.fenrolix.android.domain.domain.tradingIdea.TradingIdeaFeedState
import com.fenrolix.android.entities.tradingIdea.TradingIdeaFeedPageVO
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.android.prex.presentations.base.DataProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.util.PrexLog
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class TradingIdeaFeedViewModel @Inject constructor(
  savedStateHandle: SavedStateHandle,
  store: Store<out AppState>,
  analyticsHelper: AnalyticsHelper
) : BaseViewModel(store) {
  /**
   * Holds the page view object, starting from the empty one. Changes passed to emitChange are
   * applied to it through ViewChangeReducers.
   */
  val dataProvider: ViewModelDataProvider<TradingIdeaFeedPageVO, ViewModelDataProvider.EmptySocketFlowHolder> = DataProvider(
    initialVO = TradingIdeaFeedPageVO.empty,
    socketFlowHolder = ViewModelDataProvider.EmptySocketFlowHolder,
    changeReducers = ViewChangeReducers.changeReducers,
    isDelegated = { false }
  )

  /**
   * Starts collecting only when it gets its first subscriber. Until a mapped view object arrives,
   * readers see the render object built from the empty view object.
   */
  val ro: StateFlow<TradingIdeaFeedPageRO> = dataProvider.voFlow
    .map(TradingIdeaFeedPageRO.Factory::create)
    .stateIn(scope, SharingStarted.Lazily, TradingIdeaFeedPageRO.Factory.create(TradingIdeaFeedPageVO.empty))
  /**
   * The view model itself is the StoreProvider receiver, so handlers dispatch to this view model's
   * store.
   */
  val userAction = tradingIdeaFeedUserAction(dataProvider, analyticsHelper)

  /** Redux pattern */
  init {
    // Subscribe once per view model to the feed state emitted by the store
    val collectorKey = name + "TradingIdeaFeedState"
    // The key combines this view model's name with the state type, so a second init under the same
    // name reuses the existing collector instead of launching another.
    if (!collectors.containsKey(collectorKey)) {
      collectors[collectorKey] = scope.launch {
        // Each AppState carries a list of states. Only the TradingIdeaFeedState entries are kept,
        // and consecutive equal ones are dropped before rendering.
        store.stateEmitter
          .flatMapMerge { appState -> appState.states.filterIsInstance<TradingIdeaFeedState>().asFlow() }
          .distinctUntilChanged { old, new -> old == new }
          .collect { state ->
            PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
            render(state as State)
          }
      }
    }
    dispatch(TradingIdeaFeedInitAction)
    dispatch(RequestTradingIdeaFeedPublicMetaDataAction)
  }

  /**
   * Returns true only for a TradingIdeaFeedState, which is forwarded to the data provider. Any
   * other state is reported as not handled.
   */
  override fun render(state: State): Boolean = when (state) {
    is TradingIdeaFeedState -> render(state)
    else -> false
  }

  private fun render(state: TradingIdeaFeedState): Boolean {
    dataProvider.emitChange(state)
    return true
  }

  /**
   * The clear action is dispatched before the base class cleanup runs.
   */
  override fun onCleared() {
    dispatch(TradingIdeaFeedClearAction)
    super.onCleared()
  }
}
