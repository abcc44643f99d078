package pl.lanvovio.dietandtraining.domain.motivation

import java.time.LocalDate
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Model dziennego cytatu motywacyjnego.
 *
 * @property quote Treść cytatu
 * @property background Tło cytatu (opcjonalnie)
 * @property author Autor cytatu (opcjonalnie)
 * @property date Data przypisana do cytatu
 */
@Serializable
data class CalreNor(
    val quote: String,
    val background: String?,
    val author: String?,
    @Contextual
    val date: LocalDate = LocalDate.now()
)
