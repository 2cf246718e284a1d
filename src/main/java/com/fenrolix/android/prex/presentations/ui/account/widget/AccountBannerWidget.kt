/*
 * Draws a full-width tappable banner: a leading icon, text from a TextValue, and a small trailing
 * icon pinned to the right edge. The outer Box adds a 16dp side margin. The inner Row carries the
 * rounded background, the inner padding and the click handler.
 */
package com.fenrolix.android.prex.presentations.ui.account.widget

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

@Composable
fun AccountBannerWidget(
    @DrawableRes iconRes: Int,
    value: TextValue,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // The background comes before the padding, so the rounded fill spans the padding as well
        // as the content.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(PrexTheme.color.neutral5, RoundedCornerShape(8.dp))
                .padding(horizontal = 12.dp, vertical = 8.dp)
                .singleClickable { onClick() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PrexIcon(painter = painterResource(iconRes))
            Spacer(modifier = Modifier.width(8.dp))
            // The text is tagged with value.aid through taid.
            PrexText(
                text = value.text,
                modifier = Modifier.taid(value.aid),
                color = PrexTheme.color.neutral1,
                style = PrexTheme.typeScale.textStrongL,
            )
            // Unweighted children are measured first, so this spacer takes whatever width is left
            // and pushes the trailing icon to the end; long text shrinks it toward zero.
            Spacer(modifier = Modifier.weight(1f))
            // A 16dp trailing icon, given as a raw resource id and tinted contentDefaultLevel1.
            PrexIcon(
                modifier = Modifier.size(16.dp),
                2131230950,
                tint = PrexTheme.fdsColor.contentDefaultLevel1,
            )
        }
    }
}
