/*
 * Declares an empty class with no state, so instances carry only their type.
 */
package com.cyvetix.main.event

class UnreadData
