package com.shulin.tools.bean

/** The backend's answer: a [code] (200 when it succeeded) and its [data]. */
class Bean<T>(val code: Int = 0, val data: T? = null)
