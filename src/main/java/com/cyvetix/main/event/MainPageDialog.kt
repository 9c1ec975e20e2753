/*
 * Carries a JSON array message as its single read-only property.
 */
package com.cyvetix.main.event

import org.json.JSONArray

class MainPageDialog(val message: JSONArray)
