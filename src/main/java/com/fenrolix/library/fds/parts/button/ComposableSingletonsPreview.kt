/*
 * Holds reusable composable lambdas that render Button variants and the bodies placed inside them.
 * Lambdas taking hierarchy, colorSet, size and state forward those values straight to Button with
 * a no-op onClick, so one body can be called for many style combinations. Where a width is set, it
 * comes from a helper keyed on size; the other lambdas leave Button unconstrained. The ButtonScope
 * lambdas take no parameters and render fixed text and icons.
 */
package com.fenrolix.library.fds.parts.button

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenrolix.library.fds.R

/**
 * Being a Kotlin object, its vals are initialized once, so every read of a lambda returns the same
 * instance.
 */
object ComposableSingletonsPreview {
  /**
   * The receiver is ColumnScope, so callers must invoke it inside a Column. The same colorSet goes
   * to both Button and IconWithLabelContent, so the icon content is styled with the button's color
   * set.
   */
  internal val lambda_1: @Composable (ColumnScope.(hierarchy: ButtonHierarchy, colorSet: ButtonColorSet, size: ButtonSize, state: ButtonState) -> Unit) = { hierarchy, colorSet, size, state ->
    Button(
      onClick = {},
      hierarchy = hierarchy,
      colorSet = colorSet,
      modifier = Modifier.width(getIconAndLabelPreviewWidth(size)),
      state = state,
      size = size,
      content = {
        IconWithLabelContent(colorSet = colorSet, icon = R.drawable.add_icon)
      }
    )
  }

  /**
   * The width is read from a property on size rather than a helper function, and the label is
   * colorSet.textOnly, so the text changes with each color set.
   */
  internal val lambda_2: @Composable (ColumnScope.(hierarchy: ButtonHierarchy, colorSet: ButtonColorSet, size: ButtonSize, state: ButtonState) -> Unit) = { hierarchy, colorSet, size, state ->
    Button(
      onClick = {},
      hierarchy = hierarchy,
      colorSet = colorSet,
      modifier = Modifier.width(size.textOnlyPreviewWidth),
      state = state,
      size = size,
      content = {
        TextOnlyContent(
          text = colorSet.textOnly
        )
      }
    )
  }

  /**
   * Both lines of text are derived from colorSet through getTwoLineTitle and getSubtitle, and the
   * width is scaled by size through getTwoLinePreviewWidth.
   */
  internal val lambda_3: @Composable (ColumnScope.(hierarchy: ButtonHierarchy, colorSet: ButtonColorSet, size: ButtonSize, state: ButtonState) -> Unit) = { hierarchy, colorSet, size, state ->
    Button(
      onClick = {},
      hierarchy = hierarchy,
      colorSet = colorSet,
      modifier = Modifier.width(getTwoLinePreviewWidth(size)),
      state = state,
      size = size,
      content = {
        TwoLineContent(
          title = getTwoLineTitle(colorSet),
          subtitle = getSubtitle(colorSet)
        )
      }
    )
  }

  /**
   * Takes no parameters, so the title and subtitle are fixed whatever button it is placed in.
   */
  internal val lambda_4: @Composable (ButtonScope.() -> Unit) = {
    TwoLineContent(
      title = "Button",
      subtitle = "Sub Label"
    )
  }

  internal val lambda_5: @Composable (ButtonScope.() -> Unit) = {
    TextOnlyContent(
      text = "Button"
    )
  }

  /**
   * Needs a RowScope receiver, and unlike lambda_1 it applies no width modifier.
   */
  internal val lambda_6: @Composable (RowScope.(hierarchy: ButtonHierarchy, colorSet: ButtonColorSet, size: ButtonSize, state: ButtonState) -> Unit) = { hierarchy, colorSet, size, state ->
    Button(
      onClick = {},
      hierarchy = hierarchy,
      colorSet = colorSet,
      state = state,
      size = size,
      content = {
        IconWithLabelContent(colorSet = colorSet, icon = R.drawable.money_icon)
      }
    )
  }

