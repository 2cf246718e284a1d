package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Shared composable lambdas for the time wheel picker.
internal object ComposableSingletonsTimeWheelPicker {
  /**
   * Item slot for each wheel row: the selected flag comes first, then the number, and both are
   * forwarded by name to TimePickerNumber.
   */
  internal val lambda1: @Composable BoxScope.(Boolean, Int) -> Unit =
      { isSelected, number ->
        TimePickerNumber(value = number, selected = isSelected)
      }

  // Picker preset to 12:30:00 with no-op callbacks.
  internal val lambda2: @Composable () -> Unit =
      {
        TimeWheelPicker(
            Modifier.fillMaxWidth(),
            12,
            30,
            0,
            {},
            { _, _, _ -> },
        )
      }
}
