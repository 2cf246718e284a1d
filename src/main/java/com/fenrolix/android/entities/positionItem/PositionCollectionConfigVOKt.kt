/*
 * Copies the config with the account's position mode; every other setting is kept.
 */
package com.fenrolix.android.entities.positionItem

import com.fenrolix.android.entities.account.WsPrivateAccountVO

fun PositionCollectionConfigVO.applyWsAccountVO(account: WsPrivateAccountVO): PositionCollectionConfigVO {
    return copy(
        positionModeVO = account.positionModeVO,
    )
}
