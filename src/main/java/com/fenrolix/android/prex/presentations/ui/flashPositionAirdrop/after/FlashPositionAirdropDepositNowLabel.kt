/*
 * Renders a fixed "Deposit now" label in the strong medium text style and level-5 default content
 * color, callable only inside a Row.
 */
package com.fenrolix.android.prex.presentations.ui.flashPositionAirdrop.after

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

@Composable
internal fun RowScope.FlashPositionAirdropDepositNowLabel() {
  PrexText(
    text = "Deposit now",
    style = PrexTheme.typeScale.textStrongM,
    color = PrexTheme.fdsColor.contentDefaultLevel5
  )
}
