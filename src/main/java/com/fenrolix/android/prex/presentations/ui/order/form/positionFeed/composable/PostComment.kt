/*
 * Draws the comment entry strip for the position feed: a 72dp box with rounded top corners around
 * a 48dp outlined row holding an icon and a label. The isActive flag drives three things together:
 * whether taps reach onClickComment, the tint shared by icon and text, and which label is shown.
 */
package com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.foundation.click.singleClickable

@Composable
fun PostComment(
    modifier: Modifier = Modifier,
    isActive: Boolean,
    onClickComment: () -> Unit = {},
) {
    // singleClickable comes before background and padding, so the tap target is the whole 72dp
    // box, side padding included; it is enabled only while isActive is true.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(72.dp)
            .singleClickable(enabled = isActive, onClick = onClickComment)
            .background(
                color = PrexTheme.fdsColor.bgDefaultLevel2,
                shape = RoundedCornerShape(
                    topEnd = 8.dp,
                    topStart = 8.dp,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp
                )
            )
            .padding(
                horizontal = 16.dp,
                vertical = 0.dp
            ),
        contentAlignment = Alignment.TopStart
    ) {

        // One colour is shared by icon and text so they switch together: contentDefaultLevel3 when
        // active, contentDefaultLevel1 when not.
        val contentColor = if (isActive) {
            PrexTheme.fdsColor.contentDefaultLevel3
        } else {
            PrexTheme.fdsColor.contentDefaultLevel1
        }

        // align(Alignment.Center) overrides the box's TopStart alignment: a 48dp row in a 72dp box
        // sits 12dp from top and bottom, and the box's 16dp horizontal padding leaves it the full
        // width minus 32dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .border(
                    width = 1.dp,
                    color = PrexTheme.fdsColor.borderDefaultLevel3,
                    shape = RoundedCornerShape(4.dp)
                )
                .padding(
                    horizontal = 12.dp,
                    vertical = 0.dp
                )
                .align(Alignment.Center),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            PrexIcon(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(16.dp),
                resId = 2131231003,
                tint = contentColor
            )
            // The inactive label states when posting becomes possible instead of offering the
            // action.
            PrexText(
                text = if (isActive) {
                    "Post a comment"
                } else {
                    "Post 24 hrs after KYC approval"
                },
                color = contentColor,
                style = PrexTheme.typeScale.textRegularL
            )
        }
    }
}

/**
 * Renders the active state with the default no-op click handler.
 */
@Composable
private fun PostCommentEnabledPreview() {
    PostComment(isActive = true)
}

/**
 * Renders the inactive state, where taps are disabled.
 */
@Composable
private fun PostCommentDisabledPreview() {
    PostComment(isActive = false)
}
