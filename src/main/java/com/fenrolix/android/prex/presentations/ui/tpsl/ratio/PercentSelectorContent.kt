/*
 * Draws one percent chip inside a row through PrexPercentSelectorItem, tagged with a test id built
 * from the chip's percent f. Each invoke first works out which parameters changed and skips the
 * body when none did. Otherwise it remembers two lambdas and hands both to the item: one forwards
 * f to onPercentSelected when the chip is clicked, and the other turns a value into the label
 * text.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl.ratio

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.fenrolix.android.prex.presentations.ui.tpsl.TpSlAID
import com.fenrolix.core.component.PrexPercentSelectorItem
import com.fenrolix.core.component.PrexPercentSelectorStyle
import com.fenrolix.core.ext.taid
import kotlin.math.abs

internal class PercentSelectorContent(
    private val onPercentSelected: Function1<Float, Unit>,
) : Function5<RowScope, Float, PrexPercentSelectorStyle, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        rowScope: RowScope,
        f: Float,
        prexPercentSelectorStyle: PrexPercentSelectorStyle,
        composer: Composer,
        i: Int,
    ) {
        // Collect which of the parameters changed since the last composition.
        var i2 = if ((i and 6) == 0) {
            (if (composer.changed(rowScope)) 4 else 2) or i
        } else {
            i
        }
        // A parameter is checked only when the incoming flags leave its bit field empty; otherwise
        // the caller's bits are kept unchanged.
        if ((i and 0x30) == 0) {
            i2 = i2 or if (composer.changed(f)) 32 else 16
        }
        if ((i and 0x180) == 0) {
            i2 = i2 or if (composer.changed(prexPercentSelectorStyle)) 256 else 128
        }
        // A changed rowScope, f or style sets 4, 32 or 256 in place of 2, 16 or 128, so the masked
        // value no longer matches and the body runs.
        if ((i2 and 0x493) == 1170 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val taid = Modifier.taid(TpSlAID.tpslOrderFormPercent(f))
        val number: Number = f
        composer.startReplaceGroup(1329989920)
        val changed = composer.changed(onPercentSelected)
        // Bit 32 is set above only when composer.changed(f) was true, so a new percent rebuilds
        // the click lambda and it never forwards an old percent.
        val percentChanged = (i2 and 0x70) == 32
        val function1 = onPercentSelected
        var rememberedValue = composer.rememberedValue()
        if (percentChanged or changed || rememberedValue == Composer.Empty) {
            // The item reports its own value; the captured percent is forwarded instead.
            rememberedValue = { _: Float ->
                function1.invoke(f)
            }
            composer.updateRememberedValue(rememberedValue)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(1329992915)
        var formatter = composer.rememberedValue()
        // The formatter captures nothing, so it is built once and kept.
        if (formatter == Composer.Empty) {
            // "+" is added only for positive values, and the fraction is dropped at a magnitude of
            // 1 or more: 5.0 gives +5%, 1.5 gives +1%, 0.5 gives +0.5%, -10.0 gives -10% and 0.0
            // gives 0.0%.
            formatter = { value: Float ->
                val sign = if (value > 0.0f) "+" else ""
                val digits = if (abs(value) >= 1.0f) value.toInt().toString() else value.toString()
                sign + digits + "%"
            }
            composer.updateRememberedValue(formatter)
        }
        composer.endReplaceGroup()
        rowScope.PrexPercentSelectorItem(taid,
            false,
            number,
            rememberedValue as (Float) -> Unit,
            prexPercentSelectorStyle,
            null,
            formatter as (Float) -> String,
            composer,
            (i2 and 0xe) or 0xc00180 or ((i2 shl 6) and 0x1c00) or ((i2 shl 9) and 0x70000),
            32,)
    }
}
