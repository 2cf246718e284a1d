/*
 * Keeps two button-content lambdas with fixed labels: one offers making both public to add links,
 * the other saves only the username.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.edit.composable

import androidx.compose.runtime.Composable
import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.TextOnlyContent

internal object ComposableSingletonsConfirmUpdateSocialLinkWithUsernameInPrivateStatusBottomSheetKt {
    /**
     * Same text as the first label of the sheet without the username option.
     */
    internal val `lambda-1`: @Composable ButtonScope.() -> Unit = {
        TextOnlyContent(text = "Make both public to add links")
    }

    internal val `lambda-2`: @Composable ButtonScope.() -> Unit = {
        TextOnlyContent(text = "Save username only")
    }
}
