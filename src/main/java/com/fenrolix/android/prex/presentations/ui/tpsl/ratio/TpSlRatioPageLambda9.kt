/*
 * Forwards the stored modifier, two strings, pnlStatus, pnlTextRes and default to
 * tpSlRatioPageBody9, followed by the composer and the flags given at invoke.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl.ratio

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.fenrolix.core.ext.PnlStatus

class TpSlRatioPageLambda9(
    val modifier: Modifier,
    val first: String,
    val second: String,
    val pnlStatus: PnlStatus,
    val pnlTextRes: Int,
    val default: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        tpSlRatioPageBody9(modifier, first, second, pnlStatus, pnlTextRes, default, composer, flags)
    }
}
