/*
 * Captures a label, a click callback and an index, then on each invoke forwards them, followed by
 * the Composer and Int it receives, to accountUserTierContent0.
 */
package com.fenrolix.android.prex.presentations.ui.account

import androidx.compose.runtime.Composer

internal class AccountUserTierLambda0(
    private val label: String,
    private val onClick: () -> Unit,
    private val index: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        force: Int,
    ) {
        accountUserTierContent0(
            label,
            onClick,
            index,
            composer,
            force,
        )
    }
}
