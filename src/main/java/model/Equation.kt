package model

import com.calrono.rutmath.data.model.Operation

/**
 * One exercise: a and b joined by the operation, and its right result (for divisibility, 1 when a
 * is divisible by b and 0 when not).
 */
data class Equation(
    val a: Int,
    val b: Int,
    val operation: Operation,
    val result: Int
)
