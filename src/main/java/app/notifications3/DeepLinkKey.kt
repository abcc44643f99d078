/*
 * Pairs each deep-link field with its literal string key; ITEM_ID uses "id".
 */
package app.notifications3

enum class DeepLinkKey(val key: String) {
    TAB("tab"),
    URL("url"),
    TITLE("title"),
    ITEM_ID("id"),
    SUBSCREEN("subscreen"),
    DEEP_LINK("deep_link"),
    PARAMETERS("parameters");
}
