/*
 * Holds five fixed composable row-content lambdas for the stake hedge page, each drawing static
 * label text with PrexText in theme typography and color. The first is the "Total staked" label,
 * the second a two-line "Currently hedged" label, and the last three are small column headers.
 * They take no parameters and read only the theme, so the same lambda instances can be passed to
 * rows wherever they are needed.
 */
package com.fenrolix.android.prex.presentations.ui.stake.hedge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

// Row content lambdas shared by the stake hedge page.
internal object ComposableSingletonsStakeHedgePage {
  internal val `lambda-1`: @Composable RowScope.() -> Unit = {
    PrexText(
      text = "Total staked",
      style = PrexTheme.typeScale.textRegularM,
      color = PrexTheme.fdsColor.contentDefaultLevel3,
    )
  }

  /**
   * Stacks the label above a smaller note in a top-start Column, so both lines take up a single
   * slot in the row.
   */
  internal val `lambda-2`: @Composable RowScope.() -> Unit = {
    Column(
      modifier = Modifier,
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // Only this label carries the taid tag; the note below it has none.
      PrexText(
        text = "Currently hedged",
        modifier = Modifier.taid("protect_staked_currently_hedged_value"),
        style = PrexTheme.typeScale.textRegularM,
        color = PrexTheme.fdsColor.contentDefaultLevel3,
      )
      PrexText(
        text = "(All short positions)",
        style = PrexTheme.typeScale.textRegularS,
        color = PrexTheme.fdsColor.contentDefaultLevel3,
      )
    }
  }

  /**
   * This lambda and the next two use the smaller textRegularS style and the contentDefaultLevel2
   * color, unlike the level-3 color of the first two.
   */
  internal val `lambda-3`: @Composable RowScope.() -> Unit = {
    PrexText(
      text = "Quantity",
      style = PrexTheme.typeScale.textRegularS,
      color = PrexTheme.fdsColor.contentDefaultLevel2,
    )
  }

  internal val `lambda-4`: @Composable RowScope.() -> Unit = {
    PrexText(
      text = "Margin",
      style = PrexTheme.typeScale.textRegularS,
      color = PrexTheme.fdsColor.contentDefaultLevel2,
    )
  }

  internal val `lambda-5`: @Composable RowScope.() -> Unit = {
    PrexText(
      text = "Est. price",
      style = PrexTheme.typeScale.textRegularS,
      color = PrexTheme.fdsColor.contentDefaultLevel2,
    )
  }
}
