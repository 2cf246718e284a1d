package com.fenrolix.android.prex.presentations.ui.withdrawal.formV2

import androidx.lifecycle.SavedStateHandle
import com.fenrolix.android.entities.withdrawal.form.WithdrawalFormVO
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.QRCodeHelper
import kotlinx.coroutines.CoroutineScope

fun WithdrawalFormViewModel.WithdrawalFormUserAction(qrCodeHelper: QRCodeHelper,
                                                     analyticsHelper: AnalyticsHelper,
                                                     deviceHelper: DeviceHelper,
                                                     savedStateHandle: SavedStateHandle): WithdrawalFormUserAction {
    // The implementation class is private, so callers can only obtain one through this extension
    // on a view model.
    return WithdrawalFormUserActionImpl(this, qrCodeHelper, analyticsHelper, deviceHelper, savedStateHandle)
}

// Store and name are taken from the view model; the user actions come from the interface defaults.
private class WithdrawalFormUserActionImpl(private val model: WithdrawalFormViewModel,
                                           override val qrCodeHelper: QRCodeHelper,
                                           override val analyticsHelper: AnalyticsHelper,
                                           override val deviceHelper: DeviceHelper,
                                           override val savedStateHandle: SavedStateHandle): WithdrawalFormUserAction, StoreProvider<AppState> {
    /**
     * This reference is fixed when the object is built, while store and name below are re-read
     * from the model on every access.
     */
    override val dataProvider: ViewModelDataProvider<WithdrawalFormVO, out ViewModelDataProvider.SocketFlowHolder> = model.withdrawalFormDataProvider
    override val viewModelScope: CoroutineScope = model.scope

    /**
     * Read on every access, so actions see the current form state; the cast throws if the flow
     * holds any other type.
     */
    override val vo: WithdrawalFormVO
        get() = dataProvider.voFlow.value as WithdrawalFormVO

    override val store: Store<out AppState>
        get() = model.store

    override val name: String
        get() = model.name
}
