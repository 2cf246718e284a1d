/*
 * Renders the empty state for a follow user list as a single padded column: a 40dp themed icon, a
 * fixed 12dp gap, then the caller's message. Only the text varies per call. The drawable, colors
 * and typography come from R and PrexTheme, and a preview renders it with sample text.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.follow.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/**
 * Empty-state placeholder for a follow user list: an icon above the given message,
 * centered horizontally.
 */
@Composable
fun EmptyFollowUsers(
    message: String,
) {
    // Fills the width, with 40dp side padding and 48dp top and bottom padding; Arrangement.Top
    // keeps icon and text at the top even if the column gets extra height.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 40.dp, vertical = 48.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Icon and message share contentDefaultLevel2, so both draw in the same muted tone.
        PrexIcon(
            modifier = Modifier.size(40.dp),
            resId = R.drawable.all_ic_usercoin_20,
            tint = PrexTheme.fdsColor.contentDefaultLevel2,
        )
        Spacer(Modifier.height(12.dp))
        PrexText(
            text = message,
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.fdsColor.contentDefaultLevel2,
        )
    }
}

/**
 * Preview only: it renders with a sample message and is not called by the app.
 */
@Preview
@Composable
private fun NoFollowersPreview() {
    EmptyFollowUsers(message = "No followers yet.")
}
