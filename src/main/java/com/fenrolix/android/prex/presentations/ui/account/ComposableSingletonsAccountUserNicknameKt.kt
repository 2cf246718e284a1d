/*
 * Keeps two fixed sample calls to AccountUsername, both with nickname "nickname" and disabled set
 * to false, so the only difference between them is the nudge style they render.
 */
package com.fenrolix.android.prex.presentations.ui.account

import androidx.compose.runtime.Composable
import com.fenrolix.android.entities.auth.AccountUserNicknameNudge

internal object ComposableSingletonsAccountUserNicknameKt {
    /**
     * New nudge variant.
     */
    internal val lambda1: @Composable () -> Unit = {
        AccountUsername(
            nickname = "nickname",
            nudge = AccountUserNicknameNudge.New,
            disabled = false
        )
    }

    /** Red dot nudge */
    internal val lambda2: @Composable () -> Unit = {
        AccountUsername(
            nickname = "nickname",
            nudge = AccountUserNicknameNudge.RedDot,
            disabled = false
        )
    }
}
