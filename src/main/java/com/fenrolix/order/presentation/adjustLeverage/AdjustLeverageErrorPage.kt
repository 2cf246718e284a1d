/*
 * Renders a full-screen error page for the leverage-adjustment flow: an error icon and title, a
 * generic retry message, and a line with the HTTP status and the error type's message, above a
 * bottom button that pops the navigation back stack. The page holds no state of its own. Its
 * inputs are the nav controller and two nullable values, each shown as "Unknown" when null. The
 * outer column splits its height between a weighted content area and the fixed-height button.
 */
package com.fenrolix.order.presentation.adjustLeverage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.domain.domain.adjustasset.AdjustLeverageErrorType
import com.fenrolix.android.entities.common.http.HttpResponseStatus
import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

@Composable
fun AdjustLeverageErrorPage(
  controller: NavHostController,
  status: HttpResponseStatus?,
  type: AdjustLeverageErrorType?
) {
  // Keyed on status and type, so the string is rebuilt only when either changes; for example, a
  // null status with a type whose errorMsg is "Timeout" gives "Error code: Unknown", then
  // "Timeout" on the next line.
  val message = remember(status, type) {
    "Error code: ${status?.toString() ?: "Unknown"}\n${type?.errorMsg ?: "Unknown"}"
  }

  Column(
    // Absorbs clicks with a no-op handler
    modifier = Modifier
      .singleClickable { }
      .padding(16.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // weight(1f) makes this column take the height left after the 46dp button is measured, which
    // keeps the button at the bottom.
    Column(
      modifier = Modifier
        .fillMaxSize()
        .weight(1f)
        .background(PrexTheme.fdsColor.bgDefaultLevel0)
        .padding(horizontal = 30.dp),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      PrexIcon(
        modifier = Modifier.size(40.dp),
        resId = R.drawable.ic_icon_error
      )
      Spacer(modifier = Modifier.height(16.dp))
      PrexText(
        text = "Error",
        style = PrexTheme.typeScale.titleStrongS,
        color = PrexTheme.fdsColor.contentDefaultLevel4
      )
      Spacer(modifier = Modifier.height(24.dp))
      PrexDivider()
      Spacer(modifier = Modifier.height(24.dp))
      PrexText(
        text = "There was an unexpected error.\nPlease try again lager.",
        style = PrexTheme.typeScale.textRegularM,
        textAlign = TextAlign.Center,
        maxLines = Int.MAX_VALUE
      )
      Spacer(modifier = Modifier.height(24.dp))
      PrexDivider()
      Spacer(modifier = Modifier.height(24.dp))
      // wrapContentWidth centres the text within the available width, and the unbounded maxLines
      // keeps the two-line status message from being cut off.
      PrexText(
        text = message,
        modifier = Modifier.wrapContentWidth(Alignment.CenterHorizontally),
        style = PrexTheme.typeScale.textXXS,
        color = PrexTheme.fdsColor.contentDefaultLevel2,
        textAlign = TextAlign.Center,
        maxLines = Int.MAX_VALUE
      )
    }
    // Remembering the lambda per controller keeps one instance across recompositions; navigateUp
    // returns to the previous destination.
    Button(
      modifier = Modifier
        .fillMaxWidth()
        .height(46.dp),
      onClick = singleClickable(remember(controller) {
        {
          controller.navigateUp()
        }
      }),
      shape = RoundedCornerShape(6.dp),
      colors = ButtonDefaults.buttonColors(
        containerColor = PrexTheme.fdsColor.contentAccentInfo,
        disabledContainerColor = PrexTheme.fdsColor.contentDefaultLevel2
      )
    ) {}
  }
}
