/*
 * Fifteen history kinds, which the extensions in MyPageMenuTypeKt map to endpoints, titles and
 * app-bar flags.
 */
package com.fenrolix.core.domain.my

enum class MyPageHistoryType {
    PSWAP_TRADE,
    SPOT_TRADE,
    PSWAP_PNL,
    SPOT_PNL,
    PSWAP_POSITION,
    SPOT_POSITION,
    PSWAP_FUNDING,
    SPOT_FUNDING,
    DEPOSIT,
    WITHDRAWAL,
    CONVERSION,
    AIRDROP,
    EARN,
    LAUNCHPOOL,
    PROFIT_BOOST,
}
