/*
 * Renders the funding explanation bottom sheet: a title, a description whose wording depends on
 * the funding frequency, and a link that calls the caller's learn-more callback. The description
 * is built as an annotated string and remembered per frequency. Each element carries a test tag
 * from Accessibility.
 */
package com.fenrolix.order.presentation.form.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.foundation.click.singleClickable

@Composable
fun FundingFeeInfoSheet(
    fundingFrequency: String,
    onClickLearnMore: () -> Unit,
) {
    CommonBottomSheetView(modifier = Modifier
        .fillMaxWidth()
        .background(PrexTheme.color.neutral5)
        .padding(horizontal = 16.dp, vertical = 32.dp)) {
        Title(
            text = "Funding",
            Modifier.taid(Accessibility.ChartFundingInfoTitle),
        )
        Spacer(modifier = Modifier.height(24.dp))
        PrexText(
            string = fundingInfoDescription(fundingFrequency),
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularM,
            modifier = Modifier.taid(Accessibility.ChartFundingInfoDescription),
        )
        Spacer(modifier = Modifier.height(16.dp))
        LinkText(
            modifier = Modifier
                .taid(Accessibility.ChartFundingInfoLink)
                .singleClickable(onClick = { onClickLearnMore() }),
            text = "Learn more about funding",
        )
    }
}

@Composable
private fun fundingInfoDescription(fundingFrequency: String) =
    remember(fundingFrequency) {
        buildAnnotatedString {
            append("Funding fees are exchanged")
            // An empty frequency drops the bold underlined phrase entirely. For example, "8h"
            // yields "Funding fees are exchanged every 8h between traders…", while "" yields
            // "Funding fees are exchanged between traders…".
            if (fundingFrequency.isNotEmpty()) {
                append(" ")
                withStyle(
                    style =
                        SpanStyle(
                            fontWeight = FontWeight.Bold,
                            textDecoration = TextDecoration.Underline,
                        )
                ) {
                    append("every $fundingFrequency")
                }
            }
            // The trailing text starts with a space, so it joins correctly whether or not the
            // frequency phrase comes before it. Its blank line splits the explanation into two
            // paragraphs.
            append(
                " between traders who hold long and short positions.\n\nPositive funding rate: Long position holders pay short position holders.\nNegative funding rate: Short position holders pay long position holders."
            )
        }
    }
