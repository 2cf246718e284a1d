/*
 * Renders the close icon in an app bar row. Tapping it calls the view model's
 * tpSlUserAction.onClickBackIcon. The icon gets 16dp of end padding and the taid tag "x_icon".
 */
package com.fenrolix.android.prex.presentations.ui.tpsl

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexAppBarStyle
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.ext.taid
import com.fenrolix.library.fds.foundation.click.singleClickable

internal class TpSlPageBackIcon(private val viewModel: TpSlViewModel) {
  @Composable
  operator fun invoke(
    scope: RowScope,
    style: PrexAppBarStyle
  ) {
    // The click lambda is remembered with viewModel as the key. Recomposition therefore hands
    // singleClickable the same instance until a different view model arrives.
    PrexIcon(resId = R.drawable.ic_icon_ic_close__2_,
             modifier = Modifier
               .padding(end = 16.dp)
               .singleClickable(onClick = remember(viewModel) { { viewModel.tpSlUserAction.onClickBackIcon() } })
               .taid("x_icon"))
  }
}
