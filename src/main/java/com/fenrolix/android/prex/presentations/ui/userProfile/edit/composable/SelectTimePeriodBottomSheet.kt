/*
 * Shows a bottom sheet that lists every UserProfileVO.Period as a tappable row and puts a check
 * icon on the row equal to selectedPeriod. The close icon dismisses the sheet through the sheet
 * controller. A row tap only passes the chosen period to onSelectPeriod, so the caller decides
 * whether to close the sheet or update state. Two previews render a single row, checked and
 * unchecked.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.edit.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.profile.UserProfileVO
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme

@Composable
fun SelectTimePeriodBottomSheet(
  title: String,
  selectedPeriod: UserProfileVO.Period,
  onSelectPeriod: (UserProfileVO.Period) -> Unit,
) {
  // The controller is read from LocalSheetController, so this composable must be composed under
  // whatever provides that local.
  val sheetController = LocalSheetController.current

  CommonBottomSheetView(
    modifier = Modifier.fillMaxWidth()
      .padding(top = 6.dp, bottom = 16.dp),
  ) {
    // Tapping this icon closes the sheet directly and never calls onSelectPeriod, so dismissing
    // leaves the selection unchanged.
    PrexIcon(
      modifier = Modifier.padding(end = 10.dp).align(alignment = Alignment.End).padding(6.dp).size(20.dp)
        .singleClickable {
          sheetController.closeSheet()
        },
      resId = R.drawable.ic_close24_icon,
    )
    Spacer(modifier = Modifier.height(16.dp))
    PrexText(
      modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
      text = title,
      style = PrexTheme.typeScale.titleStrongS.copy(fontWeight = FontWeight.SemiBold),
      color = PrexTheme.fdsColor.contentDefaultLevel4,
    )
    Spacer(modifier = Modifier.height(24.dp))
    // Rows follow the declaration order of entries, and equality picks the checked row, so one row
    // is checked whenever selectedPeriod is one of the entries.
    UserProfileVO.Period.entries.forEach { period ->
      PeriodSelectItem(
        text = period.spinnerText, selected = period == selectedPeriod, onClick = { onSelectPeriod(period) },
      )
    }
    Spacer(modifier = Modifier.height(32.dp))
  }
}

@Composable
fun PeriodSelectItem(
  text: String,
  selected: Boolean,
  onClick: () -> Unit = {},
) {
  // singleClickable comes before the horizontal padding, so the full-width 50dp row, padding
  // included, responds to taps.
  Row(
    modifier = Modifier.fillMaxWidth().height(50.dp).singleClickable { onClick() }.padding(horizontal = 16.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // weight(1f) gives the label all width left after the spacer and the optional 24dp icon, which
    // keeps the check at the end.
    PrexText(
      modifier = Modifier.weight(1f),
      text = text,
      style = PrexTheme.typeScale.textRegularL.copy(fontWeight = FontWeight.Normal),
      color = PrexTheme.fdsColor.contentDefaultLevel4,
    )
    Spacer(modifier = Modifier.width(4.dp))
    if (selected) {
      PrexIcon(
        modifier = Modifier.size(24.dp),
        resId = R.drawable.ic_check24_icon,
        tint = PrexTheme.fdsColor.contentDefaultLevel4,
      )
    }
  }
}

/**
 * onClick keeps its no-op default, so tapping the previewed row does nothing.
 */
@Preview
@Composable
fun PeriodSelectItemSelectedPreview() {
  Surface(
    color = PrexTheme.color.neutral6,
  ) {
    PeriodSelectItem(
      text = "7d",
      selected = true,
    )
  }
}

@Preview
@Composable
fun PeriodSelectItemUnSelectedPreview() {
  Surface(
    color = PrexTheme.color.neutral6,
  ) {
    PeriodSelectItem(
      text = "7d",
      selected = false,
    )
  }
}
