/*
 * Parses a JSON string received at creation into WithdrawalResultRO with Gson and exposes it
 * through a StateFlow that starts from the empty placeholder. Done sends an analytics event built
 * from the current state, then dispatches BackNavigateAction; dismiss only dispatches
 * BackNavigateAction. The assisted factory lets the JSON be supplied at runtime alongside the
 * injected store and analytics helper.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.result

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsDoubleNumber
import com.fenrolix.android.domain.domain.navigation.BackNavigateAction
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.kotlinUtils.jsonparser.gson
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class WithdrawalResultViewModel @AssistedInject constructor(
    @Assisted private val withdrawalContents: String,
    store: Store<out AppState>,
    val analyticsHelper: AnalyticsHelper
) : BaseViewModel(store), WithdrawalResultUserAction {
    private val _withdrawalResultUiState: MutableStateFlow<WithdrawalResultRO> =
        MutableStateFlow(WithdrawalResultRO.empty())
    val withdrawalResultUiState: StateFlow<WithdrawalResultRO> = _withdrawalResultUiState

    init {
        viewModelScope.launch {
            // Parsing runs inside a coroutine, so collectors can briefly see the empty placeholder
            // before the parsed result replaces it.
            _withdrawalResultUiState.emit(gson.fromJson(withdrawalContents, WithdrawalResultRO::class.java))
        }
    }

    override fun clickDone() {
        // Reads the state at click time, so a click before parsing finishes reports an empty
        // currency name and zero amount and fee.
        analyticsHelper.sendEvent(
            AnalyticsEvent.ConfirmWithdrawalConfirmationClick,
            mapOf(
                AnalyticsEventParam.Currency to _withdrawalResultUiState.value.currencyName,
                AnalyticsEventParam.Amount to _withdrawalResultUiState.value.amount.analyticsDoubleNumber(),
                AnalyticsEventParam.Fee to _withdrawalResultUiState.value.fee.analyticsDoubleNumber(),
            ),
        )
        dispatch(BackNavigateAction)
    }

    override fun clickDismiss() {
        dispatch(BackNavigateAction)
    }

    companion object FactoryProvider {
        fun provideFactory(
            factory: Factory,
            withdrawalContents: String,
        ) = object : ViewModelProvider.Factory {
            // Ignores modelClass and always returns the view model built by the assisted factory,
            // cast to T.
            override fun <T : ViewModel> create(modelClass: Class<T>): T = factory
                .create(withdrawalContents) as T
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(withdrawalContents: String): WithdrawalResultViewModel
    }
}
