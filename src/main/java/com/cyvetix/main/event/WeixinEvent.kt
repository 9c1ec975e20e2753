/*
 * Pairs two read-only strings, a type and its data, in one object.
 */
package com.cyvetix.main.event

class WeixinEvent(val type: String, val data: String)
