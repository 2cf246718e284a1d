/*
 * Supplies the default checkbox colours as a stateless singleton implementing CheckBoxColors. Each
 * method first reduces the list of states to one through displayState, then picks a colour from
 * FdsThemeImpl.fdsColor by that state and by whether the type counts as checked. All methods are
 * @Composable, so they must be called from composition.
 */
package com.fenrolix.library.fds.parts.checkBox

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl

internal data object DefaultCheckboxColors : CheckBoxColors {

  @Composable
  override fun borderColor(
      type: CheckBoxType,
      checkBoxStates: List<CheckBoxState>,
  ): Color {
    // In Disabled, a checked box gets a Transparent border because backgroundColor fills it with
    // the disabled colour. An unchecked box gets the disabled outline instead.
    return when (checkBoxStates.displayState) {
        CheckBoxState.Disabled -> {
            if (type.isChecked) {
                Color.Transparent
            } else {
                FdsThemeImpl.fdsColor.contentInteractionDisabled
            }
        }
        CheckBoxState.Enabled -> {
            if (type.isChecked) {
                FdsThemeImpl.fdsColor.bgAccentSecondary
            } else {
                FdsThemeImpl.fdsColor.borderDefaultLevel4
            }
        }
        // Focused and Hovered ignore the type, so a checked box gets the same border here as an
        // unchecked one.
        CheckBoxState.Focused -> {
            FdsThemeImpl.fdsColor.borderDefaultLevel4
        }

        CheckBoxState.Hovered -> {
            FdsThemeImpl.fdsColor.contentInteractionHover
        }

        is CheckBoxState.Error -> {
            /**
             * error 상태에서 체크되어 있으면 borderColor는 [FdsThemeImpl.fdsColor.bgAccentSecondary], 아니면 [FdsThemeImpl.fdsColor.borderDefaultLevel4]
             */
            if (type.isChecked) {
                FdsThemeImpl.fdsColor.bgAccentSecondary
            } else {
                FdsThemeImpl.fdsColor.borderDefaultLevel4
            }
        }
    }
  }

  @Composable
  override fun backgroundColor(
      type: CheckBoxType,
      checkBoxStates: List<CheckBoxState>,
  ): Color {
      // Only Disabled changes the fill. Every other state, Error included, fills a checked box
      // with the accent colour and leaves an unchecked one transparent.
      return when(checkBoxStates.displayState){
          CheckBoxState.Disabled -> {
              if (type.isChecked) {
                  FdsThemeImpl.fdsColor.contentInteractionDisabled
              } else {
                  Color.Transparent
              }
          }
          else -> {
              if (type.isChecked) {
                  FdsThemeImpl.fdsColor.bgAccentSecondary
              } else {
                  Color.Transparent
              }
          }
      }
  }

  @Composable
  override fun textColor(
      type: CheckBoxType,
      checkBoxStates: List<CheckBoxState>,
      defaultColor: Color,
  ): Color {
      return when(checkBoxStates.displayState){
          CheckBoxState.Disabled -> {
              FdsThemeImpl.fdsColor.contentDefaultLevel1
          }
          else -> {
              // The caller's colour passes through unchanged for every state except Disabled,
              // Error included.
              defaultColor
          }
      }
      /**
       * [checkBoxState(content)]가 disabled면 textColor는 [FdsThemeImpl.fdsColor.contentDefaultLevel1] 아니면 전달받은 색
       */
  }

  @Composable
  override fun errorColor(type: CheckBoxType, checkBoxStates: List<CheckBoxState>): Color {
    // Type and states are ignored, so the error colour is the same in every case.
    return FdsThemeImpl.fdsColor.contentStateNegative
  }

  @Composable
  override fun iconColor(
      type: CheckBoxType,
      checkBoxStates: List<CheckBoxState>,
  ): Color {
      /**
       * 체크 시 아이콘 컬러, disabled가 아닌 경우는 [FdsThemeImpl.fdsColor.contentDefaultLevel0]
       */
      return when (checkBoxStates.displayState) {
          is CheckBoxState.Disabled -> {
              // A checked disabled icon uses the same colour as an enabled icon, so it shows on
              // the disabled fill in backgroundColor.
              if (type.isChecked) {
                  FdsThemeImpl.fdsColor.contentDefaultLevel0
              } else {
                  Color.Transparent
              }
          }
          else -> {
              // Outside Disabled, the icon colour ignores the type, so an unchecked icon is not
              // made transparent here.
              FdsThemeImpl.fdsColor.contentDefaultLevel0
          }
      }
  }
}
