package pl.lanvovio.dietandtraining.core.model;

/**
 * The common base of the core model objects.
 */
public abstract class BaseObject {
}
