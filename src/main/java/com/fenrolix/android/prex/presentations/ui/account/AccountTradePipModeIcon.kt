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

/**
 * The object is itself a no-argument composable function type, so it can fill any composable slot
 * directly.
 */
internal object AccountTradePipModeIcon : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Raw drawable resource id
        PrexIcon(Modifier.size(20.dp), 2131231392, tint = PrexTheme.fdsColor.contentDefaultLevel5)
    }
}
