/*
 * Holds a click callback and an index and, when invoked, passes both plus the received Composer
 * and Int straight on to accountUserTierContent10.
 */
package com.fenrolix.android.prex.presentations.ui.account

import androidx.compose.runtime.Composer

internal class AccountUserTierLambda10(
    private val onClick: () -> Unit,
    private val index: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        force: Int,
    ) {
        accountUserTierContent10(
            onClick,
            index,
            composer,
            force,
        )
    }
}
