/*
 * Extension functions that translate between MyPageHistoryType values and strings. endpoint builds
 * a relative history path, and getMyPageHistoryTypeFromSubPath parses a sub-path back into a type.
 * webViewTitle, isShowAppBar and isShowCloseBtn set the web view chrome. The same three types,
 * PSWAP_POSITION, LAUNCHPOOL and AIRDROP, are the only ones with a title and the only ones that
 * show the app bar. The JvmName annotation fixes the Java class name that holds these functions.
 */
@file:JvmName("MyPageMenuTypeKt")

package com.fenrolix.core.domain.my

import com.fenrolix.core.domain.my.MyPageHistoryType.*

fun MyPageHistoryType.endpoint(): String {
    // SPOT_POSITION and SPOT_FUNDING have no branch, so they fall to else and yield an empty
    // string.
    return when(this) {
        PSWAP_TRADE -> "history/perpetual/trade"
        SPOT_TRADE -> "history/spot/trade"
        PSWAP_PNL -> "history/perpetual/pnl"
        SPOT_PNL -> "history/spot/pnl"
        PSWAP_POSITION -> "history/perpetual/position"
        PSWAP_FUNDING -> "history/perpetual/funding"
        DEPOSIT -> "history/transaction/deposit"
        WITHDRAWAL -> "history/transaction/withdrawal"
        CONVERSION -> "history/transaction/conversion"
        EARN -> "history/earn"
        LAUNCHPOOL -> "history/transaction/launchpool-reward"
        AIRDROP -> "history/perpetual/airdrop"
        PROFIT_BOOST -> "history/perpetual/profit-boost"
        else -> ""
    }
}

fun String.getMyPageHistoryTypeFromSubPath(): MyPageHistoryType {
    // Matching is exact and case-sensitive. Several aliases share a type: "/perpetual/trade" and
    // "/trade" both give PSWAP_TRADE. Only a "/spot/" prefix selects a spot type, so "/spot/trade"
    // gives SPOT_TRADE. Any unmatched string, such as "/deposit/", gives PSWAP_POSITION.
    return when(this) {
        "/transaction/deposit" -> DEPOSIT
        "/perpetual/trade" -> PSWAP_TRADE
        "/spot/pnl" -> SPOT_PNL
        "/conversion" -> CONVERSION
        "/airdrop" -> AIRDROP
        "/perpetual/funding" -> PSWAP_FUNDING
        "/perpetual/position" -> PSWAP_POSITION
        "/funding" -> PSWAP_FUNDING
        "/withdrawal" -> WITHDRAWAL
        "/pnl" -> PSWAP_PNL
        "/earn" -> EARN
        "/spot/trade" -> SPOT_TRADE
        "/transaction/conversion" -> CONVERSION
        "/launchpool-reward" -> LAUNCHPOOL
        "/trade" -> PSWAP_TRADE
        "/position" -> PSWAP_POSITION
        "/transaction/launchpool-reward" -> LAUNCHPOOL
        "/deposit" -> DEPOSIT
        "/perpetual/pnl" -> PSWAP_PNL
        "/perpetual/profit-boost" -> PROFIT_BOOST
        "/transaction/withdrawal" -> WITHDRAWAL
        else -> PSWAP_POSITION
    }
}

fun MyPageHistoryType.webViewTitle() : String {
    // Types without a branch get an empty title.
    return when(this) {
        PSWAP_POSITION -> "Position history"
        LAUNCHPOOL -> "Launchpool reward history"
        AIRDROP -> "Airdrop history"
        else -> ""
    }
}

fun MyPageHistoryType.isShowAppBar(): Boolean {
    // These are the same three types that webViewTitle gives a title.
    return when(this) {
        PSWAP_POSITION,
        LAUNCHPOOL,
        AIRDROP-> true
        else -> false
    }
}

fun MyPageHistoryType.isShowCloseBtn(): Boolean {
    // LAUNCHPOOL is the only type that shows a close button.
    return when(this) {
        LAUNCHPOOL-> true
        else -> false
    }
}
