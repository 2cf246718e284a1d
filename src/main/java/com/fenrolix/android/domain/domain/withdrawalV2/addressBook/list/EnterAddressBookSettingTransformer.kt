/*
 * Builds the output flow for one EnterAddressBookSettingAction: the navigation flow emits into it,
 * errors go first to the setting error handler, and any remaining errors are logged.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Transformer for EnterAddressBookSettingAction
 */
internal class EnterAddressBookSettingTransformer {
    /**
     * The cast runs when invoke is called, so a non-matching action throws before any flow exists.
     * The logging catch then ends the flow normally.
     */
    operator fun invoke(action: Action): Flow<Action> = action.let { it as EnterAddressBookSettingAction }.let { actionType ->
        flow<Action> { AddressBookSettingNavigationFlow()(this) }
            .catchAndHandleThrowable { EnterAddressBookSettingActionErrorHandler()(this, it) }
            .catch { EnterAddressBookSettingErrorLogger(action = action).invoke(this, it) }
    }
}
