/*
 * Renders the snackbar's action as a primary, medium text button bound to the SnackbarData, or
 * renders nothing when no action label is set.
 */
package com.fenrolix.android.prex.presentations.ui.component

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import com.fenrolix.android.entities.common.utils.isNotNullOrBlank
import com.fenrolix.library.fds.parts.textButton.Content
import com.fenrolix.library.fds.parts.textButton.TextButton
import com.fenrolix.library.fds.parts.textButton.TextButtonHierarchy
import com.fenrolix.library.fds.parts.textButton.TextButtonSize

internal class PrexDefaultSnackBarActionContent(
    private val data: SnackbarData
) {

    @Composable
    operator fun invoke() {
        // The action button is only shown when the snackbar has an action label
        if (data.actionLabel.isNotNullOrBlank()) {
            TextButton(
                onClick = { data.performAction() },
                hierarchy = TextButtonHierarchy.Primary,
                size = TextButtonSize.Medium
            ) {
                // orEmpty gives Content a non-null string.
                Content(text = data.actionLabel.orEmpty())
            }
        }
    }
}
