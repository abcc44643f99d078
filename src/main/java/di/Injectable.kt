package di

/**
 * Marks a fragment whose members the component injects.
 */
interface Injectable
