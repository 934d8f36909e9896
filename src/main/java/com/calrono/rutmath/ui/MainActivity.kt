/*
 * Only inflates activity_main and keeps no state of its own. It passes savedInstanceState to the
 * superclass so that restored fragments come back.
 */
package com.calrono.rutmath.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.calrono.rutmath.R

/**
 * Hosts the navigation graph; the menu is its start.
 */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
