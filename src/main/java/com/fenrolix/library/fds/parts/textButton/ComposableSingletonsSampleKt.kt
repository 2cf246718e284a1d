/*
 * Sample composables: lambda_2 and lambda_4 each draw one Primary, Large text button with the
 * default color set and a no-op click. The first uses text-only content from lambda_1; the second
 * uses text plus the share_icon drawable from lambda_3.
 */
package com.fenrolix.library.fds.parts.textButton

import androidx.compose.runtime.Composable
import com.fenrolix.library.fds.R

object ComposableSingletonsSampleKt {
  internal val lambda_1: @Composable TextButtonScope.() -> Unit = {
    Content(text = "Text Button")
  }

  internal val lambda_2: @Composable () -> Unit = {
    TextButton(onClick = {}, hierarchy = TextButtonHierarchy.Primary, colorSet = DefaultTextButtonColorSet.Default, size = TextButtonSize.Large, content = lambda_1)
  }

  internal val lambda_3: @Composable TextButtonScope.() -> Unit = {
    IconContent(text = "Text Button", icon = R.drawable.share_icon)
  }

  internal val lambda_4: @Composable () -> Unit = {
    TextButton(onClick = {}, hierarchy = TextButtonHierarchy.Primary, colorSet = DefaultTextButtonColorSet.Default, size = TextButtonSize.Large, content = lambda_3)
  }
}
