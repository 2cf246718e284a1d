/*
 * Applies the scope's Default decoration to a ratio input, passing TpSlRatioEnterPlaceholder as
 * its placeholder.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl.ratio

import androidx.compose.runtime.Composable
import com.fenrolix.core.component.PrexBasicDecorBoxScope

@Composable
fun TpSlRatioInputDecorationBox(it: PrexBasicDecorBoxScope) {

    it.Default(placeholder = {
        TpSlRatioEnterPlaceholder()
    })
}
