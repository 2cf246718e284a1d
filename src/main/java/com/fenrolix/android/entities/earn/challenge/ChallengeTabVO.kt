/*
 * Bundles everything the challenge tab screen shows into one immutable value: user and points,
 * load status and refresh flag, the tab list with a red-dot flag per tab, the selected tab, each
 * tab's data and the USDT wallet. Derived getters compute emptiness, a combined red-dot flag and a
 * non-negative balance. Because every property is a val, updates are made by copying, starting
 * from the companion's empty value.
 */
package com.fenrolix.android.entities.earn.challenge

import com.fenrolix.android.entities.auth.UserPointVO
import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.challenge.AuctionVO
import com.fenrolix.android.entities.challenge.ChallengeType
import com.fenrolix.android.entities.challenge.LaunchAirdropCacheVO
import com.fenrolix.android.entities.challenge.LaunchAirdropShareVO
import com.fenrolix.android.entities.challenge.LaunchAirdropsVO
import com.fenrolix.android.entities.challenge.MissionsProgressVO
import com.fenrolix.android.entities.challenge.MissionsVO
import com.fenrolix.android.entities.challenge.TradingCompetitionsVO
import com.fenrolix.android.entities.common.http.ApiResponseStatus
import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class ChallengeTabVO(
    val user: UserVO,
    val userPoint: UserPointVO,
    val apiResponseStatus: ApiResponseStatus,
    val isRefreshing: Boolean,
    val initialAirdropSymbol: String,
    val initialCompetitionUrl: String,
    val challengeTypes: List<ChallengeType>,
    val tabRedDotStatus: Map<ChallengeType, Boolean>,
    val selectedChallengeType: ChallengeType,
    val competitionsVO: TradingCompetitionsVO,
    val launchAirdropsVO: LaunchAirdropsVO,
    val launchAirdropCacheVO: LaunchAirdropCacheVO,
    val launchAirdropShareVO: LaunchAirdropShareVO,
    val missionsVO: MissionsVO,
    val missionsProgressVO: MissionsProgressVO,
    val auctionVO: AuctionVO,
    val usdtWallet: WalletVO,
) {
    /**
     * Data-class equality compares all seventeen properties with those of empty, so even
     * isRefreshing = true makes this false.
     */
    val isEmpty: Boolean get() = this == empty
    /**
     * True if any tab is flagged, e.g. {A=false, B=true} gives true; an empty map gives false.
     */
    val showRedDot: Boolean get() = tabRedDotStatus.values.any { hasRedDot -> hasRedDot }
    /**
     * Clamps the balance excluding pending withdrawals at zero: -5 becomes 0, 12 stays 12.
     */
    val availableUsdtBalance: PrexNumber
        get() = usdtWallet.walletBalanceExclWithdrawalPending.coerceAtLeast(PrexNumber.ZERO)

    companion object {
        // ChallengeType.first is passed by position and compiles because it sits in the
        // selectedChallengeType slot.
        val empty = ChallengeTabVO(
            user = UserVO.emptyUser(),
            userPoint = UserPointVO.empty,
            apiResponseStatus = ApiResponseStatus.Initial,
            isRefreshing = false,
            initialAirdropSymbol = "",
            initialCompetitionUrl = "",
            challengeTypes = listOf(),
            tabRedDotStatus = mapOf(),
            ChallengeType.first,
            competitionsVO = TradingCompetitionsVO.empty(),
            launchAirdropsVO = LaunchAirdropsVO.empty(),
            launchAirdropCacheVO = LaunchAirdropCacheVO.empty,
            launchAirdropShareVO = LaunchAirdropShareVO.empty,
            missionsVO = MissionsVO.empty,
            missionsProgressVO = MissionsProgressVO.empty,
            auctionVO = AuctionVO.empty,
            usdtWallet = WalletVO.empty
        )
    }
}
