/*
 * Feeds the two-player battle. start reads the largest number from the unlock settings on the io
 * scheduler and posts the first shared question, and showNextEquation posts each later one.
 * isCorrect checks an answer against the question held now. saveScores writes both scores and then
 * sets scoresSaved, which the fragment treats as the signal to leave.
 */
package com.calrono.rutmath.ui.fragment.game.battle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calrono.rutmath.data.AppDatabase
import com.calrono.rutmath.data.model.Operation
import com.calrono.rutmath.data.model.Score
import com.calrono.rutmath.util.base.DisposableViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import model.Equation
import kotlin.random.Random

class BattleFragmentViewModel(private val database: AppDatabase) : DisposableViewModel() {

    /**
     * Stays in use until start has read the settings, so an earlier question draws from 0..20.
     */
    private var maxNumber = 20

    /**
     * The equation both players get, with its four answers.
     */
    private val _question = MutableLiveData<Pair<Equation, IntArray>>()
    val question: LiveData<Pair<Equation, IntArray>>
        get() = _question

    private val _scoresSaved = MutableLiveData<Boolean>()
    val scoresSaved: LiveData<Boolean>
        get() = _scoresSaved

    // Reads the largest number from the settings, then shows the first equation
    fun start() = addDisposable {
        database.unlockDao().getAll()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { settings ->
                maxNumber = settings[0].maxNumber
                showNextEquation()
            }
    }

    fun showNextEquation() {
        _question.value = generateQuestion(maxNumber)
    }

    /**
     * Returns false while no question has been posted yet.
     */
    fun isCorrect(answer: Int) = _question.value?.first?.result == answer

    fun saveScores(scores: List<Score>) = addDisposable {
        database.scoreDao().insertAll(scores)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _scoresSaved.value = true }
    }

    companion object {
        /**
         * An addition or subtraction whose numbers and result lie in 0..maxNumber, and four
         * different answers in that range, one of them the result.
         */
        fun generateQuestion(maxNumber: Int): Pair<Equation, IntArray> {
            // Because a starts at 1, maxNumber must be at least 1. An addition keeps b to
            // maxNumber - a so the sum stays in range; a subtraction keeps b at most a so the
            // result is never negative. Example with 20: a of 15 gives sums from 15 to 20.
            val a = Random.nextInt(1, maxNumber + 1)
            val equation = if (Random.nextBoolean()) {
                val b = Random.nextInt(0, maxNumber - a + 1)
                Equation(a, b, Operation.PLUS, a + b)
            } else {
                val b = Random.nextInt(0, a + 1)
                Equation(a, b, Operation.MINUS, a - b)
            }
            // The set drops duplicates, so the loop draws until four distinct answers exist; this
            // needs maxNumber of at least 3.
            val answers = mutableSetOf(equation.result)
            while (answers.size < 4) {
                answers.add(Random.nextInt(0, maxNumber + 1))
            }
            return Pair(equation, answers.shuffled().toIntArray())
        }
    }
}
