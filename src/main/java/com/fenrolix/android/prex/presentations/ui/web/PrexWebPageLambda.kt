/*
 * Holds one top-level composable lambda that draws a 20 dp PrexIcon from ic_icon_ic_btn_cancel,
 * tinted with the theme's white and given no content description.
 */
package com.fenrolix.android.prex.presentations.ui.web

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.theme.PrexTheme

internal val prexWebPageLambda1 = @Composable {
    PrexIcon(
      modifier = Modifier.size(20.dp),
      resId = R.drawable.ic_icon_ic_btn_cancel,
      contentDescription = null,
      tint = PrexTheme.color.white,
    )
  }
