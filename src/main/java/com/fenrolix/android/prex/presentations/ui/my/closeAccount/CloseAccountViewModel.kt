/*
 * Backs the close-account screen. On construction it subscribes once to the store's state stream,
 * picks out CloseAccountState values and passes each distinct one to render. User input arrives
 * through closeAccountPageUserAction: the close click dispatches RequestAccountCloseAction, and
 * page start sends an analytics view event. It also exposes closeAccountVO, a read-only StateFlow
 * that starts as an empty CloseAccountVO.
 */
package com.fenrolix.android.prex.presentations.ui.my.closeAccount

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.android.entities.auth.closeAccount.CloseAccountVO
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.presentations.base.SubscribeViewModel
import com.fenrolix.android.prex.presentations.ui.my.CloseAccountPageUserAction
import com.fenrolix.auth.closeAccount.CloseAccountState
import com.fenrolix.auth.closeAccount.RequestAccountCloseAction
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.util.PrexLog
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.launch

@HiltViewModel
class CloseAccountViewModel @Inject constructor(
  store: Store<out AppState>,
  private val analyticsHelper: AnalyticsHelper
) : SubscribeViewModel(store){

  override fun initialize() {
    // The collector is stored under name plus a fixed suffix, so a repeated initialize call does
    // not launch a second collection.
    if(collectors.contains("${name}CloseAccountState").not()){
      scope
        .launch {
          // Each app state is flattened into its CloseAccountState entries, so one emission can
          // yield several values or none; distinctUntilChanged then drops a value equal to the one
          // just before it.
          store.stateEmitter.flatMapMerge {
            it.states.filterIsInstance<CloseAccountState>().asFlow()
          }
            .distinctUntilChanged {old, new -> old == new }
            .collect {
              PrexLog.v("[collectState] on:${Thread.currentThread().name} render ${it}")
              render(it)
            }
        }.also { collectors["${name}CloseAccountState"] = it }
    }
    super.initialize()
  }

  private val _closeAccountVO = MutableStateFlow(value = CloseAccountVO.empty())
  val closeAccountVO: StateFlow<CloseAccountVO> = _closeAccountVO

  override fun render(state: State): Boolean {
    return false
  }
  val closeAccountPageUserAction = object : CloseAccountPageUserAction{
    override fun onClickCloseAccount() {
      dispatch(RequestAccountCloseAction)


    }

    override fun onPageStarted() {
      analyticsHelper.sendEvent(AnalyticsEvent.AccountPageCloseAccountView)

    }

  }

  /**
   * Sits after the property declarations, so the state flow and the action object are set before
   * initialize launches collection.
   */
  init {
    initialize()
  }
}
