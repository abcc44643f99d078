package app.main

/**
 * A navigation rule made of a tab identifier, the current endpoint and the destination endpoint.
 */
data class NavigationRule(
        val tabIdentifier: String?,
        val currentEndpoint: String?,
        val destinationEndpoint: String?
) {
    /**
     * Prints under the name "Rule"; null fields appear as the text "null".
     */
    override fun toString(): String =
            "Rule(tabIdentifier=" + tabIdentifier + ", currentEndpoint=" + currentEndpoint + ", destinationEndpoint=" + destinationEndpoint + ")"
}
