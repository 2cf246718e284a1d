/*
 * Captures every argument of an AprBanners call so the call can be replayed later as a (Composer,
 * Int) function. Invoking it forwards the stored values in their declared order.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class AprBannersLambda(
    val modifier: Modifier,
    val banners: EarnTabOverviewRO.AprBanners,
    val list: List<String?>,
    val predicate: Boolean,
    val onClick: () -> Unit,
    val content: Function2<Composer?, Int?, Unit?>,
    val onItemClick: (String?) -> Unit?,
    val onFirstAction: () -> Unit,
    val onSecondAction: () -> Unit,
    val onThirdAction: () -> Unit,
    val onFourthAction: () -> Unit,
    val changed: Int,
    val changed1: Int,
    val defaultMask: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The stored fields are all vals, so each invocation passes the same captured values. Only the
     * Composer and Int received here change between calls, and they are appended after defaultMask
     * as the last two arguments.
     */
    override fun invoke(p1: Composer, p2: Int) {
        AprBanners(
            modifier,
            banners,
            list,
            predicate,
            onClick,
            content,
            onItemClick,
            onFirstAction,
            onSecondAction,
            onThirdAction,
            onFourthAction,
            changed,
            changed1,
            defaultMask,
            p1,
            p2
        )
    }
}
