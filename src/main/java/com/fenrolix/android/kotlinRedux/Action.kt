package com.fenrolix.android.kotlinRedux

/**
 * Base class for Redux actions that provides a human-readable string representation
 *
 * Actions represent events or user inputs that are passed through action processors.
 * This class overrides the toString() method to return the simple class name,
 * making it easier to identify actions in logs and debugging output.
 *
 * #### Usage example:
 * ```kotlin
 * sealed class CounterAction : Action() {
 *     object Increment : CounterAction()
 *     data class SetValue(val value: Int) : CounterAction()
 * }
 * ```
 *
 * @see State for the state that processors observe
 */
abstract class Action {
    /**
     * Uses the runtime class, so each subclass logs its own name; data class subclasses still
     * generate their own toString with fields.
     */
    override fun toString() = this::class.java.simpleName
}
