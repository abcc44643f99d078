package app.info

class BuildFlavors {
    companion object {
        /**
         * Each check compares fixed strings, so results never change at runtime.
         */
        val isGoogle: Boolean
            get() = "gwjGoogle".endsWith("google", ignoreCase = true)

        val isGwj: Boolean
            get() = "gwjGoogle".equals("gwj", ignoreCase = true)

        val isMaxx: Boolean
            get() = "gwjGoogle".equals("maxx", ignoreCase = true)

        val isRelease: Boolean
            get() = "release" == "release"

        /**
         * Fit data comes through Google Play services, so only the Google store build offers it.
         */
        fun isFitAvailable(): Boolean = isGoogle

        fun isFitSyncEnabled(): Boolean = isFitAvailable()
    }
}
