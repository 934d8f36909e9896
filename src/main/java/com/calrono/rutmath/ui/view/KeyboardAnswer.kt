/*
 * Feeds KeyboardView keys into input and passes a parsed whole number to onAnswer; the owner must
 * call reset before each next question, or keys stay ignored.
 */
package com.calrono.rutmath.ui.view

import android.widget.TextView

/**
 * The answer typed on a KeyboardView into a text view: at most maxDigits digits, and one submit
 * per question, so a second accept during the answer's feedback does nothing.
 */
class KeyboardAnswer(
    private val input: TextView,
    private val maxDigits: Int,
    private val onAnswer: (Int) -> Unit
) : KeyboardView.KeyListener {
    private var answered = false

    /** Clears the input for the next question. */
    fun reset() {
        answered = false
        input.text = ""
    }

    override fun onDigit(digit: Int) {
        if (!answered && input.text.length < maxDigits) input.append(digit.toString())
    }

    override fun onBackspace() {
        if (!answered) input.text = input.text.dropLast(1)
    }

    // The keyboard's accept key submits the answer; an empty input is none.
    override fun onClear() {
        // Parsing comes first, so an empty input returns without setting answered and the player
        // can still type.
        val answer = input.text.toString().toIntOrNull() ?: return
        if (!answered) {
            answered = true
            onAnswer(answer)
        }
    }
}
