/*
 * Bridges the redux store to the user profile settings screen: it subscribes to the store's state
 * stream, pushes each distinct UserProfileState into a data provider, and dispatches a request for
 * the current profile's settings. The provider's view-object flow becomes a StateFlow of
 * UserProfileSettingsRO for the UI, and user actions share the same provider.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.setting

import com.fenrolix.android.domain.domain.userprofile.RequestMySettingsAction
import com.fenrolix.android.domain.domain.userprofile.UserProfileState
import com.fenrolix.android.entities.profile.UserProfileSettingsVO
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.android.prex.presentations.base.DataProvider
import com.fenrolix.android.prex.presentations.ui.userProfile.getProfileId
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.util.PrexLog
import dagger.hilt.android.lifecycle.HiltViewModel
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
class UserProfileSettingViewModel
@Inject constructor(
    store: Store<out AppState>,
    analyticsHelper: AnalyticsHelper,
) : BaseViewModel(store) {

    // Returns true only for a UserProfileState, where the smart cast selects the private overload;
    // any other state is ignored with false.
    override fun render(state: State): Boolean {
        if (state is UserProfileState) {
            return render(state)
        }
        return false
    }
    private fun render(state: UserProfileState): Boolean {
        // The change reducers given to the provider decide how this state alters the current view
        // object.
        dataProvider.emitChange(change = state)
        return true
    }

    val dataProvider: ViewModelDataProvider<UserProfileSettingsVO, ViewModelDataProvider.EmptySocketFlowHolder> = DataProvider(
        initialVO = UserProfileSettingsVO.empty,
        socketFlowHolder = ViewModelDataProvider.EmptySocketFlowHolder,
        changeReducers = ViewChangeReducers.changeReducers
    )

    val userAction = UserProfileSettingUserAction(
        storeProvider = this,
        analyticsHelper = analyticsHelper,
        dataProvider = dataProvider
    )

    // Starts mapping on first collection and then keeps running in the scope; until then readers
    // see the RO built from the empty view object.
    val ro: StateFlow<UserProfileSettingsRO> = dataProvider.voFlow.map { UserProfileSettingsRO.create(it) }.stateIn(scope, SharingStarted.Lazily, UserProfileSettingsRO.create(UserProfileSettingsVO.empty))
    // Kotlin runs initializers in declaration order, so this block must stay below dataProvider,
    // which render writes to.
    init {
        initialize()
    }

    // Calling this again launches no second collector because of the key check, but does dispatch
    // another settings request.
    fun initialize() {
        val model: BaseViewModel = this
        // Start collecting UserProfileState only once per collector key
        val key = model.name + "UserProfileState"
        if (!model.collectors.containsKey(key)) {
            val job = model.scope.launch {
                // Each AppState emission is flattened into its UserProfileState entries, and
                // consecutive equal states are dropped so they are not rendered twice.
                model.store.stateEmitter
                    .flatMapMerge { appState -> appState.states.filterIsInstance<UserProfileState>().asFlow() }
                    .distinctUntilChanged { previous, current -> previous == current }
                    .collect { state ->
                        PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
                        model.render(state)
                    }
            }
            model.collectors[key] = job
        }
        store.dispatch(RequestMySettingsAction(profileId = store.getProfileId()))
    }
}
