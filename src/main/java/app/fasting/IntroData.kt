package app.fasting

/**
 * The fasting intro page: its title, image and HTML description.
 */
data class IntroData(
    val title: String,
    val imageUrl: String,
    val description: String
)
