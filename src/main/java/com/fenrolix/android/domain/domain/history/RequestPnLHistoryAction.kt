/*
 * A PnL history action carrying a UserVO and a PnLHistoryTab; data class equality compares both.
 */
package com.fenrolix.android.domain.domain.history

import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.history.PnLHistoryTab

data class RequestPnLHistoryAction(
    val userVO: UserVO,
    val pnLHistoryTab: PnLHistoryTab,
) : PnLHistoryAction()
