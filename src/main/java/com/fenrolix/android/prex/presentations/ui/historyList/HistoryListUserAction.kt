/*
 * Handles a tap on a history entry by dispatching a navigation action to the store from
 * StoreProvider.
 */
package com.fenrolix.android.prex.presentations.ui.historyList

import com.fenrolix.android.domain.domain.my.MyPageOpenHistoryAction
import com.fenrolix.android.domain.domain.my.OpenEarnHistoryAction
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.domain.my.MyPageHistoryType

interface HistoryListUserAction : StoreProvider<AppState> {
    fun onClickHistoryItem(title: String, historyType: MyPageHistoryType) {
        // The title is checked because "Earn" shares the LAUNCHPOOL type with "Launchpool reward"
        // yet opens a separate screen.
        if (title === "Earn") {
            store.dispatch(OpenEarnHistoryAction)
        } else {
            store.dispatch(MyPageOpenHistoryAction(historyType))
        }
    }
}
