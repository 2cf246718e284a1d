/*
 * Builds the follow-page view model from navigation arguments, seeding a DataProvider with the
 * profile id, the current user's profile id from the store and the starting tab. The resulting
 * UserFollowVO is exposed as a UserFollowRO state flow. On construction it starts a coroutine that
 * collects UserProfileState items from the store's state emitter and passes each distinct one to
 * the data provider as a change. UserFollowUserAction shares the same data provider, so its
 * emitted changes and the store updates reach one vo.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.follow

import androidx.lifecycle.SavedStateHandle
import com.fenrolix.android.domain.domain.userprofile.UserProfileState
import com.fenrolix.android.entities.profile.UserFollowVO
import com.fenrolix.android.entities.profile.UserFollowVO.ContentsTab
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.android.prex.presentations.base.DataProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.util.PrexLog
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class UserFollowViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    store: Store<out AppState>,
    analyticsHelper: AnalyticsHelper
) : BaseViewModel(store) {

    private val profileId: String = savedStateHandle[NavigationParamKey.ProfileId.key] ?: ""
    /**
     * Falls back to the Followers tab when no tab argument was passed.
     */
    private val startTab: ContentsTab = savedStateHandle[NavigationParamKey.FollowTab.key] ?: ContentsTab.Followers

    val dataProvider: ViewModelDataProvider<UserFollowVO, ViewModelDataProvider.EmptySocketFlowHolder> = DataProvider(
        initialVO = UserFollowVO.empty.copy(profileId = profileId, myProfileId = store.state.user.profileId, selectedTab = startTab ),
        socketFlowHolder = ViewModelDataProvider.EmptySocketFlowHolder,
        changeReducers = ViewChangeReducers.changeReducers
    )

    val userAction: UserFollowUserAction = UserFollowUserAction(
        storeProvider = this,
        analyticsHelper = analyticsHelper,
        dataProvider = dataProvider,
    )

    /**
     * With SharingStarted.Lazily, mapping starts on the first collection. Until then, subscribers
     * get an RO built from the same fields as the data provider's initial vo.
     */
    val ro: StateFlow<UserFollowRO> = dataProvider.voFlow.map { UserFollowRO.create(it) }
        .stateIn(
            scope = scope,
            started = SharingStarted.Lazily,
            initialValue = UserFollowRO.create(
                UserFollowVO.empty.copy(
                    profileId = profileId,
                    myProfileId = store.state.user.profileId,
                    selectedTab = startTab
                )
            )
        )

    /**
     * Only UserProfileState is handled; any other state returns false.
     */
    override fun render(state: State): Boolean {
        return when (state) {
            is UserProfileState -> render(state)
            else -> false
        }
    }

    private fun render(state: UserProfileState): Boolean {
        dataProvider.emitChange(state)
        return true
    }

    // Starts collecting UserProfileState updates from the store, once per collector key.
    fun initialize() {
        val model: BaseViewModel = this
        val key = model.name + "UserProfileState"
        // An existing job under this key means collection has already started, so a repeated call
        // launches nothing.
        if (model.collectors.containsKey(key)) return
        val job = model.scope.launch {
            // Each emitted AppState is flattened to its UserProfileState entries, and equal
            // consecutive states are skipped, so render runs only when the state changes.
            model.store.stateEmitter
                .flatMapMerge { appState -> appState.states.filterIsInstance<UserProfileState>().asFlow() }
                .distinctUntilChanged { old, new -> old == new }
                .collect { state ->
                    PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
                    model.render(state)
                }
        }
        model.collectors[key] = job
    }

    /**
     * Initializers run in declaration order, so dataProvider is already set when the collector may
     * call render.
     */
    init { initialize() }
}
