package com.fenrolix.library.fds.parts.radioButton

/**
 * The scope for [com.fenrolix.library.fds.parts.radioButton.RadioButton].
 */
sealed interface RadioButtonScope
