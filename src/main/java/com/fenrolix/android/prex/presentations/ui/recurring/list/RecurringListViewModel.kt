/*
 * Drives the recurring-orders list screen for one currency, which is read from the navigation
 * arguments. A DataProvider holds the page VO, and each RecurringListState the store delivers is
 * fed into it through ViewChangeReducers.changeReducers. The ro flow maps every VO to a
 * RecurringListPageRO for the UI. At construction the SpotEnable remote flag decides the path:
 * when it is on, init and metadata actions are dispatched for the currency; when it is off, the
 * screen navigates up. When the ViewModel is cleared, a clear action is dispatched before the base
 * cleanup.
 */
package com.fenrolix.android.prex.presentations.ui.recurring.list

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import com.fenrolix.android.domain.domain.recurring.list.RecurringListClearAction
import com.fenrolix.android.domain.domain.recurring.list.RecurringListInitAction
import com.fenrolix.android.domain.domain.recurring.list.RecurringListState
import com.fenrolix.android.domain.domain.recurring.list.RequestRecurringListPublicMetaDataAction
import com.fenrolix.android.entities.recurring.list.RecurringListPageVO
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.android.prex.presentations.base.DataProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.core.repository.remoteConfig.RemoteConfigKey
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class RecurringListViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    store: Store<out AppState>,
    remoteConfigRepository: RemoteConfigRepositoryV2,
    analyticsHelper: AnalyticsHelper,
) : BaseViewModel(store) {

    /**
     * A missing currency argument falls back to an empty string through orEmpty, so this is never
     * null.
     */
    val currency: String = savedStateHandle.get<String>(NavigationParamKey.Currency.key).orEmpty()

    /**
     * Read once at construction; later changes to the remote value do not affect this instance.
     */
    val spotEnable: Boolean = remoteConfigRepository.get(RemoteConfigKey.SpotEnable)

    /**
     * There is no socket flow, and isDelegated always returns false, so VO changes come only from
     * emitChange calls.
     */
    val dataProvider: ViewModelDataProvider<RecurringListPageVO, ViewModelDataProvider.EmptySocketFlowHolder> =
        DataProvider(
            initialVO = RecurringListPageVO.empty(currency),
            socketFlowHolder = ViewModelDataProvider.EmptySocketFlowHolder,
            changeReducers = ViewChangeReducers.changeReducers,
            isDelegated = { false },
        )

    /**
     * SharingStarted.Lazily starts mapping at the first collector, and the initial RO comes from
     * the same empty VO as dataProvider, so collectors see a value before any state arrives.
     */
    val ro: StateFlow<RecurringListPageRO> = dataProvider.voFlow.map { RecurringListPageRO.create(it) }
        .stateIn(scope, SharingStarted.Lazily, RecurringListPageRO.create(RecurringListPageVO.empty(currency)))

    /**
     * Uses the same dataProvider as render, so the actions read the VO that the latest state
     * produced; this ViewModel is the StoreProvider receiver.
     */
    val userAction: UserAction = listUserAction(dataProvider, analyticsHelper)

    init {
        // Set up before the actions below are dispatched.
        collectState<RecurringListState>()
        if (spotEnable) {
            dispatch(RecurringListInitAction(currency))
            dispatch(RequestRecurringListPublicMetaDataAction(currency))
        } else {
            // With Spot disabled, nothing is requested and the screen is left.
            navigateUp()
        }
    }

    /**
     * Returns true only for a RecurringListState; any other state type returns false.
     */
    override fun render(state: State): Boolean {
        if (state is RecurringListState) {
            return render(state)
        }
        return false
    }

    private fun render(state: RecurringListState): Boolean {
        dataProvider.emitChange(state)
        return true
    }

    public override fun onCleared() {
        // Dispatched before super.onCleared() so the clear runs while the base class is still
        // intact.
        dispatch(RecurringListClearAction)
        super.onCleared()
    }
}
