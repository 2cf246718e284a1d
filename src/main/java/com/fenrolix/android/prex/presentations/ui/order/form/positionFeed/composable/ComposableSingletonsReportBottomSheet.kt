/*
 * Holds two composable button bodies, labelled "Cancel" and "Report post", each kept in its own
 * field so every use shares one instance.
 */
package com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable

import androidx.compose.runtime.Composable
import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.TextOnlyContent

internal object ComposableSingletonsReportBottomSheet {
    internal val `lambda-1`: @Composable() (ButtonScope.() -> Unit) = {
        TextOnlyContent(text = "Cancel")
    }

    /**
     * Like the lambda above, this can only run with a ButtonScope receiver.
     */
    internal val `lambda-2`: @Composable() (ButtonScope.() -> Unit) = {
        TextOnlyContent(text = "Report post")
    }
}
