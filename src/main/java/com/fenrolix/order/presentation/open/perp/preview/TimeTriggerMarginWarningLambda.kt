/*
 * Holds composable content for a BoxScope that shows an information icon beside a notice about
 * margin requirements for time-triggered orders. Because it is a value and not a function, it can
 * be passed as-is wherever BoxScope content is expected.
 */
package com.fenrolix.order.presentation.open.perp.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

internal val TimeTriggerMarginWarningLambda: (@Composable BoxScope.() -> Unit) = {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        PrexIcon(
            modifier = Modifier.size(24.dp),
            resId = com.fenrolix.library.fds.R.drawable.information_circle_icon,
            tint = PrexTheme.fdsColor.contentDefaultLevel4
        )
        // maxLines is Int.MAX_VALUE, so the notice wraps onto as many lines as it needs instead of
        // being cut off. The text uses the same level-4 content colour as the icon.
        PrexText(
            text = stringResource(com.android.fenrolix.core.presentation.R.string.Trade_r250401_Margin_requirement_trigger_time_notice),
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularM
        )
    }
}
