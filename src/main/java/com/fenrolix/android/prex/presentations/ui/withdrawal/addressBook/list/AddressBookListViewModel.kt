/*
 * Holds the address book list screen's display state, rebuilt from states the shared store emits.
 * Init subscribes to the store's state emissions once per key built from name. It keeps only
 * AddressBookListState values, drops consecutive duplicates and hands each to render. render
 * passes every state to the data provider's change reducers, whose VO flow is mapped into the RO
 * StateFlow the UI reads. Loading starts when onPageResumed dispatches the init action with the
 * navigation currencies, and a successful delete triggers it again.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.addressBook.list

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list.AddressBookListInitAction
import com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list.AddressBookListState
import com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list.DeleteAddressOnListSuccessState
import com.fenrolix.android.entities.withdrawal.addressBook.list.AddressBookListVO
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.android.prex.presentations.base.DataProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.navigation.type.NavigationParamKey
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
class AddressBookListViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    store: Store<out AppState>,
    val analyticsHelper: AnalyticsHelper,
): BaseViewModel(
    store = store
) {
    /**
     * Empty when the navigation argument is absent; read on first use.
     */
    private val currencyName by lazy {
        savedStateHandle.get<String>(NavigationParamKey.Currency.key).orEmpty()
    }

    private val firstSelectableCurrencyName by lazy {
        savedStateHandle.get<String>(NavigationParamKey.FirstSelectableCurrency.key).orEmpty()
    }

    /**
     * Starts from the empty VO with no socket source; each emitted state is folded in by the list
     * change reducers.
     */
    val addressBookListDataProvider = DataProvider<AddressBookListVO, ViewModelDataProvider.EmptySocketFlowHolder>(
        initialVO = AddressBookListVO.empty,
        socketFlowHolder = ViewModelDataProvider.EmptySocketFlowHolder,
        changeReducers = AddressBookListViewChangeReducers.changeReducers,
    )

    /**
     * The initial value comes from the current VO, so the UI has an RO before any emission;
     * mapping starts at the first subscriber.
     */
    val addressBookListRO: StateFlow<AddressBookListRO> = addressBookListDataProvider.voFlow.map { AddressBookListRO.create(it) }.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        AddressBookListRO.create(addressBookListDataProvider.voFlow.value)
    )

    val userAction = this.AddressBookListUserAction(analyticsHelper)

    init {
        // Only one collector per view model and state type
        val collectorKey = name + "AddressBookListState"
        // Skips launching when a job for this key is already registered.
        if (!collectors.containsKey(collectorKey)) {
            val job = scope.launch {
                store.stateEmitter
                    .flatMapMerge { appState -> appState.states.filterIsInstance<AddressBookListState>().asFlow() }
                    .distinctUntilChanged { old, new -> old == new }
                    .collect { state ->
                        PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
                        // The upcast makes the call resolve to render(State), not the private
                        // overload, so emitChange still runs for each state.
                        val renderedState: State = state
                        render(renderedState)
                    }
            }
            // Storing the job marks this key as collected for later checks.
            collectors[collectorKey] = job
        }
    }

    override fun render(state: State): Boolean {
        // Every state reaches the reducers before the type check, even ones the when ignores.
        addressBookListDataProvider.emitChange(change = state)
        return when(state) {
            is AddressBookListState -> render(state = state)
            else -> false
        }
    }

    /**
     * Returns true for every AddressBookListState, including states that need no extra step.
     */
    private fun render(state: AddressBookListState): Boolean {
        when(state) {
            is DeleteAddressOnListSuccessState -> {
                // Reloads the list after a delete succeeds.
                onPageResumed()
            }
            else -> {}
        }
        return true
    }

    /**
     * Call on each resume so the list reflects the latest data.
     */
    fun onPageResumed() {
        // An empty currency name is sent as null. The first-selectable name is passed as is,
        // possibly empty.
        val currency = currencyName.ifEmpty { null }
        val firstSelectableCurrency = firstSelectableCurrencyName
        dispatch(AddressBookListInitAction(currencyName = currency, firstSelectableCurrencyName = firstSelectableCurrency))
    }
}
