/*
 * Holds two composable lambdas that show PeriodSelectItem with the title "Title" and differ only
 * in the boolean argument.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.edit.composable

import androidx.compose.runtime.Composable

internal object ComposableSingletonsSelectTimePeriodBottomSheetKt {
    internal val `lambda-1`: @Composable () -> Unit = {
        PeriodSelectItem("Title", true)
    }

    /**
     * The false value pairs with the true value in `lambda-1`, so both states are covered.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        PeriodSelectItem("Title", false)
    }
}
