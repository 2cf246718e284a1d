/*
 * Lays out one full-width, tappable account row: a 20dp point icon, a fixed "Sparks" label and the
 * caller's point value pinned to the trailing edge.
 */
package com.fenrolix.android.prex.presentations.ui.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.user.point.UserPoint
import com.fenrolix.android.prex.presentations.ui.user.point.UserPointLayoutStyle
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

/**
 * The point string is shown exactly as given, with no formatting here. The whole row, not just the
 * value, receives taps through singleClickable.
 */
@Composable
fun AccountPointSection(
    point: String,
    isHighlighted: Boolean,
    onClick: () -> Unit,
) {

    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .singleClickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PrexIcon(
            modifier = Modifier.size(20.dp),
            resId = R.drawable.ic_point,
        )
        // Fixed 16dp gap separating the icon from the label.
        Spacer(Modifier.width(16.dp))
        PrexText(
            text = "Sparks",
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.textRegularL,
        )
        // A weighted spacer takes all width left over after the icon, label and value, so the
        // value always sits flush right whatever its length.
        Spacer(Modifier.weight(1f))
        // The highlight flag reaches UserPoint only as its enabled state.
        UserPoint(
            text = point,
            style = UserPointLayoutStyle.Transparent,
            enabled = isHighlighted,
        )
    }

}
