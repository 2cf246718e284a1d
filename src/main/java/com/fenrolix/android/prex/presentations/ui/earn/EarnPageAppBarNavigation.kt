/*
 * Builds the composable for the earn page app bar's navigation slot by passing earnPageRO fields
 * to AssetAppBarNavigation. showAppbarDot feeds isReadable. showPlaceHolder feeds
 * showSlashPriceLevel, the same flag that hides the gift icon in the actions slot.
 */
package com.fenrolix.android.prex.presentations.ui.earn

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.fenrolix.android.prex.presentations.ui.asset.AssetAppBarNavigation
import com.fenrolix.core.component.PrexAppBarStyle

/** Navigation slot of the earn page app bar. */
internal fun earnPageAppBarNavigation(
    earnPageRO: EarnPageRO,
    earnUserAction: EarnUserAction,
): @Composable RowScope.(PrexAppBarStyle) -> Unit = {
    AssetAppBarNavigation(
      isLogin = earnPageRO.isLogin,
      fncStatus = earnPageRO.userTierStatus,
      isReadable = earnPageRO.showAppbarDot,
      showDiscoverVIPBenefitToolTip = earnPageRO.showDiscoverVIPBenefitToolTip,
      showSlashPriceLevel = earnPageRO.showPlaceHolder,
      onClickUserStatus = onSettingsClick@{
          // Tapping the user status entry opens settings, not a tier or status page.
          earnUserAction.clickSettings()
      },
  )
}
