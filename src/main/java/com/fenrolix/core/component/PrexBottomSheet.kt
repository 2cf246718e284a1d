/*
 * Empty abstract base type for bottom sheets, with no members.
 */
package com.fenrolix.core.component

abstract class PrexBottomSheet
