/*
 * Two values for whether a toggle is selected or unselected.
 */
package com.fenrolix.library.fds.parts.toggle

public sealed class ToggleType {
    public data object Selected: ToggleType()
    public data object Unselected: ToggleType()
}
