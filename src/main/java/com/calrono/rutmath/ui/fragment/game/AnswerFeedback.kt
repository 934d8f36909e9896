/*
 * Gives the keyboard games shared answer feedback: it colours the question views, then moves the
 * round on after a pause posted to the main looper.
 */
package com.calrono.rutmath.ui.fragment.game

import android.os.Handler
import android.os.Looper
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.calrono.rutmath.R

/**
 * Shows an answer as the divisibility game does: a right one green for 800 ms, then one more step
 * of progress; a wrong one red for 2000 ms, then marked incorrect. The next question follows while
 * the game still shows.
 */
fun Fragment.showAnswer(
    valid: Boolean,
    questionViews: List<TextView>,
    progressBar: ProgressBar,
    markIncorrect: () -> Unit,
    next: () -> Unit
) {
    setTextColor(questionViews, if (valid) R.color.green else R.color.red)
    // The delayed step is skipped once the fragment no longer shows, so neither the progress nor
    // the round moves after the game is left.
    Handler(Looper.getMainLooper()).postDelayed(
        { if (isVisible) { if (valid) progressBar.progress += 1 else markIncorrect(); next() } },
        if (valid) 800L else 2000L
    )
}

fun Fragment.setTextColor(views: List<TextView>, colorId: Int) {
    val color = ContextCompat.getColor(requireContext(), colorId)
    views.forEach { it.setTextColor(color) }
}
