/*
 * Holds a fixed set of composable lambdas that lay out sample badges for a preview, each stored
 * once in a field and handed out through a matching getter. The first lambda stacks two sections
 * vertically. The other six take a FlowRowScope receiver, so they can only run as FlowRow content,
 * where each Badge call becomes one item that wraps to a new row when space runs out. The sets are
 * grouped by style (Tint or Outline) and by content shape: text only, icon before text, or icon
 * after text. The file-level suppressions silence the naming inspections that the backticked
 * object and field names would otherwise trigger.
 */
@file:Suppress("ObjectPropertyName", "ClassName")

package com.fenrolix.library.fds.parts.badge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.library.fds.R

/**
 * As an object, it is initialized once on first access, so each lambda below is built a single
 * time and shared by every caller.
 */
internal object `ComposableSingletons$PreviewKt` {
    /**
     * Pads the whole preview by 24 dp on every side and stacks the tint section above the outline
     * section, aligned to the top and start.
     */
    private var `lambda-1`: @Composable () -> Unit = {
          Column(modifier = Modifier.padding(all = 24.dp), verticalArrangement =
              Arrangement.Top, horizontalAlignment = Alignment.Start) {
            TintSection()
            // Puts a fixed 54 dp gap between the two sections; without it, the outline rows would
            // sit directly against the tint rows.
            Spacer(modifier = Modifier.size(size = 54.dp))
            OutlineSection()
          }
      }

    /**
     * Six Tint badges with text only, one for each of Buy, Negative, Sell, New, Warning and
     * Promotion; the bare Modifier adds no size or padding of its own.
     */
    private var `lambda-2`: @Composable FlowRowScope.() -> Unit = {
          Badge(modifier = Modifier, type = BadgeType.Tint, colors = DefaultBadgeColors.Buy,
              contents = DefaultBadgeContents.TextOnly(text = "Buy"))
          Badge(modifier = Modifier, type = BadgeType.Tint, colors = DefaultBadgeColors.Negative,
              contents = DefaultBadgeContents.TextOnly(text = "Negative"))
          Badge(modifier = Modifier, type = BadgeType.Tint, colors = DefaultBadgeColors.Sell,
              contents = DefaultBadgeContents.TextOnly(text = "Sell"))
          Badge(modifier = Modifier, type = BadgeType.Tint, colors = DefaultBadgeColors.New,
              contents = DefaultBadgeContents.TextOnly(text = "New"))
          Badge(modifier = Modifier, type = BadgeType.Tint, colors = DefaultBadgeColors.Warning,
              contents = DefaultBadgeContents.TextOnly(text = "Warning"))
          Badge(modifier = Modifier, type = BadgeType.Tint, colors = DefaultBadgeColors.Promotion,
              contents = DefaultBadgeContents.TextOnly(text = "Promotion"))
      }

    /**
     * Four Tint badges with a leading icon; the New color is paired with the label "Trend" and the
     * trend icon, so a label does not always match its color's name.
     */
    private var `lambda-3`: @Composable FlowRowScope.() -> Unit = {
          Badge(modifier = Modifier, type = BadgeType.Tint, colors = DefaultBadgeColors.Negative,
              contents = DefaultBadgeContents.IconLeading(text = "Negative", icon =
              R.drawable.x_circle_icon))
          Badge(modifier = Modifier, type = BadgeType.Tint, colors = DefaultBadgeColors.New,
              contents = DefaultBadgeContents.IconLeading(text = "Trend", icon =
              R.drawable.trend_icon))
          Badge(modifier = Modifier, type = BadgeType.Tint, colors = DefaultBadgeColors.Warning,
              contents = DefaultBadgeContents.IconLeading(text = "Warning", icon =
              R.drawable.caution_circle_icon))
          Badge(modifier = Modifier, type = BadgeType.Tint, colors = DefaultBadgeColors.Promotion,
              contents = DefaultBadgeContents.IconLeading(text = "Promotion", icon =
              R.drawable.gift_icon))
      }

    /**
     * Two Tint badges with the icon after the text: Buy pairs with "Long" and an upward arrow, and
     * Sell pairs with "Short" and a downward arrow.
     */
    private var `lambda-4`: @Composable FlowRowScope.() -> Unit = {
          Badge(modifier = Modifier, type = BadgeType.Tint, colors = DefaultBadgeColors.Buy,
              contents = DefaultBadgeContents.IconTrailing(text = "Long", icon =
              R.drawable.arrow_trending_up_icon))
          Badge(modifier = Modifier, type = BadgeType.Tint, colors = DefaultBadgeColors.Sell,
              contents = DefaultBadgeContents.IconTrailing(text = "Short", icon =
              R.drawable.arrow_trending_down_icon))
      }

