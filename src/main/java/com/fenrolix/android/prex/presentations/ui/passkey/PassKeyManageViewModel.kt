/*
 * Keeps the passkey management screen in sync with the shared store. It collects the store's state
 * stream, keeps only PassKeyManageState entries and hands them to render. render writes them into
 * a private PassKeyManageVO flow, which the UI reads as PassKeyManageRO. Creating the view model
 * also dispatches a list update request. If a navigation argument asks for it, clearing the view
 * model dispatches a startup job.
 */
package com.fenrolix.android.prex.presentations.ui.passkey

import androidx.lifecycle.SavedStateHandle
import com.fenrolix.android.domain.domain.passkey.manage.PassKeyManageInitState
import com.fenrolix.android.domain.domain.passkey.manage.PassKeyManageListUpdatedState
import com.fenrolix.android.domain.domain.passkey.manage.PassKeyManageState
import com.fenrolix.android.domain.domain.passkey.manage.PassKeyManageUpdateListAction
import com.fenrolix.android.domain.domain.startup.StartUpJob
import com.fenrolix.android.domain.domain.startup.StartUpStartJobAction
import com.fenrolix.android.entities.passkey.PassKeyManageVO
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.util.PrexLog
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class PassKeyManageViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    store: Store<out AppState>
) : BaseViewModel(store) {
    private val _passKeyManageVO = MutableStateFlow(PassKeyManageVO.empty())
    /**
     * Read-only view of the VO. Lazily starts mapping at the first subscriber, and the initial
     * value is mapped from the current VO, so readers get a value before that.
     */
    val passKeyManageRO: StateFlow<PassKeyManageRO> = _passKeyManageVO
        .map { state ->
            PassKeyManageRO.fromVO(state)
        }
        .stateIn(
            scope,
            SharingStarted.Lazily,
            PassKeyManageRO.fromVO(_passKeyManageVO.value)
        )

    private val isPasswordMustBeChangedToBeChecked by lazy {
        // A missing or null argument counts as false, so onCleared then dispatches nothing.
        savedStateHandle.get<Boolean>(NavigationParamKey.CheckPasswordMustBeChanged.key) ?: false
    }

    val userAction = PassKeyManageUserAction(this)

    init {
        // Start collecting PassKeyManageState only once per view model name
        val key = name + "PassKeyManageState"
        // If a job is already registered under this key, no second collector is launched; two
        // collectors would each call render for the same state.
        if (!collectors.containsKey(key)) {
            val job = scope.launch {
                // Each AppState emission is flattened into its PassKeyManageState entries, and
                // consecutive equal states are dropped, so an unchanged state is not rendered
                // again.
                this@PassKeyManageViewModel.store.stateEmitter
                    .flatMapMerge { appState ->
                        appState.states.filterIsInstance<PassKeyManageState>().asFlow()
                    }
                    .distinctUntilChanged { old, new -> old == new }
                    .collect { state ->
                        PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
                        render(state)
                    }
            }
            collectors[key] = job
        }
        // Asks for the passkey list; the reply arrives as PassKeyManageListUpdatedState through
        // render.
        dispatch(PassKeyManageUpdateListAction)
    }

    override fun render(state: State): Boolean {
        // Returns false for any state that is not a PassKeyManageState.
        return when(state) {
            is PassKeyManageState -> render(state)
            else -> false
        }
    }

    private fun render(state: PassKeyManageState): Boolean {
        when(state) {
            is PassKeyManageInitState -> {
                _passKeyManageVO.value = PassKeyManageVO.empty()
            }
            is PassKeyManageListUpdatedState -> {
                // Positional copy: the first field becomes true and the second becomes the
                // received list; any later fields keep their current values.
                _passKeyManageVO.value = _passKeyManageVO.value.copy(true, state.passKeyList)
            }
        }
        return true
    }

    override fun onCleared() {
        // Resume the password-change startup job when this screen was opened for that check
        if (isPasswordMustBeChangedToBeChecked) {
            dispatch(
                StartUpStartJobAction(StartUpJob.UserPasswordMustBeChanged)
            )
        }
        super.onCleared()
    }
}
