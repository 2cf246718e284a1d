/*
 * Holds the composable lambdas for a text-button preview screen, with lambda_6 as the entry point
 * that lays out a scrolling column of three headed sections. The first two sections pass lambda_1
 * and lambda_2 to MultiTypeTextButtonPreview as renderers that take a hierarchy, size and state.
 * The third section keeps the last clicked size in remembered state and shows three Primary,
 * Enabled buttons whose clicks write that state, so the label above them redraws.
 */
package com.fenrolix.library.fds.parts.textButton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl

object ComposableSingletonsPreviewKt {
  /**
   * Text-only renderer: the label comes from hierarchy.text(), and the empty onClick means
   * pressing the button changes nothing.
   */
  internal val lambda_1: @Composable (TextButtonHierarchy, TextButtonSize, TextButtonState) -> Unit = { hierarchy, size, state ->
    TextButton(onClick = {}, hierarchy = hierarchy, size = size, state = state) {
      Content(text = hierarchy.text())
    }
  }

  /**
   * Icon-plus-text renderer: both the icon and its label come from the hierarchy, so each
   * hierarchy shows its own pair.
   */
  internal val lambda_2: @Composable (TextButtonHierarchy, TextButtonSize, TextButtonState) -> Unit = { hierarchy, size, state ->
    TextButton(onClick = {}, hierarchy = hierarchy, size = size, state = state) {
      IconContent(icon = hierarchy.icon(), text = hierarchy.iconText())
    }
  }

  /**
   * lambda_3, lambda_4 and lambda_5 draw the same "Add" content, one for each of the three
   * touch-area buttons.
   */
  internal val lambda_3: @Composable TextButtonScope.() -> Unit = {
    Content(text = "Add")
  }

  internal val lambda_4: @Composable TextButtonScope.() -> Unit = {
    Content(text = "Add")
  }

  internal val lambda_5: @Composable TextButtonScope.() -> Unit = {
    Content(text = "Add")
  }

  internal val lambda_6: @Composable () -> Unit = {
    val modifier = Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState())
    val arrangement = Arrangement.spacedBy(24.dp)
    val alignment = Alignment.Start
    Column(modifier = modifier, verticalArrangement = arrangement, horizontalAlignment = alignment) {
      Text(
        text = "Text only",
        style = FdsThemeImpl.typeScale.textStrongL,
        color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
      )
      MultiTypeTextButtonPreview(lambda_1)
      Text(
        text = "Icon + Text",
        style = FdsThemeImpl.typeScale.textStrongL,
        color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
      )
      MultiTypeTextButtonPreview(lambda_2)
      Text(
        text = "Touch area (changeable)",
        style = FdsThemeImpl.typeScale.textStrongL,
        color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
      )
      // Last clicked size, shown above the buttons
      var textButtonSize by remember { mutableStateOf<TextButtonSize?>(null) }
      val arrangement2 = Arrangement.spacedBy(16.dp)
      val alignment2 = Alignment.Start
      Column(verticalArrangement = arrangement2, horizontalAlignment = alignment2) {
        // Before any click this shows "Click button"; after the Medium button is pressed it shows
        // that size's name.
        Text(
          text = textButtonSize?.name ?: "Click button",
          style = FdsThemeImpl.typeScale.textRegularXS,
          color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
        )
        // Each button's onClick stores its own size, so the label always names the button pressed
        // last.
        TextButton(
          onClick = { textButtonSize = TextButtonSize.Large },
          hierarchy = TextButtonHierarchy.Primary,
          size = TextButtonSize.Large,
          state = TextButtonState.Enabled,
          content = lambda_3,
        )
        TextButton(
          onClick = { textButtonSize = TextButtonSize.Medium },
          hierarchy = TextButtonHierarchy.Primary,
          size = TextButtonSize.Medium,
          state = TextButtonState.Enabled,
          content = lambda_4,
        )
        TextButton(
          onClick = { textButtonSize = TextButtonSize.Small },
          hierarchy = TextButtonHierarchy.Primary,
          size = TextButtonSize.Small,
          state = TextButtonState.Enabled,
          content = lambda_5,
        )
      }
    }
  }
}
