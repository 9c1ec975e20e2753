package com.cyvetix.main.fragment

/**
 * File-private, so the same names in sibling files don't clash.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
