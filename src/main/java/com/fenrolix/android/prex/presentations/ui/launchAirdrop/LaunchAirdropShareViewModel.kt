/*
 * View model for the airdrop share screen of one symbol. A collector started in init takes
 * LaunchAirdropShareState values from the store and passes them to render. render hands each one
 * to dataProvider, whose change reducers fold it into a LaunchAirdropSharePageVO. ro maps each VO
 * to a ShareContentRO for the page. The collector is set up before the init and data-request
 * actions are dispatched.
 */
package com.fenrolix.android.prex.presentations.ui.launchAirdrop

import dagger.hilt.android.lifecycle.HiltViewModel
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.android.prex.presentations.base.DataProvider
import com.fenrolix.challenge.domain.launchAirdrop.share.LaunchAirdropShareInitAction
import com.fenrolix.challenge.domain.launchAirdrop.share.LaunchAirdropShareState
import com.fenrolix.challenge.domain.launchAirdrop.share.RequestLaunchAirdropShareDataAction
import com.fenrolix.challenge.entities.LaunchAirdropSharePageVO
import com.fenrolix.challenge.presentation.launchAirdrop.share.ShareContentRO
import com.fenrolix.challenge.presentation.launchAirdrop.share.UserAction
import com.fenrolix.challenge.presentation.launchAirdrop.share.ViewChangeReducers
import com.fenrolix.challenge.presentation.launchAirdrop.share.sharePageRO
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.ClipBoardHelper
import com.fenrolix.util.PrexLog
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The assisted factory lets the caller supply symbol when creating the view model, while Hilt
 * injects the store and clipboard helper.
 */
@HiltViewModel(assistedFactory = LaunchAirdropShareViewModel.Factory::class)
class LaunchAirdropShareViewModel @AssistedInject constructor(
    store: Store<out AppState>,
    @Assisted("symbol") symbol: String,
    clipBoardHelper: ClipBoardHelper
) : BaseViewModel(store) {
    @AssistedFactory
    interface Factory {
        fun create(@Assisted("symbol") symbol: String): LaunchAirdropShareViewModel
    }

    /**
     * Starts from the empty VO with no socket source. isDelegated always returns false.
     */
    private val dataProvider = DataProvider(
        initialVO = LaunchAirdropSharePageVO.empty,
        socketFlowHolder = ViewModelDataProvider.EmptySocketFlowHolder,
        changeReducers = ViewChangeReducers.changeReducers,
        isDelegated = { false }
    )
    /**
     * Gets this view model, dataProvider and the clipboard helper, and is passed to Share as its
     * action handler.
     */
    internal val userAction = UserAction(this, dataProvider, clipBoardHelper)
    /**
     * Lazily starts mapping on the first subscriber. Until a VO arrives, the empty VO's RO is the
     * value.
     */
    val ro: StateFlow<ShareContentRO> = dataProvider.voFlow.map { it.sharePageRO() }.stateIn(scope, SharingStarted.Lazily, LaunchAirdropSharePageVO.empty.sharePageRO())

    /**
     * Returns true only for share states, which it forwards to dataProvider. Any other state
     * returns false.
     */
    override fun render(state: State): Boolean {
        return when(state){
            is LaunchAirdropShareState -> {
                dataProvider.emitChange(state)
                true
            }
            else -> false
        }
    }

    init {
        // Collect share states from the store only once per view model name
        val collectorKey = name + "LaunchAirdropShareState"
        // If a job is already stored under this key, no second collector is launched, so one state
        // is not rendered twice.
        if (!collectors.containsKey(collectorKey)) {
            val job = scope.launch {
                // flatMapMerge flattens the share states of each AppState into one stream.
                // distinctUntilChanged drops a state equal to the one before it.
                this@LaunchAirdropShareViewModel.store.stateEmitter
                    .flatMapMerge { appState ->
                        appState.states.filterIsInstance<LaunchAirdropShareState>().asFlow()
                    }
                    .distinctUntilChanged { old, new -> old == new }
                    .collect { state ->
                        PrexLog.v("[collectState] on:" + Thread.currentThread().name + " render " + state)
                        render(state)
                    }
            }
            // Stores the job under the key so the check above finds it next time.
            collectors.put(collectorKey, job)
        }
        dispatch(LaunchAirdropShareInitAction)
        // Sends the symbol and the login flag as read from the store at this moment.
        dispatch(RequestLaunchAirdropShareDataAction(symbol, store.state.isLoggedIn))
    }
}
