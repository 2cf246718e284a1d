/*
 * Default tap handlers that turn screen events into actions dispatched on the implementer's store.
 */
package com.fenrolix.android.prex.presentations.ui.passkey

import com.fenrolix.android.domain.domain.passkey.manage.PassKeyAddAction
import com.fenrolix.android.domain.domain.passkey.manage.PassKeyDeleteAction
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.domain.AppState

interface PassKeyManageUserAction: StoreProvider<AppState> {
    fun onClickAddPassKey() {
        store.dispatch(PassKeyAddAction)
    }

    /**
     * credentialId is the passKeyId that fromVO copied from the VO's credentialId.
     */
    fun onClickDeletePassKey(credentialId: String) {
        store.dispatch(PassKeyDeleteAction(credentialId))
    }
}
