package com.cyvetix.main.fragment

/**
 * File-private keys, visible only inside WorkerListFragment.kt.
 */
private const val CONDITION = "condition"
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
