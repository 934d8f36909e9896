/*
 * Application class that adds nothing and inherits everything from BaseApplication.
 */
package com.calrono.rutmath

import com.calrono.rutmath.util.base.BaseApplication

class App : BaseApplication()
