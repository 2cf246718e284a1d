/*
 * Draws one fixed 20 dp icon in the level-5 default content colour.
 */
package com.fenrolix.android.prex.presentations.ui.account

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.theme.PrexTheme

internal object AccountTradePositionModesIcon : @Composable () -> Unit {
    /**
     * It takes no parameters, so callers cannot change its size, tint or icon.
     */
    @Composable
    override fun invoke() {
        // Raw drawable resource id
        PrexIcon(Modifier.size(20.dp), 2131230914, tint = PrexTheme.fdsColor.contentDefaultLevel5)
    }
}
