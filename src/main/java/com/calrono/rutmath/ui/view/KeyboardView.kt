/*
 * Inflates a digit keypad into this LinearLayout and turns each button click into a call on one
 * registered KeyListener. Clicks that come before setListener is called are dropped, because the
 * listener is still null then.
 */
package com.calrono.rutmath.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.calrono.rutmath.databinding.KeyboardBinding

class KeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
): LinearLayout(context, attrs, defStyleAttr, defStyleRes)
{
    interface KeyListener {
        fun onDigit(digit: Int)
        fun onBackspace()
        fun onClear()
    }
    /**
     * Only one listener is held at a time, and each call to setListener replaces it.
     */
    private var listener: KeyboardView.KeyListener? = null
    private lateinit var binding : KeyboardBinding

    init {
        // The layout is inflated with attachToRoot true, so the keypad becomes a child of this
        // view. Binding is set here, before setupClickListeners reads it.
        binding = KeyboardBinding.inflate(LayoutInflater.from(context), this, true)
        setupClickListeners()
    }

    fun setListener(inputListener: KeyListener) {
        listener = inputListener
    }

    private fun setupClickListeners() {
        binding.digit0Button.setOnClickListener { listener?.onDigit(0) }
        binding.digit1Button.setOnClickListener { listener?.onDigit(1) }
        binding.digit2Button.setOnClickListener { listener?.onDigit(2) }
        binding.digit3Button.setOnClickListener { listener?.onDigit(3) }
        binding.digit4Button.setOnClickListener { listener?.onDigit(4) }
        binding.digit5Button.setOnClickListener { listener?.onDigit(5) }
        binding.digit6Button.setOnClickListener { listener?.onDigit(6) }
        binding.digit7Button.setOnClickListener { listener?.onDigit(7) }
        binding.digit8Button.setOnClickListener { listener?.onDigit(8) }
        binding.digit9Button.setOnClickListener { listener?.onDigit(9) }
        binding.backspaceButton.setOnClickListener { listener?.onBackspace() }
        // The accept button reports onClear.
        binding.acceptButton.setOnClickListener { listener?.onClear() }
    }
}
