/*
 * Exception with no message or cause; callers can tell it apart only by its type.
 */
package pl.lanvovio.dietandtraining.freeaccess.data.model

public class MagicLinkInvalidTokenException : Exception()
