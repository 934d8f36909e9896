/*
 * Gives the shared list view model the database and the tiles built from the three add and
 * subtract operations at difficulties 1 to 5.
 */
package com.calrono.rutmath.ui.fragment.addSubList

import com.calrono.rutmath.data.AppDatabase
import com.calrono.rutmath.data.model.Operation
import com.calrono.rutmath.ui.fragment.exerciseList.ExerciseListViewModel

class AddSubListViewModel(database: AppDatabase) : ExerciseListViewModel(
    database, tiles(listOf(Operation.PLUS, Operation.MINUS, Operation.PLUS_MINUS), 1..5)
)
