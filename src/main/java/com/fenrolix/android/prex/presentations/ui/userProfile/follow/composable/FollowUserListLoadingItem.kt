/*
 * Draws a loading row for lazy follow-user lists: a full-width 72dp box with a 24dp spinner at its
 * center. As a LazyItemScope extension, it can only be called inside a lazy list item block.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.follow.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.library.fds.parts.spinner.Spinner
import com.fenrolix.library.fds.parts.spinner.WhiteSpinnerColors

/** List item showing a centered loading spinner. */
@Composable
internal fun LazyItemScope.FollowUserListLoadingItem() {
    // TopStart is only the default for children; the spinner overrides it with align(Center).
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxWidth()
            .height(72.dp)
    ) {
        Spinner(
            modifier = Modifier.align(Alignment.Center).size(24.dp),
            colors = WhiteSpinnerColors,
        )
    }
}
