/*
 * Hilt view model for the history list. It builds the menu model once from the store's regulation
 * type and exposes it as a read-only StateFlow. It also exposes a user-action handler backed by
 * the same store, and it logs a view event when created.
 */
package com.fenrolix.android.prex.presentations.ui.historyList

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class HistoryListViewModel @Inject constructor(
    analyticsHelper: AnalyticsHelper,
    store: Store<out AppState>,
) : BaseViewModel(store) {
    /**
     * Set only here: nothing in this class reassigns it, so the list reflects the regulation type
     * at construction.
     */
    private val _historyListRO = MutableStateFlow(
        HistoryListRO.createRO(store.state.regulationType.isSpotOnlyRegulation())
    )
    val historyListRO = _historyListRO.asStateFlow()

    /**
     * Shares this view model's store, so clicks dispatch to the same store.
     */
    val userAction = HistoryListUserAction()

    init {
        // Sent once for each view model instance, when it is created.
        analyticsHelper.sendEvent(AnalyticsEvent.AccountPageHistoryBottomSheetView)
    }

    /**
     * The state is ignored and false is always returned.
     */
    override fun render(state: State): Boolean {
        return false
    }
}
