/*
 * Wraps one read-only boolean that reports whether something succeeded or failed.
 */
package com.cyvetix.main.event

class PayResultEvent(val success: Boolean)
