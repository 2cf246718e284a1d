/*
 * Renders the amount field's placeholder by giving the decoration box scope's Default layout a
 * single PrexText slot, drawn in neutral3 colour with titleStrongM style.
 */
package com.fenrolix.android.prex.presentations.ui.addStake

import androidx.compose.runtime.Composable
import com.fenrolix.core.component.PrexBasicDecorBoxScope
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

// Placeholder text drawn inside the amount input field's decoration box.
internal class AddStakeAmountInputFieldDecor(private val placeHolderValue: String) {

    /**
     * The placeholder text is fixed when the instance is built, so showing different text needs a
     * new instance.
     */
    @Composable
    operator fun invoke(scope: PrexBasicDecorBoxScope) {
        scope.Default(
            {
                PrexText(
                    text = placeHolderValue,
                    color = PrexTheme.color.neutral3,
                    style = PrexTheme.typeScale.titleStrongM
                )
            }
        )
    }
}
