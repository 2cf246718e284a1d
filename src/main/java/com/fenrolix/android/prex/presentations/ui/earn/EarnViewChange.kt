/*
 * Groups the messages that describe changes to the earn view's state. Data objects stand for
 * events that carry no data, and each data class carries exactly one new value, such as a name,
 * tab, wallet map, USD rate or banner index.
 */
package com.fenrolix.android.prex.presentations.ui.earn

import com.fenrolix.android.domain.domain.auth.UserInfoAccessibleState
import com.fenrolix.android.entities.challenge.ChallengeType
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.earn.EarnStakeTab
import com.fenrolix.android.entities.earn.EarnTabType
import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber

/**
 * Being internal keeps these types within their module, and nesting them gives each a qualified
 * name such as EarnViewChange.ShowLoginPage.
 */
internal object EarnViewChange {
    data class SetInitialTradingCompetitionName(
        val name: String,
    )

    data class SetInitialLaunchAirdropSymbolInChallengeTab(
        val symbol: String,
    )

    /**
     * A data object has no fields, so every use is the same instance and equality checks between
     * uses always hold.
     */
    data object ClearStakeHedgeNudgeRequest

    data object ChangeAutoConvertActiveSheetStatus

    data object SocketDisconnected

    data object BackButtonPressedWhenLoginPageShown

    data object ShowLoginPage

    data class ChangeUserInfoAccessibleState(
        val userInfoAccessibleState: UserInfoAccessibleState,
    )

    data class ChangeEarnContentTabType(
        val earnContentTabType: EarnStakeTab,
    )

    data class ChangeEarnTabType(
        val earnTabType: EarnTabType,
    )

    data class ChangeWalletMap(
        val walletMap: PrexMutableMap<String, WalletVO>,
    )

    data class ChangeUsdRate(
        val usdRate: PrexNumber,
    )

    data object AuthStateChanged

    /**
     * Any Int is accepted here, because this class does no range check on the index.
     */
    data class UpdateExposedBannerIndex(val bannerIndex: Int)

    data class ChangeChallengeType(val challengeType: ChallengeType)
}
