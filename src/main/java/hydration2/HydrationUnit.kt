package hydration2

enum class HydrationUnit {
    /**
     * Milliliters
     */
    ML,

    /**
     * Ounces
     */
    OZ;

    /**
     * One OZ equals CONVERSION_FACTOR ML, e.g. 2 oz = 56.83 ml.
     */
    companion object {
        /**
         * ml to oz conversion factor
         */
        const val CONVERSION_FACTOR = 28.4130625
    }
}
