package app.info

class BuildFlavors {
    companion object {
        /**
         * Each check compares fixed strings, so results never change at runtime.
         */
        val isGoogle: Boolean
            get() = "gwjGoogle".equals("google", ignoreCase = true)

        val isGwj: Boolean
            get() = "gwjGoogle".equals("gwj", ignoreCase = true)

        val isMaxx: Boolean
            get() = "gwjGoogle".equals("maxx", ignoreCase = true)

        val isRelease: Boolean
            get() = "release" == "release"
    }
}