  /**
   * The text and money_icon are fixed; only the Button styling follows the parameters. lambda_9
   * builds the same body.
   */
  internal val lambda_7: @Composable (ColumnScope.(hierarchy: ButtonHierarchy, colorSet: ButtonColorSet, size: ButtonSize, state: ButtonState) -> Unit) = { hierarchy, colorSet, size, state ->
    Button(
      onClick = {},
      hierarchy = hierarchy,
      colorSet = colorSet,
      state = state,
      size = size,
      content = {
        IconContent(
          text = "Button",
          icon = R.drawable.money_icon
        )
      }
    )
  }

  /**
   * The label is constant, so the text does not vary with colorSet, unlike lambda_2.
   */
  internal val lambda_8: @Composable (ColumnScope.(hierarchy: ButtonHierarchy, colorSet: ButtonColorSet, size: ButtonSize, state: ButtonState) -> Unit) = { hierarchy, colorSet, size, state ->
    Button(
      onClick = {},
      hierarchy = hierarchy,
      colorSet = colorSet,
      state = state,
      size = size,
      content = {
        TextOnlyContent(
          text = "Some Text"
        )
      }
    )
  }

  internal val lambda_9: @Composable (ColumnScope.(hierarchy: ButtonHierarchy, colorSet: ButtonColorSet, size: ButtonSize, state: ButtonState) -> Unit) = { hierarchy, colorSet, size, state ->
    Button(
      onClick = {},
      hierarchy = hierarchy,
      colorSet = colorSet,
      state = state,
      size = size,
      content = {
        IconContent(
          text = "Button",
          icon = R.drawable.money_icon
        )
      }
    )
  }

  /**
   * Passes only an icon with no text, and its width comes from getIconOnlyPreviewWidth(size).
   */
  internal val lambda_10: @Composable (ColumnScope.(hierarchy: ButtonHierarchy, colorSet: ButtonColorSet, size: ButtonSize, state: ButtonState) -> Unit) = { hierarchy, colorSet, size, state ->
    Button(
      onClick = {},
      modifier = Modifier.width(getIconOnlyPreviewWidth(size)),
      hierarchy = hierarchy,
      colorSet = colorSet,
      state = state,
      size = size,
      content = {
        IconContent(
          icon = R.drawable.money_icon
        )
      }
    )
  }

  /**
   * Renders the same content as lambda_13 and lambda_16.
   */
  internal val lambda_11: @Composable (ButtonScope.() -> Unit) = {
    IconContent(
      text = "Button",
      icon = R.drawable.money_icon
    )
  }

  /**
   * The hierarchy argument is discarded, so the result is always Secondary whatever is passed. Its
   * width comes from getScaledPreviewWidth with a base of 177.0 and the given size.
   */
  internal val lambda_12: @Composable (RowScope.(hierarchy: ButtonHierarchy, colorSet: ButtonColorSet, size: ButtonSize, state: ButtonState) -> Unit) = { _, colorSet, size, state ->
    Button(
      onClick = {},
      hierarchy = ButtonHierarchy.Secondary,
      colorSet = colorSet,
      modifier = Modifier.width(getScaledPreviewWidth(177.0, size)),
      state = state,
      size = size,
      content = {
        TextOnlyContent(
          text = "Button"
        )
      }
    )
  }

  internal val lambda_13: @Composable (ButtonScope.() -> Unit) = {
    IconContent(
      text = "Button",
      icon = R.drawable.money_icon
    )
  }

  /**
   * Renders the same text as lambda_5 and lambda_15.
   */
  internal val lambda_14: @Composable (ButtonScope.() -> Unit) = {
    TextOnlyContent(
      text = "Button"
    )
  }

  internal val lambda_15: @Composable (ButtonScope.() -> Unit) = {
    TextOnlyContent(
      text = "Button"
    )
  }

  internal val lambda_16: @Composable (ButtonScope.() -> Unit) = {
    IconContent(
      text = "Button",
      icon = R.drawable.money_icon
    )
  }
}
