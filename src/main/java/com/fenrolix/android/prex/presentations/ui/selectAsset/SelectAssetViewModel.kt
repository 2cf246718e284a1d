/*
 * Holds the view state for an asset-selection screen and keeps it in step with a Redux-style
 * store. On init it starts collectors for AuthState and SelectAssetState from the store. It then
 * dispatches a request for selectable assets, tagged with this instance's hash. Matching results
 * reach render, which copies their fields into one MutableStateFlow of SelectAssetVO. Two derived
 * StateFlows map each VO into display and search render objects, and clearing the view model
 * dispatches SelectAssetInitAction.
 */
package com.fenrolix.android.prex.presentations.ui.selectAsset

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.fenrolix.android.domain.domain.auth.AuthState
import com.fenrolix.android.domain.domain.auth.UserInfoAccessibleState
import com.fenrolix.android.domain.domain.selectAsset.RequestSelectableAssetAction
import com.fenrolix.android.domain.domain.selectAsset.SelectAssetInitAction
import com.fenrolix.android.domain.domain.selectAsset.SelectAssetLoadedState
import com.fenrolix.android.domain.domain.selectAsset.SelectAssetState
import com.fenrolix.android.entities.selectAsset.SelectAssetType
import com.fenrolix.android.entities.selectAsset.SelectAssetVO
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.di.HelperModule
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.util.PrexLog
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel(assistedFactory = SelectAssetViewModel.Factory::class)
class SelectAssetViewModel @AssistedInject constructor(
	savedStateHandle: SavedStateHandle,
	store: Store<out AppState>,
	@HelperModule.SharedPreferenceHelperProvider private val sharedPreferenceHelper: SharedPreferenceHelper,
	val deviceHelper: DeviceHelper,
	val analyticsHelper: AnalyticsHelper,
	@Assisted selectAssetType: SelectAssetType,
	@Assisted initialAsset: String,
) : BaseViewModel(store), VOProvider {

	/**
	 * Captured once at construction and sent with the request, so that loaded results can later be
	 * matched to the instance that asked for them.
	 */
	private val viewModelHashCode: Int = hashCode()

	private val _selectAssetVO: MutableStateFlow<SelectAssetVO> = MutableStateFlow(value = SelectAssetVO.empty())

	/**
	 * Both ro and searchRO are rebuilt on every VO change. With SharingStarted.Lazily, mapping
	 * begins at the first subscriber and runs until viewModelScope ends. The initial value comes
	 * from the current VO, so readers always see a value.
	 */
	internal val ro: StateFlow<SelectAssetRO> = _selectAssetVO.map {
		SelectAssetRO.create(vo = it)
	}.stateIn(
		scope = viewModelScope,
		started = SharingStarted.Lazily,
		initialValue = SelectAssetRO.create(vo = _selectAssetVO.value)
	)

	internal val searchRO: StateFlow<SelectAssetSearchRO> = _selectAssetVO.map {
		SelectAssetSearchRO.create(vo = it)
	}.stateIn(
		scope = viewModelScope,
		started = SharingStarted.Lazily,
		initialValue = SelectAssetSearchRO.create(vo = _selectAssetVO.value)
	)

	/**
	 * Built during construction with this instance passed in, after the flows above are set up.
	 */
	internal val userAction: SelectAssetUserAction = selectAssetUserAction(
		this,
		sharedPreferenceHelper,
		deviceHelper,
		analyticsHelper,
	)

	init {
		// Collect each state type once per view model, keyed by name and state type
		val authStateKey = "${name}AuthState"
		// The key joins name with the state type, so a collector is started only if none is
		// already stored under that key.
		if (!collectors.containsKey(authStateKey)) {
			collectors[authStateKey] = scope.launch {
				// flatMapMerge turns each AppState's state list into a stream of only AuthState
				// items. distinctUntilChanged drops an item equal to the previous one, so an
				// unchanged AuthState carried by each new AppState is not rendered again.
				this@SelectAssetViewModel.store.stateEmitter
					.flatMapMerge { appState -> appState.states.filterIsInstance<AuthState>().asFlow() }
					.distinctUntilChanged { old, new -> old == new }
					.collect { state ->
						PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
						render(state)
					}
			}
		}

		val selectAssetStateKey = "${name}SelectAssetState"
		if (!collectors.containsKey(selectAssetStateKey)) {
			collectors[selectAssetStateKey] = scope.launch {
				this@SelectAssetViewModel.store.stateEmitter
					.flatMapMerge { appState -> appState.states.filterIsInstance<SelectAssetState>().asFlow() }
					.distinctUntilChanged { old, new -> old == new }
					.collect { state ->
						PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
						render(state)
					}
			}
		}

		// The initial asset is wrapped in a one-element list. Recommended currencies come from the
		// navigation arguments as an Array<String>, and a missing key yields an empty list.
		dispatch(
			RequestSelectableAssetAction(
				selectAssetType,
				listOf(element = initialAsset),
				savedStateHandle.get<Array<String>>(key = NavigationParamKey.RecommendedCurrencies.key)?.toList() ?: emptyList(),
				store.state.userKycStatus,
				viewModelHashCode,
			)
		)
	}

	override val vo: SelectAssetVO
		get() = _selectAssetVO.value

	/**
	 * Routes to the typed overloads and returns their result; any other state type returns false.
	 */
	override fun render(state: State): Boolean {
		return when (state) {
			is AuthState -> render(state = state)
			is SelectAssetState -> render(state = state)
			else -> false
		}
	}

	override fun onCleared() {
		dispatch(SelectAssetInitAction)
		super.onCleared()
	}

	/**
	 * Only UserInfoAccessibleState changes the VO, copying just hasDepositHistory. Every branch
	 * returns false.
	 */
	private fun render(state: AuthState): Boolean = when (state) {
		is UserInfoAccessibleState -> {
			_selectAssetVO.value = _selectAssetVO.value.copy(
				hasDepositHistory = state.user.hasDepositHistory,
			)

			false
		}

		else -> false
	}

	/**
	 * Every SelectAssetState returns true, whether or not the VO changes.
	 */
	private fun render(state: SelectAssetState): Boolean = when (state) {

		is SelectAssetLoadedState -> {
			// Only apply results requested by this view model instance
			if (this.hashCode() == state.actionOriginViewModelHashCode) {
				_selectAssetVO.value = _selectAssetVO.value.copy(
					type = state.type,
					query = state.searchQuery,
					excludeCurrencies = state.excludeCurrencies,
					recommendedCurrencies = state.recommendedCurrencies,
					currencyMap = state.currencyMap,
					walletMap = state.walletMap,
					aprByCurrency = state.aprByCurrency,
				)
			}

			true
		}

		else -> true
	}

	/**
	 * Assisted injection takes selectAssetType and initialAsset at creation time; Hilt supplies
	 * all other constructor arguments.
	 */
	@AssistedFactory
	interface Factory {
		fun create(
			selectAssetType: SelectAssetType,
			initialAsset: String,
		): SelectAssetViewModel
	}
}
