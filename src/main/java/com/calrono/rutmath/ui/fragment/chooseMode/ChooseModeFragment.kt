/*
 * Shows the mode menu: it inflates the layout, shows a ModeInfoDialog when the arguments carry a
 * positive res, and wires each mode tile to a navigation action that forwards the same player. The
 * binding is held from onCreateView until onDestroy, and onViewCreated relies on it already being
 * set, since getBinding fails on null.
 */
package com.calrono.rutmath.ui.fragment.chooseMode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.calrono.rutmath.R
import com.calrono.rutmath.databinding.FragmentChooseModeBinding
import com.calrono.rutmath.util.base.BaseFragment
import dialog.ModeInfoDialog

class ChooseModeFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.fragment_choose_mode
    private var binding: FragmentChooseModeBinding? = null
    /**
     * This non-null assertion throws a NullPointerException if read before onCreateView or after
     * onDestroy.
     */
    private val getBinding get() = binding!!
    private val args: ChooseModeFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChooseModeBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the reference lets the inflated views be released, and any later getBinding
        // call throws.
        this.binding = null
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The default res is -1, so only a caller passing a positive value gets the dialog, while
        // zero and negative values skip it.
        if (args.res > 0) ModeInfoDialog(requireContext(), args.res).show()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        getBinding.addSubLayout.setOnClickListener {
            // The res of -1 matches this screen's own default, which onViewCreated reads as no
            // dialog.
            findNavController().navigate(
                ChooseModeFragmentDirections.toAddSub(
                    null,
                    player = args.player,
                    res = -1
                )
            )
        }
        getBinding.multiplyDivideLayout.setOnClickListener {
            findNavController().navigate(
                ChooseModeFragmentDirections.toMultiplyDivide(
                    null,
                    player = args.player,
                    res = -1
                )
            )
        }
        getBinding.divisibilityLayout.setOnClickListener {
            findNavController().navigate(
                ChooseModeFragmentDirections.toDivisibility(
                    null,
                    player = args.player,
                    res = -1
                )
            )
        }
        getBinding.unitsLayout.setOnClickListener {
            findNavController().navigate(
                ChooseModeFragmentDirections.toUnits(
                    null,
                    player = args.player,
                    res = -1
                )
            )
        }
        // Unlike the other four tiles, the table action takes only the player, with no leading
        // null or res.
        getBinding.tableLayout.setOnClickListener {
            findNavController().navigate(
                ChooseModeFragmentDirections.toTable(
                    player = args.player
                )
            )
        }
    }
}
