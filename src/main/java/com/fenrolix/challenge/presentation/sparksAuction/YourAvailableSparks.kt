/*
 * Turns a user's point value into a display model and draws it as a tappable row: a fixed label on
 * the left, the sparks text pushed to the far end, then a chevron icon. The mapper copies
 * displayedPoints unchanged, so any number formatting must already be in that string; the row only
 * shows the text it is given.
 */
package com.fenrolix.challenge.presentation.sparksAuction

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.auth.UserPointVO
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

fun UserPointVO.yourAvailableSparksRO(): YourAvailableSparksRO {
    val availableSparks = displayedPoints
    return YourAvailableSparksRO(availableSparks = availableSparks)
}

@Composable
fun YourAvailableSparks(
    modifier: Modifier = Modifier,
    ro: YourAvailableSparksRO,
    onClick: (() -> Unit)
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 16.dp)
            .singleClickable(onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PrexText(
            text = "Your available total Sparks",
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.textRegularM
        )
        // Takes all the width left over after the other children, so the value and chevron always
        // sit flush against the end of the row.
        Spacer(modifier = Modifier.weight(1f))
        PrexText(
            text = ro.availableSparks,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.textRegularM
        )
        // Fixed 4 dp gap so the chevron does not touch the value text.
        Spacer(modifier = Modifier.width(4.dp))
        PrexIcon(resId = R.drawable.ic_chevron_right_20)
    }
}

@Preview
@Composable
private fun YourAvailableSparksPreview() {
    // Sample uses an already formatted string, since the row displays text as given, and a no-op
    // click.
    YourAvailableSparks(ro = YourAvailableSparksRO(availableSparks = "1,000,000"), onClick = {})
}
