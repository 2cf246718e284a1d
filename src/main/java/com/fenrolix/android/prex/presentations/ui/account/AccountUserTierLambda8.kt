/*
 * Carries a Modifier, a title, achievement info and two Ints fixed at construction; invoke passes
 * them to accountUserTierContent8 ahead of the Composer and the call-time Int.
 */
package com.fenrolix.android.prex.presentations.ui.account

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class AccountUserTierLambda8(
    private val modifier: Modifier,
    private val title: String,
    private val info: AccountPageRO.TierInfo.AchievementInfo,
    private val index: Int,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        force: Int,
    ) {
        // Both stored Ints precede the call-time Int, so three Int arguments sit side by side and
        // must not be reordered.
        accountUserTierContent8(
            modifier,
            title,
            info,
            index,
            changed,
            composer,
            force,
        )
    }
}
