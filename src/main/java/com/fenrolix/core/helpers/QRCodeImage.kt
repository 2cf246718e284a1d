/*
 * Empty marker interface; implementations supply the actual image object.
 */
package com.fenrolix.core.helpers

interface QRCodeImage
