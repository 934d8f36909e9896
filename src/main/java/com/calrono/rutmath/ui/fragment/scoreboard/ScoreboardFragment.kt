/*
 * Shows the saved scores as a ranked list, highest first. When the view is created, the fragment
 * subscribes to the score table through the injected database. Each result reaches showScores on
 * the main thread, and showScores sorts it and installs a fresh ScoreboardAdapter. The
 * subscription is held in a CompositeDisposable that onDestroy clears before the binding is
 * dropped.
 */
package com.calrono.rutmath.ui.fragment.scoreboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.calrono.rutmath.data.AppDatabase
import com.calrono.rutmath.data.model.Score
import com.calrono.rutmath.databinding.FragmentScoreboardBinding
import com.calrono.rutmath.util.base.BaseFragment
import com.calrono.rutmath.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject
import util.gone
import util.visible

class ScoreboardFragment : BaseFragment() {

    private val layoutId = R.layout.fragment_scoreboard
    private val database by inject<AppDatabase>()
    private var _binding: FragmentScoreboardBinding? = null
    /**
     * Valid only between onCreateView and onDestroy; reading it outside that span throws.
     */
    private val binding get() = _binding!!
    private val disposables = CompositeDisposable()

    /**
     * Sorts by score, highest first, so the highest score gets rank 1. Each emission replaces the
     * adapter with a new one.
     */
    private fun showScores(fragment: ScoreboardFragment, list: List<Score>) {
        // Example: scores 40, 90 and 70 become 90, 70, 40, so 90 is shown as rank 1.
        val sortedList = list
            .sortedWith(compareByDescending(Score::score))
            .toList()
        fragment
            .binding
            .recyclerView
            .adapter = ScoreboardAdapter(sortedList)

        // An empty list leaves both views as they were.
        if (sortedList.isNotEmpty()) {
            fragment.binding.emptyListInstruction.gone()
            fragment.binding.scoreBoardInfo.visible()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentScoreboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Disposing first stops any late emission from reaching showScores, which reads binding,
        // before binding is set to null.
        disposables.clear()
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragment = this
        disposables.add(database
            .scoreDao()
            .getAll()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe {
                showScores(fragment, it)
            })
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    override fun getLayoutId(): Int = layoutId

}
