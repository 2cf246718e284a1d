/*
 * Stores an AnnotatedString, a click callback and an index; invoke hands them, in that order and
 * then the incoming Composer and Int, to accountUserTierContent11, keeping no other state.
 */
package com.fenrolix.android.prex.presentations.ui.account

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.AnnotatedString

internal class AccountUserTierLambda11(
    private val text: AnnotatedString,
    private val onClick: () -> Unit,
    private val index: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        force: Int,
    ) {
        accountUserTierContent11(
            text,
            onClick,
            index,
            composer,
            force,
        )
    }
}
