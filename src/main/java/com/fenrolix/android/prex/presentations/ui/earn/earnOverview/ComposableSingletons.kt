/*
 * Holds fixed Compose content for the earn overview screen and its total-balance bottom sheet.
 * Each piece is a lambda stored once as a val in an object, so the same instance is reused on
 * every composition. The first object serves the overview body: list spacing, the balance sheet,
 * button labels, day-of-week cells and FAQ answers. The second holds the sheet's own content. All
 * text comes from string resources, and colors and type styles come from PrexTheme.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.prex.presentations.ui.earn.EarnAID
import com.fenrolix.core.component.BottomSheetScope
import com.fenrolix.core.component.PrexHtmlText
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.textButton.TextButtonScope
import com.fenrolix.library.fds.parts.textButton.Content

// Shared composable lambdas used by EarnOverviewBody.
object ComposableSingletonsEarnOverviewBodyKt {
    /**
     * Gives a fixed 16dp vertical gap as an item in a lazy list.
     */
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }

    /**
     * Has no receiver, so it fits a plain composable slot; it only delegates to
     * TotalBalanceBottomSheet.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        TotalBalanceBottomSheet()
    }

    /**
     * Deposit label, drawn in a Row slot using the level-4 default content color.
     */
    internal val `lambda-3`: @Composable RowScope.() -> Unit = {
        PrexText(
            text = stringResource(R.string.earn_deposit),
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.textStrongS,
        )
    }

    /**
     * Fills the text button with the shared "view" string through the button scope's Content.
     */
    internal val `lambda-4`: @Composable TextButtonScope.() -> Unit = {
        Content(Modifier, stringResource(R.string.common_view))
    }

    // Day-of-week value cell: highlighted entries are shown in green.
    internal val `lambda-5`: @Composable ColumnScope.(String, String, Boolean) -> Unit = { text, day, isHighlighted ->
        val color = if (isHighlighted) {
            PrexTheme.color.secondaryGreen
        } else {
            // The day argument is never displayed; it only builds the per-day test tag. Width is
            // capped at 38dp with ellipsis, so a long value cannot widen its column.
            PrexTheme.color.neutral2
        }
        PrexText(
            text = text,
            modifier = Modifier
                .widthIn(max = 38.dp)
                .align(Alignment.CenterHorizontally)
                .taid(EarnAID.earnGDayOfWeekValue(day)),
            color = color,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            style = PrexTheme.typeScale.textRegularS,
        )
    }

    // Day-of-week label cell.
    internal val `lambda-6`: @Composable ColumnScope.(String, String, Boolean) -> Unit = { text, day, isHighlighted ->
        val color = if (isHighlighted) {
            // Unlike the value cell, the label has no width cap. Highlighting only switches from
            // neutral3 to neutral1, and the test tag comes from earnGDayOfWeek rather than
            // earnGDayOfWeekValue.
            PrexTheme.color.neutral1
        } else {
            PrexTheme.color.neutral3
        }
        PrexText(
            text = text,
            modifier = Modifier
                .wrapContentWidth()
                .align(Alignment.CenterHorizontally)
                .taid(EarnAID.earnGDayOfWeek(day)),
            color = color,
            style = PrexTheme.typeScale.textRegularS,
        )
    }

    /**
     * The first FAQ answer sets maxLines to Int.MAX_VALUE, so long text is not cut off.
     */
    internal val `lambda-7`: @Composable ColumnScope.() -> Unit = {
        PrexText(
            text = stringResource(R.string.earn_faq_content_1),
            color = PrexTheme.color.neutral2,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularM,
        )
    }

    /**
     * The third FAQ answer goes through PrexHtmlText, so markup in the string resource is rendered
     * rather than shown as text.
     */
    internal val `lambda-8`: @Composable ColumnScope.() -> Unit = {
        PrexHtmlText(
            text = stringResource(R.string.earn_faq_content_3),
            color = PrexTheme.color.neutral2,
            style = PrexTheme.typeScale.textRegularM,
        )
    }
}

// Shared composable lambdas used by TotalBalanceBottomSheet.
object ComposableSingletonsTotalBalanceBottomSheetKt {
    /**
     * Sheet body: a white title, a 24dp gap, then the tooltip text with no line limit.
     */
    internal val `lambda-1`: @Composable BottomSheetScope.() -> Unit = {
        PrexText(
            text = stringResource(R.string.earn_total_balance),
            color = PrexTheme.color.white,
            style = PrexTheme.typeScale.titleStrongS,
        )
        Spacer(Modifier.height(24.dp))
        PrexText(
            text = stringResource(R.string.earn_tooltip_total_balance),
            color = PrexTheme.color.neutral2,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularL,
        )
    }
}
