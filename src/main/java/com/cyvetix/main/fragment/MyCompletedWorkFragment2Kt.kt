package com.cyvetix.main.fragment

// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"
/**
 * Private to this file, so same-named keys in other files don't clash.
 */
private const val ARG_PARAM2 = "param2"
