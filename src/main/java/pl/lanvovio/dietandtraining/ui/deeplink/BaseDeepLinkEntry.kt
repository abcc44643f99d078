package pl.lanvovio.dietandtraining.ui.deeplink

import android.net.Uri

/**
 * Base class for deep link entries, matched by their link path.
 */
sealed class BaseDeepLinkEntry(
    val link: String,
    val tabId: String? = null,
    val subScreen: String? = null,
) {

    object Main : BaseDeepLinkEntry(link = "/container_dashboard")

    object PriceList : BaseDeepLinkEntry(link = "/buy")

    object Pricing : BaseDeepLinkEntry(link = "/s_pricing")

    object SpecialOffer : BaseDeepLinkEntry(link = "/s_so")

    companion object {

        /**
         * The whole URI text is searched, so the scheme, host and query can all produce a match.
         */
        fun fromUri(uri: Uri): BaseDeepLinkEntry? {
            val uriString = uri.toString()
            return findByLink(uriString)
        }

        /**
         * Returns the first entry whose link appears anywhere in the text, or null if none does.
         * DeepLinkEntry objects win over the entries declared here.
         */
        fun findByLink(link: String): BaseDeepLinkEntry? {
            // Try DeepLinkEntry objects first (they carry a tabId)
            DeepLinkEntry::class.sealedSubclasses
                .mapNotNull { it.objectInstance }
                .firstOrNull { link.contains(it.link) }
                ?.let { return it }

            // Then check the entries declared directly in this class
            return BaseDeepLinkEntry::class.sealedSubclasses
                .mapNotNull { it.objectInstance }
                .firstOrNull { link.contains(it.link) }
        }
    }
}
