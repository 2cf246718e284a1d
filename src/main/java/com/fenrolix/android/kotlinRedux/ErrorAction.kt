/*
 * An action that carries only an error message, compared by value.
 */
package com.fenrolix.android.kotlinRedux

data class ErrorAction(val msg: String) : Action()
