/*
 * Shows a user profile by turning store states into a profile value object (VO) and then into a
 * render object (RO) for the UI. The profile id and start tab come from navigation arguments and
 * seed a DataProvider. Collectors started in init watch the store for auth, profile and
 * edit-profile states and pass each one through render to dataProvider.emitChange, where the
 * change reducers fold it into the VO. profileRO maps every VO to a UserProfileRO. initialize
 * dispatches a profile request, and onCleared dispatches a placeholder action.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile

import androidx.lifecycle.SavedStateHandle
import com.fenrolix.android.domain.domain.auth.AuthState
import com.fenrolix.android.domain.domain.userprofile.RequestUserProfileAction
import com.fenrolix.android.domain.domain.userprofile.ShowPlaceHolder
import com.fenrolix.android.domain.domain.userprofile.UserProfileState
import com.fenrolix.android.domain.domain.userprofile.edit.EditUserProfileState
import com.fenrolix.android.entities.profile.PositionStatus
import com.fenrolix.android.entities.profile.UserProfileVO
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.di.HelperModule
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.android.prex.presentations.base.DataProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.ClipBoardHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.util.PrexLog
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class UserProfileViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    store: Store<out AppState>,
    @HelperModule.SharedPreferenceHelperProvider private val sharedPreferenceHelper: SharedPreferenceHelper,
    private val analyticsHelper: AnalyticsHelper,
    private val clipBoardHelper: ClipBoardHelper,
) : BaseViewModel(store) {
    /**
     * A null id, or the placeholder text that was never filled in, resolves to the signed-in
     * user's id. This field must come before isMyProfile, which reads it.
     */
    private val profileId: String = getUserProfileIdFromNavParam(savedStateHandle[NavigationParamKey.ProfileId.key])
    private val isMyProfile: Boolean = profileId == store.state.user.profileId
    /**
     * Falls back to the Performance tab when navigation passes no start tab.
     */
    private val startTab: UserProfileVO.ContentsTab = savedStateHandle[NavigationParamKey.ProfileStartTab.key] ?: UserProfileVO.ContentsTab.Performance
    val dataProvider: ViewModelDataProvider<UserProfileVO, ViewModelDataProvider.EmptySocketFlowHolder> = DataProvider(
        initialVO = UserProfileVO.empty.copy(
            profileId = profileId,
            isMyProfile = isMyProfile,
            selectedTab = startTab,
        ),
        socketFlowHolder = ViewModelDataProvider.EmptySocketFlowHolder,
        changeReducers = ViewChangeReducers.changeReducers,
    )
    val userAction =
        UserProfileUserAction(this, sharedPreferenceHelper, analyticsHelper, clipBoardHelper, dataProvider)

    /**
     * The initial value is built from the same fields as the DataProvider's initial VO, so the
     * first frame matches it. SharingStarted.Lazily starts mapping at the first subscriber and
     * keeps going for the life of the scope.
     */
    val profileRO: StateFlow<UserProfileRO> = dataProvider.voFlow.map {
        UserProfileRO.Factory.create(it)
    }.stateIn(
        scope,
        SharingStarted.Lazily,
        UserProfileRO.Factory.create(
            UserProfileVO.empty.copy(
                profileId = profileId,
                isMyProfile = isMyProfile,
                selectedTab = startTab,
            )
        )
    )

    /**
     * Each collector is keyed by name plus the string given here, so the three keys differ and
     * each one registers once.
     */
    init {
        registerStateCollector<AuthState>("AuthState")
        registerStateCollector<UserProfileState>("UserProfileState")
        registerStateCollector<EditUserProfileState>("NicknameState")
    }

    // Starts rendering every distinct state of type T once per view model, keyed by name + stateName.
    private inline fun <reified T : State> registerStateCollector(stateName: String) {
        val key = name + stateName
        // A collector already stored under this key means this state type is already being
        // watched, so no second coroutine starts.
        if (collectors.containsKey(key)) {
            return
        }
        // For each AppState, every state of type T in its list is emitted. distinctUntilChanged
        // then drops a state equal to the one just before it, so the reducers skip unchanged
        // states.
        collectors[key] = scope.launch {
            store.stateEmitter
                .flatMapMerge { appState -> appState.states.filterIsInstance<T>().asFlow() }
                .distinctUntilChanged { previous, current -> previous == current }
                .collect { state ->
                    PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
                    render(state)
                }
        }
    }

    /**
     * Returns true for the three state types this view model feeds into the DataProvider, and
     * false for any other state.
     */
    override fun render(state: State): Boolean {
        return when (state) {
            is AuthState -> {
                render(state)
            }

            is UserProfileState -> {
                render(state)
            }

            is EditUserProfileState -> {
                render(state)
            }

            else -> {
                false
            }
        }
    }

    private fun render(state: AuthState): Boolean {
        dataProvider.emitChange(change = state)
        return true
    }

    private fun render(state: UserProfileState): Boolean {
        dataProvider.emitChange(state)
        return true
    }

    private fun render(state: EditUserProfileState): Boolean {
        dataProvider.emitChange(change = state)
        return true
    }

    /**
     * Skips the request only when loading has finished and the resolved id matches the loaded one.
     * For example, with profile "A" loaded, initialize("A") returns at once. initialize("B"), or
     * any call made while isLoading is true, dispatches a new request.
     */
    fun initialize(userProfileId: String? = null) {
        val currentProvidedVO = dataProvider.voFlow.value
        val id = getUserProfileIdFromNavParam(userProfileId)
        val isMine = id == store.state.user.profileId
        if (!currentProvidedVO.isLoading && id == currentProvidedVO.profileId) {
            return
        }
        RequestUserProfileAction(id, isMine, PositionStatus.OPEN).also {
            dispatch(it)
        }
    }

    /**
     * Navigation can pass the ProfileId key in braces, which is the unfilled route placeholder.
     * That value, like null, means the signed-in user's own profile.
     */
    private fun getUserProfileIdFromNavParam(userProfileId: String?): String {
        if (userProfileId != null) {
            return when (userProfileId) {
                "{${NavigationParamKey.ProfileId.key}}" -> store.state.user.profileId
                else -> userProfileId
            }
        } else {
            return store.state.user.profileId
        }
    }

    /**
     * Tells the store to show a placeholder, passing along whether this was the user's own
     * profile, once the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        ShowPlaceHolder(isMyProfile = isMyProfile).also {
            dispatch(it)
        }
    }
}
