/*
 * Declares the next-exercise contract, adding no members to PlayerCallbacks.
 */
package player

interface NextExerciseContract : PlayerCallbacks
