/*
 * Action reporting whether the input text field gained or lost focus.
 */
package com.fenrolix.android.domain.domain.adjustasset

data class ChangedInputTextFocusAction(val hasInputFocus: Boolean): PositionPartialCloseAction()
