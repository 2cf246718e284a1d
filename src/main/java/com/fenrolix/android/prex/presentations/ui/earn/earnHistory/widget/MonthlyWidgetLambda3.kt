/*
 * Captures a title, subtitle, enabled flag and a list of string pairs, and each invoke forwards
 * them unchanged with composer and flags to monthlyWidgetLambda3.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnHistory.widget

import androidx.compose.runtime.Composer

class MonthlyWidgetLambda3(
    val title: String,
    val subtitle: String,
    val enabled: Boolean,
    val items: List<Pair<String, String>>,
    val changed: Int
): Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int
    ) { monthlyWidgetLambda3(title, subtitle, enabled, items, changed, composer, flags) }
}
