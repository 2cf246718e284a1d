package com.fenrolix.android.prex.presentations.ui.nudge

import androidx.compose.runtime.Composable
import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.TextOnlyContent

/**
 * Composable Singletons 캐시 클래스
 */
object ComposableSingletonsPanamaTransitionTermsAndAgreeNudgeBottomSheet {

  /**
   * Both labels are literal strings, so editing one changes every caller sharing it.
   */
  internal val `lambda-1`: @Composable ButtonScope.() -> Unit = {
    TextOnlyContent(text = "Not now")
  }

  internal val `lambda-2`: @Composable ButtonScope.() -> Unit = {
    TextOnlyContent(text = "I accept")
  }
}
