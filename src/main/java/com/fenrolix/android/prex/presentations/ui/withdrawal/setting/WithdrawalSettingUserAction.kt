/*
 * Maps the withdrawal settings screen's user events onto store dispatches. The interface's default
 * methods need only a store and a data provider. The factory function builds an instance for a
 * view model by delegating the store to it and taking its withdrawal setting data provider.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.setting

import com.fenrolix.android.domain.domain.auth.MfaOpenAction
import com.fenrolix.android.domain.domain.navigation.BackNavigateAction
import com.fenrolix.android.domain.domain.withdrawalV2.setting.ClickWhitelistSwitchAction
import com.fenrolix.android.entities.mfa.MfaScope
import com.fenrolix.android.entities.withdrawal.setting.WithdrawalSettingVO
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.VOProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.base.ViewModelDataProvider

interface WithdrawalSettingUserAction : StoreProvider<AppState>, VOProvider<WithdrawalSettingVO> {
    fun onClickWhitelistSwitch(checked: Boolean) {
        // Switching on dispatches the whitelist change directly. Switching off dispatches no
        // whitelist action here and opens MFA instead, scoped to WithdrawalSetting and saved to
        // the back stack.
        if (checked) {
            store.dispatch(ClickWhitelistSwitchAction(whitelistEnabled = true))
        } else {
            store.dispatch(
                MfaOpenAction(
                    mfaScope = MfaScope.WithdrawalSetting,
                    saveToBackStack = true,
                ),
            )
        }
    }

    fun onNavigateUp() {
        store.dispatch(BackNavigateAction)
    }

}

fun WithdrawalSettingUserAction(viewModel: WithdrawalSettingViewModel) : WithdrawalSettingUserAction {
    return object : WithdrawalSettingUserAction,
        StoreProvider<AppState> by viewModel
    {
        // The store is delegated to viewModel, so the data provider is the one member supplied
        // here.
        override val dataProvider: ViewModelDataProvider<WithdrawalSettingVO, *> = viewModel.withdrawalSettingDataProvider
    }
}
