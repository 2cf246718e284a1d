/*
 * Captures a banner, tier info, two no-argument callbacks, a String callback and an index, and on
 * invoke forwards all six in declaration order, then the Composer and Int, to
 * accountUserTierContent7.
 */
package com.fenrolix.android.prex.presentations.ui.account

import androidx.compose.runtime.Composer

internal class AccountUserTierLambda7(
    private val banner: AccountPageRO.VIPBenefitBanner,
    private val info: AccountPageRO.TierInfo,
    private val onFirst: () -> Unit,
    private val onSecond: () -> Unit,
    private val onSelect: (String) -> Unit,
    private val index: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        force: Int,
    ) {
        // onFirst and onSecond share a type, so swapping them here would still compile while
        // wiring the wrong actions.
        accountUserTierContent7(
            banner,
            info,
            onFirst,
            onSecond,
            onSelect,
            index,
            composer,
            force,
        )
    }
}
