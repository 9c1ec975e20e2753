/*
 * Mutable holder for an optional File, exposed to Java as getFile.
 */
package com.cyvetix.common

import java.io.File

internal class OutputFileTaker constructor(@get:JvmName(name = "getFile") var file: File? = null)
