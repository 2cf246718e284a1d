/*
 * Draws the ratio page's close icon in the app bar, padded 16dp on its end and tagged x_icon. A
 * single click calls viewModel.navigateUp through a remembered lambda.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl.ratio

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexAppBarStyle
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid

internal class TpSlRatioPageAppBarIcon(
    private val viewModel: TpSlRatioViewModel,
) : Function4<RowScope, PrexAppBarStyle, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(prexAppBar: RowScope, it: PrexAppBarStyle, composer: Composer, i: Int) {
        // Neither the row scope nor the style is read in the body, so only these flags and the
        // composer's skipping state decide whether to skip.
        if ((i and 0x81) == 128 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifierTaid = Modifier.padding(end = 16.dp).taid("x_icon")
        composer.startReplaceGroup(-540404104)
        // changedInstance compares by identity, so even an equal view model that is a new object
        // rebuilds the click lambda, which then points at the current view model.
        val changedInstance = composer.changedInstance(viewModel)
        val tpSlRatioViewModel = viewModel
        var rememberedValue = composer.rememberedValue()
        if (changedInstance || rememberedValue == Composer.Empty) {
            rememberedValue = { tpSlRatioViewModel.navigateUp() }
            composer.updateRememberedValue(rememberedValue)
        }
        composer.endReplaceGroup()
        PrexIcon(
            modifierTaid.singleClickable(rememberedValue as () -> Unit),
            R.drawable.ic_icon_ic_close__2_,
            null,
            Color(0UL),
            composer,
            48,
            12,
        )
    }
}
