/*
 * Keeps a banner, a String-taking callback and an index; invoking it forwards these three, plus
 * the Composer and Int received, to accountUserTierContent6 with no processing of its own.
 */
package com.fenrolix.android.prex.presentations.ui.account

import androidx.compose.runtime.Composer

internal class AccountUserTierLambda6(
    private val banner: AccountPageRO.VIPBenefitBanner,
    private val onClick: (String) -> Unit,
    private val index: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        force: Int,
    ) {
        accountUserTierContent6(
            banner,
            onClick,
            index,
            composer,
            force,
        )
    }
}
