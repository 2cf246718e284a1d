/*
 * Holds composable lambdas for the P&L info bottom sheets. Two lambdas fill a BottomSheetScope
 * with a title, a description, an 8 dp gap and a formula line. The other two fill a ButtonScope
 * with the localized confirm label. Every element gets a taid tag so tests can find it.
 */
package com.fenrolix.android.prex.presentations.ui.history

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.BottomSheetScope
import com.fenrolix.core.ext.taid
import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.TextOnlyContent

/** Shared composable content for the P&L history info bottom sheets. */
object ComposableSingletonsPnLHistoryBottomSheet {

    /**
     * Cumulative P&L sheet body. The title and texts are fixed English strings, while the button
     * label comes from resources.
     */
    internal val lambda_1: @Composable BottomSheetScope.() -> Unit = {
        Title("Cumulative P&L", modifier = Modifier.taid("pnl_analysis_sub_no1_info_title"))
        Message("Shows cumulative profit and loss through the specified time period.", modifier = Modifier.taid("pnl_analysis_sub_no1_info_description_no1"))
        Spacer(modifier = Modifier.height(height = 8.dp))
        Message("Cumulative P&L = Cumulative Realized P&L + Unrealized P&L", modifier = Modifier.taid("pnl_analysis_sub_no1_info_description_no2"))
    }

    /**
     * Daily P&L adds realized P&L to the change in unrealized P&L. For example, realized 100 with
     * unrealized 300 now and 250 before gives 100 + (300 - 250) = 150.
     */
    internal val lambda_2: @Composable BottomSheetScope.() -> Unit = {
        Title("Daily P&L", modifier = Modifier.taid("pnl_analysis_sub_no2_info_title"))
        Message("Shows daily profits or losses.", modifier = Modifier.taid("pnl_analysis_sub_no2_info_description_no1"))
        Spacer(modifier = Modifier.height(height = 8.dp))
        Message("Daily P&L = Realized P&L + [Unrealized P&L (Current) - Unrealized P&L (Previous)]", modifier = Modifier.taid("pnl_analysis_sub_no2_info_description_no2"))
    }

    /**
     * The string resource is resolved during composition, so the label follows the current locale.
     */
    internal val lambda_3: @Composable ButtonScope.() -> Unit = {
        TextOnlyContent(text = stringResource(id = R.string.pnl_history_total_assets_daily_pnl_formula_info_bottom_sheet_confirm_button))
    }

    /**
     * Same label as lambda_3, held in its own value.
     */
    internal val lambda_4: @Composable ButtonScope.() -> Unit = {
        TextOnlyContent(text = stringResource(id = R.string.pnl_history_total_assets_daily_pnl_formula_info_bottom_sheet_confirm_button))
    }
}
