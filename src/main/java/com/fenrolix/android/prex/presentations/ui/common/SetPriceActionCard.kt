/*
 * Draws two rounded, theme-coloured cards with a fixed height of 57 dp, each stacking its content
 * in a column spread from top to bottom. SetPriceActionCard takes its whole look from a
 * replaceable modifier and sends taps to onClick. PriceCard builds its look from a width and
 * padding and takes no click. Both run content on a scope object built from the column's own
 * scope.
 */
package com.fenrolix.android.prex.presentations.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

/**
 * The default modifier carries the size, background and padding, so any modifier passed in
 * replaces all of them.
 */
@Composable
fun SetPriceActionCard(
  modifier: Modifier =
    Modifier
      .width(130.dp)
      .height(57.dp)
      .background(
        color = PrexTheme.color.neutral7,
        shape = RoundedCornerShape(5.dp),
      )
      .padding(
        start = 16.dp,
        top = 8.dp,
        end = 8.dp,
        bottom = 10.dp,
      ),
  verticalArrangement: Arrangement.Vertical = Arrangement.SpaceBetween,
  onClick: () -> Unit,
  content: @Composable SetPriceActionCardScope.() -> Unit,
) {
  Box(modifier = modifier) {
    // The click sits on the inner column, inside the box padding, so taps on the padding strip do
    // not reach onClick.
    Column(
      modifier = Modifier.fillMaxSize().singleClickable(onClick = { onClick() }),
      verticalArrangement = verticalArrangement,
      horizontalAlignment = Alignment.Start,
    ) {
      SetPriceActionCardScope(columnScope = this).content()
    }
  }
}

@Composable
fun PriceCard(
  width: Dp = 96.dp,
  paddingValues: PaddingValues =
    PaddingValues(
      start = 12.dp,
      top = 8.dp,
      end = 8.dp,
      bottom = 10.dp,
    ),
  content: @Composable PriceCardScope.() -> Unit,
) {
  // Background comes before padding, so the colour fills the whole box and the padding only insets
  // the content.
  Box(modifier = Modifier
    .width(width)
    .height(57.dp)
    .background(
      color = PrexTheme.color.neutral7,
      shape = RoundedCornerShape(5.dp),
    )
    .padding(
      paddingValues
    )) {
    Column(
      modifier = Modifier.fillMaxSize(),
      verticalArrangement = Arrangement.SpaceBetween,
      horizontalAlignment = Alignment.Start,
    ) {
      PriceCardScope(columnScope = this).content()
    }
  }
}
