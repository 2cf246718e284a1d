/*
 * Shows a month picker as sheet content. The captured month list and current selection feed
 * SelectSheet, and picking a month sends it to userAction and then closes the sheet through
 * sheetController.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnHistory.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.prex.presentations.ui.earn.earnHistory.EarnHistoryUserAction
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.core.widget.SelectSheet

/**
 * Because it implements a composable () -> Unit, an instance can be passed wherever a plain
 * composable content block is expected.
 */
internal class HeaderMonthSelectContent(
    val monthList: List<String>,
    val selectedMonth: String,
    val userAction: EarnHistoryUserAction,
    val sheetController: SheetController
): @Composable () -> Unit {
    @Composable
    override fun invoke() { SelectSheet(
        stringResource(R.string.common_select_month),
        monthList,
        selectedMonth
    ) { _, month ->
        userAction.onMonthSelected(month)
        // The sheet closes only after onMonthSelected has run, so the pick is reported first. The
        // callback's first argument is ignored.
        sheetController.closeSheet()
    } }
}
