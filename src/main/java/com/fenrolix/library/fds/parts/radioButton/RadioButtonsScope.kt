/*
 * A marker interface with no members, separate from the singular RadioButtonScope.
 */
package com.fenrolix.library.fds.parts.radioButton

interface RadioButtonsScope
