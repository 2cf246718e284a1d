/*
 * Binds a VIP benefit banner, tier info, a user-action object and an index into a two-argument
 * function; each invoke passes them unchanged, then the Composer and Int, to
 * accountUserTierContent3.
 */
package com.fenrolix.android.prex.presentations.ui.account

import androidx.compose.runtime.Composer

internal class AccountUserTierLambda3(
    private val banner: AccountPageRO.VIPBenefitBanner,
    private val info: AccountPageRO.TierInfo,
    private val action: AccountPageUserAction,
    private val index: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        force: Int,
    ) {
        accountUserTierContent3(
            banner,
            info,
            action,
            index,
            composer,
            force,
        )
    }
}
