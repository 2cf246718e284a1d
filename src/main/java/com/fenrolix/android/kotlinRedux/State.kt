/*
 * Base class for states; toString gives only the concrete class's simple name.
 */
package com.fenrolix.android.kotlinRedux

abstract class State {
  override fun toString(): String = this::class.java.simpleName
}
