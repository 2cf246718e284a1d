/*
 * Keeps two button-content lambdas, each rendering a fixed text label through TextOnlyContent
 * inside a ButtonScope.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.edit.composable

import androidx.compose.runtime.Composable
import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.TextOnlyContent

internal object ComposableSingletonsConfirmUpdateSocialLinkInPrivateStatusBottomSheetKt {
    /**
     * Created once with the object, so every caller shares this one instance.
     */
    internal val `lambda-1`: @Composable ButtonScope.() -> Unit = {
        TextOnlyContent(text = "Make both public to add links")
    }

    internal val `lambda-2`: @Composable ButtonScope.() -> Unit = {
        TextOnlyContent(text = "Close")
    }
}
