/*
 * A variant of an experiment, exposed only as its string value.
 */
package com.fenrolix.core.experiment

interface ExperimentVariant {
    val value: String
}
