/*
 * Holds fixed composable content blocks (spacers, button labels, sheet button texts and body copy)
 * as values created once and shared, grouped into nested objects. None of the lambdas take
 * parameters or capture state, so each read of a val returns the same instance. Texts are
 * hardcoded English literals rather than string resources. Colors and type styles are read from
 * PrexTheme only when a lambda is invoked inside composition, not when the object is initialized.
 */
package com.fenrolix.android.prex.presentations.ui.earn.stakeOverview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.TextOnlyContent
import com.fenrolix.library.fds.parts.textButton.Content
import com.fenrolix.library.fds.parts.textButton.TextButtonScope

internal object ComposableSingletons {

    internal object StakeOverviewBodyLambdas {
        /**
         * The LazyItemScope receiver lets this be passed directly as lazy list item content. It
         * gives a 16dp vertical gap, and the next lambda gives a 56dp one.
         */
        internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = @Composable {
            Spacer(modifier = Modifier.height(16.dp))
        }

        internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = @Composable {
            Spacer(modifier = Modifier.height(56.dp))
        }

        /**
         * The RowScope receiver fits it into any Row-based content slot.
         */
        internal val `lambda-3`: @Composable RowScope.() -> Unit = @Composable {
            PrexText(
                text = "Turn on",
                color = PrexTheme.fdsColor.contentDefaultLevel0,
                style = PrexTheme.typeScale.textStrongXS,
            )
        }

        /**
         * The receiver types differ between blocks (TextButtonScope here, ButtonScope in the next
         * ones), so each block only fits the slot whose scope it declares.
         */
        internal val `lambda-4`: @Composable TextButtonScope.() -> Unit = @Composable {
            Content(text = "Sparks")
        }

        internal val `lambda-5`: @Composable () -> Unit = @Composable {
            // Setting maxLines to Int.MAX_VALUE lets the sentence wrap over as many lines as it
            // needs instead of being truncated.
            PrexText(
                text = "Join the Launchpool and input the amount of Sparks you want to spend",
                style = PrexTheme.typeScale.textRegularM,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                maxLines = Int.MAX_VALUE,
            )
        }

        internal val `lambda-6`: @Composable () -> Unit = @Composable {
            PrexText(
                text = "The larger the amount of Sparks you use, the larger the share of the Launchpool you get",
                style = PrexTheme.typeScale.textRegularM,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                maxLines = Int.MAX_VALUE,
            )
        }

        internal val `lambda-7`: @Composable ButtonScope.() -> Unit = @Composable {
            TextOnlyContent(text = "Convert")
        }
    }

    internal object ConvertTooltipSheetManagerLambdas {
        internal val `lambda-1`: @Composable ButtonScope.() -> Unit = @Composable {
            TextOnlyContent(text = "Done")
        }
    }

    internal object AutoConvertTurnOffSheetManagerLambdas {
        /**
         * This is identical to the Cancel lambda in UnstakeSheetManagerLambdas but is a separate
         * instance, so editing one leaves the other unchanged.
         */
        internal val `lambda-1`: @Composable () -> Unit = @Composable {
            PrexText(
                text = "Cancel",
                style = PrexTheme.typeScale.textStrongM,
                color = PrexTheme.color.white,
            )
        }

        internal val `lambda-2`: @Composable () -> Unit = @Composable {
            PrexText(
                text = "Turn Off",
                style = PrexTheme.typeScale.textStrongM,
                color = PrexTheme.color.white,
            )
        }
    }

    internal object YourTotalRewardSheetManagerLambdas {
        internal val `lambda-1`: @Composable () -> Unit = @Composable {
            // Delegates entirely to YourTotalRewardDescBody with no arguments, so it only adapts
            // that composable to a no-argument slot.
            YourTotalRewardDescBody()
        }
    }

    internal object UnstakeSheetManagerLambdas {
        internal val `lambda-1`: @Composable () -> Unit = @Composable {
            PrexText(
                text = "Cancel",
                style = PrexTheme.typeScale.textStrongM,
                color = PrexTheme.color.white,
            )
        }

        internal val `lambda-2`: @Composable () -> Unit = @Composable {
            PrexText(
                text = "Unstake",
                style = PrexTheme.typeScale.textStrongM,
                color = PrexTheme.color.white,
            )
        }
    }

    internal object TradingMultiplierSheetManagerKt {
        /**
         * The content is laid out in row order: a 16dp icon, a 4dp gap, then the label. The icon
         * tint and the text color are both neutral2 so they match. The label uses material Text
         * rather than PrexText, so material Text's own defaults apply to it.
         */
        internal val `lambda-1`: @Composable RowScope.() -> Unit = @Composable {
            PrexIcon(
                modifier = Modifier.size(16.dp),
                resId = R.drawable.ic_icon_arrow_down_26,
                tint = PrexTheme.color.neutral2,
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = "Deposit USDT to trade",
                color = PrexTheme.color.neutral2,
                style = PrexTheme.typeScale.textStrongS,
            )
        }
    }
}
