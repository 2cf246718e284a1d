/*
 * Holds fixed composable lambdas for the withdrawal form page: a label prompting for an address,
 * two address book button contents and two long notices. Each reads its text through
 * stringResource at composition, so the shown text comes from the current resources.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.formV2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.TextOnlyContent
import com.fenrolix.library.fds.parts.textButton.Content
import com.fenrolix.library.fds.parts.textButton.TextButtonScope

internal object ComposableSingletonsWithdrawalFormPageV2Kt {
  internal val lambda1: @Composable () -> Unit = {
    PrexText(
        text = stringResource(com.android.fenrolix.core.presentation.R.string.Withdraw_r250401_Enter_address),
        color = PrexTheme.fdsColor.contentDefaultLevel2,
        style = PrexTheme.typeScale.textRegularM
    )
  }

  /**
   * Runs in TextButtonScope so Content can be called inside a text button's slot; lambda3 does the
   * same for ButtonScope with TextOnlyContent.
   */
  internal val lambda2: @Composable TextButtonScope.() -> Unit = {
    Content(text = stringResource(com.android.fenrolix.core.presentation.R.string.Withdraw_r250401_Address_book))
  }

  internal val lambda3: @Composable ButtonScope.() -> Unit = {
    TextOnlyContent(text = stringResource(R.string.withdraw_label_address_book_form_empty_action))
  }

  /**
   * maxLines is Int.MAX_VALUE so the bitcoin delay notice has no practical line limit; lambda5
   * uses the same settings for the network congestion notice.
   */
  internal val lambda4: @Composable () -> Unit = {
    PrexText(
        text = stringResource(com.android.fenrolix.core.presentation.R.string.Deposit_r250401_May_be_delayed_bitcoin_description),
        color = PrexTheme.fdsColor.contentDefaultLevel4,
        maxLines = Int.MAX_VALUE,
        style = PrexTheme.typeScale.textRegularM
    )
  }

  internal val lambda5: @Composable () -> Unit = {
    PrexText(
        text = stringResource(com.android.fenrolix.core.presentation.R.string.Deposit_r250401_Network_congested_description),
        color = PrexTheme.fdsColor.contentDefaultLevel4,
        maxLines = Int.MAX_VALUE,
        style = PrexTheme.typeScale.textRegularM
    )
  }
}
