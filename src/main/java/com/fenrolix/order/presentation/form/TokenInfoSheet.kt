/*
 * Shows a scrollable information sheet with a close icon at the top, followed by four sections,
 * each a title and a body of explanatory text loaded from string resources. TokenInfoSheet builds
 * the list, and each section calls ContentItem to stack its title above its body. The caller
 * supplies the close handler and decides what closing does.
 */
package com.fenrolix.order.presentation.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.R

@Composable
fun TokenInfoSheet(
    modifier: Modifier = Modifier,
    onCloseButtonClick: () -> Unit
) {
    // The interop connection passes scroll deltas to a hosting View that supports nested
    // scrolling, so the list and that parent scroll together. The caller's modifier is applied
    // before it.
    LazyColumn(
        modifier = modifier.nestedScroll(rememberNestedScrollInteropConnection())
    ) {
        item {
            // The Box spans the full width so that CenterEnd on the icon pins it to the right
            // edge. The icon's own align overrides the Box's TopStart default.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                PrexIcon(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .singleClickable(onCloseButtonClick),
                    resId = R.drawable.x_mark_icon
                )
            }
        }
        // Sections appear in this fixed order: payout rate, multiplier, liquidation risk, then
        // risk. Each one is a separate lazy item.
        item {
            ContentItem(
                title = stringResource(R.string.si_tokeninfo_payoutrateinfo_title),
                content = stringResource(R.string.si_tokeninfo_payoutrateinfo_1rb_content)
            )
        }
        item {
            ContentItem(
                title = stringResource(R.string.si_tokeninfo_multiplierinfo_title),
                content = stringResource(R.string.si_tokeninfo_multiplierinfo_content)
            )
        }
        item {
            ContentItem(
                title = stringResource(R.string.si_tokeninfo_liquidationriskinfo_title),
                content = stringResource(R.string.si_tokeninfo_liquidationriskinfo_content)
            )
        }
        item {
            ContentItem(
                title = stringResource(R.string.si_tokeninfo_riskinfo_title),
                content = stringResource(R.string.si_tokeninfo_riskinfo_content)
            )
        }
    }
}

@Composable
internal fun ContentItem(
    title: String,
    content: String
) {
    // The title uses the stronger, larger style and the Level4 colour. The body uses the regular,
    // medium style and the Level3 colour.
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        PrexText(
            text = title,
            style = PrexTheme.typeScale.textStrongL,
            color = PrexTheme.fdsColor.contentDefaultLevel4
        )
        Spacer(Modifier.height(4.dp))
        // Int.MAX_VALUE sets no practical line cap, so long explanations wrap in full instead of
        // being cut off.
        PrexText(
            text = content,
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.fdsColor.contentDefaultLevel3,
            maxLines = Int.MAX_VALUE
        )
    }
}
