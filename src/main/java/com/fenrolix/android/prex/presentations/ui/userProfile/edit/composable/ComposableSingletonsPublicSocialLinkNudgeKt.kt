/*
 * Wraps a call to PublicSocialLinkNudge, with no arguments, in one shared composable lambda.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.edit.composable

import androidx.compose.runtime.Composable

internal object ComposableSingletonsPublicSocialLinkNudgeKt {
    internal val `lambda-1`: @Composable () -> Unit = {
        PublicSocialLinkNudge()
    }
}
