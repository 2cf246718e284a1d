/*
 * Three fixed states a toggle can be in: disabled, enabled or focused.
 */
package com.fenrolix.library.fds.parts.toggle

public sealed class ToggleState {
    public data object Disabled : ToggleState()
    public data object Enabled : ToggleState()
    public data object Focused : ToggleState()
}
