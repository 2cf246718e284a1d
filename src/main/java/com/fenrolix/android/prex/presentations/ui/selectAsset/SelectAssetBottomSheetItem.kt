/*
 * Draws the top section of the asset-selection bottom sheet as one full-width column on the
 * neutral5 background. invoke reads the query from searchRO during composition, so a new query
 * value makes this section recompose. Close taps and text edits go back to userAction.
 */
package com.fenrolix.android.prex.presentations.ui.selectAsset

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R as CoreR
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

internal class SelectAssetBottomSheetItem(
    private val userAction: SelectAssetUserAction,
    private val searchRO: State<SelectAssetSearchRO>,
) {
    // Header of the asset list: close icon, title and search field
    @Composable
    operator fun invoke(scope: LazyItemScope) {
      // The column aligns its children to the start, so only the close icon, which overrides this
      // with align(End), sits at the right edge.
      Column(
           modifier = Modifier.fillMaxWidth()
             .background(PrexTheme.color.neutral5)
           ,
           verticalArrangement = Arrangement.Top,
           horizontalAlignment = Alignment.Start,
        ) {
        // The icon's 16dp vertical padding plus the title's 8dp puts 24dp between icon and title.
        // A tap calls userAction.onNavigateUp.
        PrexIcon(
                  modifier =
                    Modifier.padding(vertical = 16.dp)
                    .align(Alignment.End)
                    .singleClickable(onClick = { userAction.onNavigateUp() })
                    .taid("x_icon")
                  ,
                  resId = R.drawable.ic_btn_close,
                )
        PrexText(
                  text = stringResource(CoreR.string.Select_asset_r250401_Select_asset),
                  modifier = Modifier.padding(vertical = 8.dp)
                  ,
                  color = PrexTheme.color.neutral1,
                  style = PrexTheme.typeScale.titleStrongS,
                )
        // Together with the title's 8dp bottom padding, this leaves 24dp above the search field.
        Spacer(modifier = Modifier.height(16.dp))
        // The 20dp corner radius is more than half the 36dp height, so Compose scales the corners
        // down and the field gets fully rounded ends. Each edit goes to userAction.onQueryChanged.
        SelectAssetSearchField(
                  modifier = Modifier.fillMaxWidth()
                    .height(36.dp)
                    .background(PrexTheme.fdsColor.bgDefaultLevel1, RoundedCornerShape(20.dp))
                  ,
                  visible = true,
                  query = searchRO.value.query,
                  onQueryChanged = { query -> userAction.onQueryChanged(query) },
                )
        Spacer(modifier = Modifier.height(32.dp))
      }
    }
}
