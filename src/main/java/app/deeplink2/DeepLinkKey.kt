package app.deeplink2

/**
 * Gives each deep link parameter the query-string key it is stored under, split into route and
 * navigation parameters.
 */
interface DeepLinkKey {

    val key: String

    enum class RouteParam(override val key: String) : DeepLinkKey {
        ID("identifier"),
        FALLBACK_TYPE("fallbackType")
    }

    enum class NavigationParam(override val key: String) : DeepLinkKey {
        TAB("tab"), ITEM_ID("id")
    }
}