    /**
     * Nine Outline badges with text only, which adds Accent, Neutral and Positive, colors that
     * none of the Tint sets use.
     */
    private var `lambda-5`: @Composable FlowRowScope.() -> Unit = {
          Badge(modifier = Modifier, type = BadgeType.Outline, colors = DefaultBadgeColors.Accent,
              contents = DefaultBadgeContents.TextOnly(text = "Accent"))
          Badge(modifier = Modifier, type = BadgeType.Outline, colors = DefaultBadgeColors.Neutral,
              contents = DefaultBadgeContents.TextOnly(text = "Neutral"))
          Badge(modifier = Modifier, type = BadgeType.Outline, colors = DefaultBadgeColors.Positive,
              contents = DefaultBadgeContents.TextOnly(text = "Positive"))
          Badge(modifier = Modifier, type = BadgeType.Outline, colors = DefaultBadgeColors.Buy,
              contents = DefaultBadgeContents.TextOnly(text = "Buy"))
          Badge(modifier = Modifier, type = BadgeType.Outline, colors = DefaultBadgeColors.Negative,
              contents = DefaultBadgeContents.TextOnly(text = "Negative"))
          Badge(modifier = Modifier, type = BadgeType.Outline, colors = DefaultBadgeColors.Sell,
              contents = DefaultBadgeContents.TextOnly(text = "Sell"))
          Badge(modifier = Modifier, type = BadgeType.Outline, colors = DefaultBadgeColors.New,
              contents = DefaultBadgeContents.TextOnly(text = "New"))
          Badge(modifier = Modifier, type = BadgeType.Outline, colors = DefaultBadgeColors.Warning,
              contents = DefaultBadgeContents.TextOnly(text = "Warning"))
          Badge(modifier = Modifier, type = BadgeType.Outline,
              colors = DefaultBadgeColors.Promotion,
              contents = DefaultBadgeContents.TextOnly(text = "Promotion"))
      }

    /**
     * Seven Outline badges with a leading icon, covering every color of the text-only Outline set
     * except Buy and Sell, which take the trailing arrows instead.
     */
    private var `lambda-6`: @Composable FlowRowScope.() -> Unit = {
          Badge(modifier = Modifier, type = BadgeType.Outline, colors = DefaultBadgeColors.Accent,
              contents = DefaultBadgeContents.IconLeading(text = "Accent", icon =
              R.drawable.bolt_icon))
          Badge(modifier = Modifier, type = BadgeType.Outline, colors = DefaultBadgeColors.Neutral,
              contents = DefaultBadgeContents.IconLeading(text = "Neutral", icon =
              R.drawable.database_icon))
          Badge(modifier = Modifier, type = BadgeType.Outline,
              colors = DefaultBadgeColors.Positive,
              contents = DefaultBadgeContents.IconLeading(text = "Positive", icon =
              R.drawable.check_circle_icon))
          Badge(modifier = Modifier, type = BadgeType.Outline,
              colors = DefaultBadgeColors.Negative,
              contents = DefaultBadgeContents.IconLeading(text = "Negative", icon =
              R.drawable.x_circle_icon))
          Badge(modifier = Modifier, type = BadgeType.Outline, colors = DefaultBadgeColors.New,
              contents = DefaultBadgeContents.IconLeading(text = "Trend", icon =
              R.drawable.trend_icon))
          Badge(modifier = Modifier, type = BadgeType.Outline, colors = DefaultBadgeColors.Warning,
              contents = DefaultBadgeContents.IconLeading(text = "Warning", icon =
              R.drawable.caution_circle_icon))
          Badge(modifier = Modifier, type = BadgeType.Outline,
              colors = DefaultBadgeColors.Promotion,
              contents = DefaultBadgeContents.IconLeading(text = "Promotion", icon =
              R.drawable.gift_icon))
      }

    /**
     * The Outline match for the Tint trailing-icon pair, with the same labels and icons, so the
     * two styles can be compared side by side.
     */
    private var `lambda-7`: @Composable FlowRowScope.() -> Unit = {
          Badge(modifier = Modifier, type = BadgeType.Outline, colors = DefaultBadgeColors.Buy,
              contents = DefaultBadgeContents.IconTrailing(text = "Long", icon =
              R.drawable.arrow_trending_up_icon))
          Badge(modifier = Modifier, type = BadgeType.Outline, colors = DefaultBadgeColors.Sell,
              contents = DefaultBadgeContents.IconTrailing(text = "Short", icon =
              R.drawable.arrow_trending_down_icon))
      }

    /**
     * Returns the stored field rather than a new lambda, and the fields are never reassigned here,
     * so repeated calls hand back one stable instance.
     */
    internal
        fun getLambda_1(): @Composable () -> Unit = `lambda-1`

    internal
        /**
         * This and the getters after it return FlowRowScope lambdas, so their results must be
         * passed where FlowRow content is expected, because the lambda needs that receiver to be
         * invoked.
         */
        fun getLambda_2(): @Composable FlowRowScope.() -> Unit = `lambda-2`

    internal
        fun getLambda_3(): @Composable FlowRowScope.() -> Unit = `lambda-3`

    internal
        fun getLambda_4(): @Composable FlowRowScope.() -> Unit = `lambda-4`

    internal
        fun getLambda_5(): @Composable FlowRowScope.() -> Unit = `lambda-5`

    internal
        fun getLambda_6(): @Composable FlowRowScope.() -> Unit = `lambda-6`

    internal
        fun getLambda_7(): @Composable FlowRowScope.() -> Unit = `lambda-7`
}
