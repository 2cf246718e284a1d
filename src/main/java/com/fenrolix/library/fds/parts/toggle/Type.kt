/*
 * Flips a toggle type and converts it to and from a boolean.
 */
package com.fenrolix.library.fds.parts.toggle

public fun ToggleType.toggle(): ToggleType = when (this) {
    ToggleType.Selected -> ToggleType.Unselected
    ToggleType.Unselected -> ToggleType.Selected
}

/**
 * Only Selected gives true, so true.toggleType.isOn is true and false.toggleType.isOn is false.
 */
public val ToggleType.isOn: Boolean get() = this != ToggleType.Unselected

public val Boolean.toggleType: ToggleType get() = if (this) ToggleType.Selected else ToggleType.Unselected
