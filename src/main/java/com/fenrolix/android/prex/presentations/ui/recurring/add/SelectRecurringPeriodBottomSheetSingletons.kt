/*
 * Supplies two lambdas for the bottom sheet that picks a recurring period. One renders a single
 * period option in a BoxScope. The caller passes in whether that option is selected. The other
 * renders the sheet's title in a RowScope.
 */
package com.fenrolix.android.prex.presentations.ui.recurring.add

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.fenrolix.android.entities.recurring.RecurringPeriod
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.recurring.RecurringAID
import com.fenrolix.android.prex.presentations.ui.recurring.getPeriod
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

/**
 * The period sets both the visible label, through getPeriod, and the taid id, through
 * RecurringAID.setFrequencyWeeklyOrMonthly, so label and id always come from the same value.
 */
private val selectRecurringPeriodLambda1: @Composable (BoxScope.(Boolean, RecurringPeriod) -> Unit) = { isSelected, period ->
    // Get the text color based on selection state
    val textColor = if (isSelected) {
        // Only the color depends on selection; the style stays textRegularM either way.
        PrexTheme.color.neutral2
    } else {
        PrexTheme.color.neutral4
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxWidth()
            .taid(RecurringAID.setFrequencyWeeklyOrMonthly(period)),
    ) {
        // Display the period label
        PrexText(
            text = period.getPeriod(),
            color = textColor,
            style = PrexTheme.typeScale.textRegularM,
        )
    }
}

/**
 * The title string comes from this module's R, unlike the preview sheet's labels.
 */
private val selectRecurringPeriodLambda2: @Composable (RowScope.() -> Unit) = {
    PrexText(
        modifier = Modifier.wrapContentSize(),
        text = stringResource(R.string.CONTROL_RECURRING_CONTENT_4),
        style = PrexTheme.typeScale.textStrongM,
    )
}
