/*
 * Holds a plain String, a click callback and an index, and forwards them plus the received
 * Composer and Int to accountUserTierContent9 whenever invoked.
 */
package com.fenrolix.android.prex.presentations.ui.account

import androidx.compose.runtime.Composer

internal class AccountUserTierLambda9(
    private val text: String,
    private val onClick: () -> Unit,
    private val index: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        force: Int,
    ) {
        accountUserTierContent9(
            text,
            onClick,
            index,
            composer,
            force,
        )
    }
}
