/*
 * Connects the store's notification-center state to a UI flow and turns screen gestures into store
 * actions. In init, a collector takes every NotificationCenterState out of each AppState emission,
 * skips repeats and passes each one to render, which copies loaded data into the private VO flow.
 * The public RO flow maps that VO for the view. The user-action object reads the current VO for
 * cursors and list positions when it dispatches actions. onPageStarted restarts a push listener
 * that loads newer items and logs a page view.
 */
package com.fenrolix.android.prex.presentations.ui.notificationcenter

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.domain.domain.notificationcenter.NotificationCenterClickItemAction
import com.fenrolix.android.domain.domain.notificationcenter.NotificationCenterLoadNextAction
import com.fenrolix.android.domain.domain.notificationcenter.NotificationCenterLoadPrevAction
import com.fenrolix.android.domain.domain.notificationcenter.NotificationCenterLoadedState
import com.fenrolix.android.domain.domain.notificationcenter.NotificationCenterRefreshAction
import com.fenrolix.android.domain.domain.notificationcenter.NotificationCenterState
import com.fenrolix.android.entities.notificationcenter.NotificationCenterVO
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.PushHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.util.PrexLog
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlin.collections.filterIsInstance
import kotlin.collections.getOrNull

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class NotificationCenterViewModel @Inject constructor(
    store: Store<out AppState>,
    private val pushHelper: PushHelper,
    private val analyticsHelper: AnalyticsHelper
) : BaseViewModel(store) {

    /**
     * Set by onPageStarted so that a later call can cancel it first; null until that first call.
     */
    private var pushArriveCollectJob: Job? = null

    /**
     * Holds the list, cursors and refresh flag; only render writes it, and the user actions read
     * it.
     */
    private val _notificationCenterVO: MutableStateFlow<NotificationCenterVO> =
        MutableStateFlow(NotificationCenterVO.empty())
    /**
     * Sharing starts Lazily, so until something collects this, value stays the RO built from the
     * VO at construction time.
     */
    val notificationCenterRO: StateFlow<NotificationCenterRO> = _notificationCenterVO.map { vo ->
        NotificationCenterRO.fromVO(vo)
    }.stateIn(
        scope,
        SharingStarted.Lazily,
        initialValue = NotificationCenterRO.fromVO(_notificationCenterVO.value)
    )
    val notificationCenterUserAction = object : NotificationCenterUserAction {
        override fun onPullToRefresh() {
            // Passes true here, where init passes false; firstCursor can still be null before the
            // first load.
            dispatch(NotificationCenterRefreshAction(true, _notificationCenterVO.value.firstCursor))
        }

        override fun onClickNotificationItem(uuid: String, timeInfoType: String) {
            // A uuid missing from the current sorted list makes the click a silent no-op.
            val vo = _notificationCenterVO.value.notificationSortedList.firstOrNull {
                it.uuid == uuid
            }
            vo?.let {
                // This is the position in the VO's sorted list, not in the RO itemList, which can
                // also hold load-more rows.
                val index = _notificationCenterVO.value.notificationSortedList.indexOf(it)
                dispatch(
                    NotificationCenterClickItemAction(
                        it,
                        timeInfoType,
                        index,
                        store.state.isAuthenticated
                    )
                )
            }
        }

        override fun onLastVisibleIndexChanged(index: Int) {
            // Paging is suppressed while a refresh is in progress.
            if (_notificationCenterVO.value.isRefreshing) {
                return
            }
            // index refers to the rendered RO list; an out-of-range index yields null, and only a
            // load-more row with a non-null nextPageCursor dispatches.
            val item = notificationCenterRO.value.itemList.getOrNull(index)
            if (item != null) {
                if (item is NotificationItemLoadMore) {
                    val nextPageCursor = _notificationCenterVO.value.nextPageCursor
                    nextPageCursor?.let {
                        dispatch(NotificationCenterLoadNextAction(it))
                    }
                }
            }
        }

        override fun onClickSettings() {
            dispatch(
                PageNavigateAction(
                    page = Page.NotificationCenterSettingsPage,
                )
            )
        }
    }

    init {
        // Start rendering NotificationCenterState updates once per view model.
        val collectorKey = name + "NotificationCenterState"
        // collectors is shared through BaseViewModel, so a key that is already registered stops a
        // second collector from starting.
        if (!collectors.containsKey(collectorKey)) {
            collectors[collectorKey] = scope.launch {
                // Each AppState is flattened into its NotificationCenterState entries, and equal
                // consecutive states are dropped before render.
                this@NotificationCenterViewModel.store.stateEmitter
                    .flatMapMerge { appState ->
                        appState.states.filterIsInstance<NotificationCenterState>().asFlow()
                    }
                    .distinctUntilChanged { old, new -> old == new }
                    .collect { state ->
                        PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
                        render(state as State)
                    }
            }
        }
        // The initial load is dispatched on every construction, even when the collector already
        // existed.
        dispatch(NotificationCenterRefreshAction(false))
    }

    /**
     * Returns false for other feature states so the caller can see they were not handled.
     */
    override fun render(state: State): Boolean {
        if (state is NotificationCenterState) {
            return render(state)
        }
        return false
    }

    private fun render(state: NotificationCenterState): Boolean {
        if (state is NotificationCenterLoadedState) {
            // This copy is positional, so the argument order must match the VO's fields; the third
            // value is fixed at true. Other NotificationCenterState subtypes leave the VO
            // unchanged but still return true.
            _notificationCenterVO.value = _notificationCenterVO.value.copy(
                state.notificationSortedList,
                state.isRefreshing,
                true,
                state.nextPageCursor,
                state.firstCursor,
                state.isFirstPullToRefreshDone
            )
        }
        return true
    }

    fun onPageStarted() {
        PrexLog.d("Notification Center : Start Collect Push")
        // Cancelling first keeps repeated page starts from stacking duplicate push collectors.
        pushArriveCollectJob?.cancel()
        pushArriveCollectJob = scope.launch {
            pushHelper.newPushArrivedSharedFlow.collect {
                PrexLog.d("Notification Center : New push arrived.")
                val firstCursor = _notificationCenterVO.value.firstCursor
                // Pushes are ignored until a first cursor exists; after that, each push asks for
                // items before that cursor.
                if (firstCursor != null) {
                    dispatch(NotificationCenterLoadPrevAction(firstCursor))
                }
            }
        }
        analyticsHelper.sendEvent(AnalyticsEvent.NotiCenterPageView)
    }
}
