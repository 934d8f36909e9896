/*
 * Declares twelve Operation constants; reordering them changes each constant's ordinal.
 */
package com.calrono.rutmath.data.model;

public enum Operation {
    PLUS, MINUS, PLUS_MINUS, MULTIPLY, DIVIDE, MULTIPLY_DIVIDE, DIVISIBILITY,
    UNITS_TIME, UNITS_LENGTH, UNITS_WEIGHT, UNITS_SURFACE, UNITS_ALL
}
