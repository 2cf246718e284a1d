/*
 * Renders the fixed heading Trade in strong large text and the level-2 content colour.
 */
package com.fenrolix.android.prex.presentations.ui.account

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

internal object AccountTradeTitle : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The label is a hard-coded literal rather than a string resource, and it carries the taid
        // tag account_sub_title_no0.
        PrexText(text = "Trade", modifier = Modifier.taid("account_sub_title_no0"), color = PrexTheme.fdsColor.contentDefaultLevel2, style = PrexTheme.typeScale.textStrongL)
    }
}
