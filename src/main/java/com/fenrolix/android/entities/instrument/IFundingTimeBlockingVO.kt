/*
 * Empty marker interface implemented by the None, Likely and Scheduled blocking variants.
 */
package com.fenrolix.android.entities.instrument

interface IFundingTimeBlockingVO
