@file:JvmName("MyCompletedWorkFragment1Kt")

package com.cyvetix.main.fragment

/**
 * Bundle keys for entries in the fragment's arguments.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
