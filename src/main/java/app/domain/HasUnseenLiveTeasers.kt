/*
 * Holds two flags, one for unseen training teasers and one for unseen non-training teasers.
 */
package app.domain

data class HasUnseenLiveTeasers(
    val hasUnseenTrainingTeaser: Boolean,
    val hasUnseenNonTrainingTeaser: Boolean
)
