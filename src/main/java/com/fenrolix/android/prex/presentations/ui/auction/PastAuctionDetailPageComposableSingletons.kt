/*
 * Holds five composable content lambdas for lazy list items, each emitting a vertical Spacer of
 * fixed height, created once as object properties rather than on each recomposition.
 */
package com.fenrolix.android.prex.presentations.ui.auction

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object PastAuctionDetailPageComposableSingletons {
  /**
   * Gives a 16 dp gap; lambda2 to lambda4 give 40 dp, and lambda5 gives 64 dp.
   */
  internal val lambda1: @Composable (LazyItemScope.() -> Unit) = {
    Spacer(modifier = Modifier.height(16.dp))
  }

  internal val lambda2: @Composable (LazyItemScope.() -> Unit) = {
    Spacer(modifier = Modifier.height(40.dp))
  }

  internal val lambda3: @Composable (LazyItemScope.() -> Unit) = {
    Spacer(modifier = Modifier.height(40.dp))
  }

  internal val lambda4: @Composable (LazyItemScope.() -> Unit) = {
    Spacer(modifier = Modifier.height(40.dp))
  }

  internal val lambda5: @Composable (LazyItemScope.() -> Unit) = {
    Spacer(modifier = Modifier.height(64.dp))
  }
}
