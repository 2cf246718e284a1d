package com.fenrolix.core.component

/**
 * One shared PrexBottomSheet that keeps all inherited behaviour unchanged.
 */
object CommonBottomSheet : PrexBottomSheet() {
}
