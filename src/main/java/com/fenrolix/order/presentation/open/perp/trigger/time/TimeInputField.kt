/*
 * Builds the trigger-time input of the perpetual order form. A converter turns the order
 * controller state into a TimeInputFieldRO, and the composable draws it as a label, a date button,
 * a time button and a time zone text, with a validation message below when that state holds an
 * error. A date click goes straight to action.onDateSelected. A time click opens a bottom sheet
 * with a time picker whose choice goes to action.onTimeChanged. The action object is built from
 * the order model and kept across recompositions.
 */
package com.fenrolix.order.presentation.open.perp.trigger.time

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.kotlinUtils.datetime.toLocalTime
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.textButton.Content
import com.fenrolix.library.fds.parts.textButton.DefaultTextButtonColorSet
import com.fenrolix.library.fds.parts.textButton.TextButton
import com.fenrolix.library.fds.parts.textButton.TextButtonHierarchy
import com.fenrolix.library.fds.parts.textButton.TextButtonSize
import com.fenrolix.order.entities.open.perp.PerpetualOrderControllerVO
import com.fenrolix.order.entities.open.perp.base.PerpetualOrderErrorVO
import com.fenrolix.order.entities.open.perp.dateTimeConfigVO
import com.fenrolix.order.presentation.open.perp.PerpOrderModel
import com.fenrolix.order.presentation.open.perp.trigger.TimePickerSheet

/**
 * hasError is true only when the controller's error list holds TriggerDateTimeIsNotValid, so other
 * order errors never show the message below this field.
 */
internal fun PerpetualOrderControllerVO.timeInputFieldRO(): TimeInputFieldRO = TimeInputFieldRO(
  triggerDateTime = this.dateTimeConfigVO.triggerDateTime,
  hasError = this.value.errors.contains(PerpetualOrderErrorVO.TriggerDateTimeIsNotValid)
)

@Composable
internal fun TimeInputField(
  modifier: Modifier = Modifier,
  ro: TimeInputFieldRO,
  action: TimeInputFieldUserAction
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(8.dp),
    horizontalAlignment = Alignment.Start
  ) {
    Input(
      modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight(),
      ro = ro,
      action = action
    )

    // The message and its 8.dp gap from the row take space only while hasError is set, so the
    // field's height changes when validation flips.
    if (ro.hasError) {
      PrexText(
        modifier = Modifier.taid("order_form_trigger_time_description"),
        text = stringResource(id = R.string.Trade_r250401_Trigger_time_validation_error),
        color = PrexTheme.fdsColor.contentAccentSell,
        style = PrexTheme.typeScale.textRegularM
      )
    }
  }
}

@Composable
private fun Input(
  modifier: Modifier = Modifier,
  ro: TimeInputFieldRO,
  action: TimeInputFieldUserAction
) {
  // The controller is read during composition because the onClick lambda below runs outside
  // composable scope and cannot read a CompositionLocal itself.
  val sheetController = LocalSheetController.current
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
  ) {
    PrexText(
      text = stringResource(id = R.string.Trade_r250401_Trigger_set_time_label),
      color = PrexTheme.color.neutral1,
      style = PrexTheme.typeScale.textRegularM
    )
    Spacer(Modifier.width(8.dp))
    // weight(1f) lets the date button take all width left over after the label, the time button,
    // the zone text and the spacers.
    TextButton(
      modifier = Modifier.weight(1f),
      hierarchy = TextButtonHierarchy.Secondary,
      colorSet = DefaultTextButtonColorSet.Default,
      size = TextButtonSize.Large,
      onClick = {
        action.onDateSelected()
      }
    ) {
      Content(
        text = ro.dateString
      )
    }
    Spacer(Modifier.width(8.dp))
    TextButton(
      hierarchy = TextButtonHierarchy.Secondary,
      colorSet = DefaultTextButtonColorSet.Default,
      size = TextButtonSize.Large,
      onClick = {
        sheetController.openSheet(
          CommonBottomSheet,
        ) {
          // The picker starts from only the time part of ro.triggerDateTime, and its result goes
          // to onTimeChanged, so the date stays as it was.
          TimePickerSheet(
            time = ro.triggerDateTime.toLocalTime(),
            onTimeSelected = { time -> action.onTimeChanged(time) }
          )
        }
      }
    ) {
      Content(
        text = ro.timeString
      )
    }
    Spacer(Modifier.width(4.dp))
    PrexText(
      text = ro.timeZoneString,
      color = PrexTheme.fdsColor.contentDefaultLevel4,
      style = PrexTheme.typeScale.textRegularM
    )
  }
}

@Composable
internal fun rememberTimeInputFieldUserAction(
  model: PerpOrderModel
): TimeInputFieldUserAction {
  // Keyed on model, so recompositions with the same model reuse one action object, while a new
  // model yields a new one.
  return remember(model) {
    TimeInputFieldUserActionImpl(model = model)
  }
}
