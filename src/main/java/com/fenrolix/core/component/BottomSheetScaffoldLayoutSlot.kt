/*
 * Names the three layout slots of a bottom sheet scaffold: top bar, body and sheet.
 */
package com.fenrolix.core.component

internal enum class BottomSheetScaffoldLayoutSlot { TopBar, Body, Sheet }
