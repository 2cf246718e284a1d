/*
 * Drives a category detail screen from a Redux-style store: initialize starts a collector that
 * picks each CategoryDetailState out of the store's app states and passes it to render, which
 * pushes it into the DataProvider. The provider's VO flow is mapped to a render object that the UI
 * observes. Socket connect and disconnect events request or clear the category's public flow.
 * Construction runs initialize, which also dispatches the init action and a metadata request for
 * the assisted categoryId.
 */
package com.fenrolix.android.prex.presentations.ui.category

import dagger.hilt.android.lifecycle.HiltViewModel
import com.fenrolix.android.domain.domain.network.WebSocketConnectedState
import com.fenrolix.android.domain.domain.network.WebSocketDisconnectedState
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.android.prex.presentations.base.DataProvider
import com.fenrolix.android.prex.presentations.base.SubscribeViewModel
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.trade.domain.category.CategoryDetailInitAction
import com.fenrolix.trade.domain.category.CategoryDetailLoadedState
import com.fenrolix.trade.domain.category.CategoryDetailState
import com.fenrolix.trade.domain.category.ClearCategoryDetailPublicFlowAction
import com.fenrolix.trade.domain.category.RequestCategoryDetailPublicFlowAction
import com.fenrolix.trade.domain.category.RequestCategoryDetailPublicMetadataAction
import com.fenrolix.trade.entities.CategoryDetailPageVO
import com.fenrolix.trade.presentation.categoryDetail.CategoryDetailRO
import com.fenrolix.trade.presentation.categoryDetail.CategoryDetailUserAction
import com.fenrolix.trade.presentation.categoryDetail.ViewModelFlowHolder
import com.fenrolix.trade.presentation.categoryDetail.ViewReducers
import com.fenrolix.trade.presentation.categoryDetail.ro
import com.fenrolix.util.PrexLog
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel(assistedFactory = CategoryDetailViewModel.Factory::class)
class CategoryDetailViewModel @AssistedInject constructor(
    store: Store<out AppState>,
    analyticsHelper: AnalyticsHelper,
    @Assisted private val categoryId: String,
) : SubscribeViewModel(store) {

    /**
     * Lets callers supply categoryId at creation time while Hilt injects the store and analytics
     * helper.
     */
    @AssistedFactory
    interface Factory {
        fun create(categoryId: String): CategoryDetailViewModel
    }

    /**
     * Starts from empty values; render feeds it both updated socket holders and every category
     * detail state change.
     */
    internal val dataProvider: ViewModelDataProvider<CategoryDetailPageVO, ViewModelFlowHolder> = DataProvider(
        initialVO = CategoryDetailPageVO.empty,
        socketFlowHolder = ViewModelFlowHolder.empty,
        changeReducers = ViewReducers.changeReducers,
    )

    /**
     * render reads the current value here so that a copy replaces only pSwapMapFlow and keeps the
     * holder's other fields.
     */
    private val socketFlow: StateFlow<ViewModelFlowHolder> = dataProvider.socketHolderFlow

    /**
     * Lazily starts the mapping on the first subscriber and keeps it running; the empty VO's
     * render object gives collectors a value before any state arrives.
     */
    val categoryDetailPageRO: StateFlow<CategoryDetailRO> =
        dataProvider.voFlow
            .map { it.ro() }
            .stateIn(scope, SharingStarted.Lazily, CategoryDetailPageVO.empty.ro())

    override suspend fun onConnected(state: WebSocketConnectedState) {
        super.onConnected(state)
        store.dispatch(RequestCategoryDetailPublicFlowAction)
    }

    override suspend fun onDisconnected(state: WebSocketDisconnectedState) {
        super.onDisconnected(state)
        store.dispatch(ClearCategoryDetailPublicFlowAction)
    }

    /**
     * Only CategoryDetailState is handled; any other state returns false.
     */
    override fun render(state: State): Boolean {
        return when (state) {
            is CategoryDetailState -> render(state)
            else -> false
        }
    }

    /**
     * For a loaded state the socket holder is updated before emitChange, so the new pSwapMapFlow
     * is already in place when the change is applied; every category detail state returns true.
     */
    private fun render(state: CategoryDetailState): Boolean {
        when (state) {
            is CategoryDetailLoadedState -> {
                dataProvider.emitSocketFlowHolder(
                    holder = socketFlow.value.copy(pSwapMapFlow = state.pSwapMapFlow),
                )
            }
            else -> Unit
        }
        dataProvider.emitChange(state)
        return true
    }
    override fun initialize() {
        val model: BaseViewModel = this
        // Start collecting CategoryDetailState from the store only once per key
        val key = model.name + "CategoryDetailState"
        // The key guard keeps a second initialize call from starting a duplicate collector.
        if (!model.collectors.containsKey(key)) {
            val job = model.scope.launch {
                // flatMapMerge flattens each AppState's list of states, and distinctUntilChanged
                // drops a state equal to the one just rendered.
                model.store.stateEmitter
                    .flatMapMerge { appState -> appState.states.filterIsInstance<CategoryDetailState>().asFlow() }
                    .distinctUntilChanged { old, new -> old == new }
                    .collect { state ->
                        PrexLog.v("[collectState] on:" + Thread.currentThread().name + " render " + state)
                        model.render(state)
                    }
            }
            model.collectors[key] = job
        }
        // The init action is dispatched before the metadata request for this categoryId.
        dispatch(CategoryDetailInitAction)
        dispatch(RequestCategoryDetailPublicMetadataAction(id = categoryId))
        super.initialize()
    }
    internal val userAction = CategoryDetailUserAction(this, analyticsHelper, dataProvider)

    /**
     * Runs after all property initializers above, so dataProvider, socketFlow and userAction
     * already exist when initialize starts collecting.
     */
    init {
        initialize()
    }
}
