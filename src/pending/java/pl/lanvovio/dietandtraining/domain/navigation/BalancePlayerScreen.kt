/*
 * Mindfulness screen that passes its id under the extra_balance_player_id key.
 */
package pl.lanvovio.dietandtraining.domain.navigation

data class BalancePlayerScreen(
    private val id: Int,
) : MindfulnessScreen() {

    override val extras = mapOf("extra_balance_player_id" to id)
}
