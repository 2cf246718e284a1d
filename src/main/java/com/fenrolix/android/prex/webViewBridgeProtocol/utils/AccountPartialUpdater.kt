/*
 * Converts account value objects into the bridge's Account type, and builds a partial update of
 * the trade mode between two snapshots of the same account.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol.utils

import com.fenrolix.android.entities.account.WsPrivateAccountVO
import com.fenrolix.android.entities.tradeMode.PositionModeVO
import com.fenrolix.android.prex.webViewBridgeProtocol.types.Account

internal object AccountPartialUpdater :
    PartialUpdater<WsPrivateAccountVO, Account, Account.PartialUpdate> {
    override fun transform(vo: WsPrivateAccountVO): Account {
        return Account(tradeMode = vo.positionModeVO.toString())
    }

    override fun updatePartially(
        previous: WsPrivateAccountVO,
        current: WsPrivateAccountVO
    ): Account.PartialUpdate? {
        // Snapshots of different accounts yield no partial update at all, so null is returned.
        if (previous.accountId != current.accountId) return null

        return Account.PartialUpdate(
            tradeMode = getChangedValueOrNull<PositionModeVO>(previous.positionModeVO, current.positionModeVO)?.toString()
        )
    }
}
