package pl.lanvovio.dietandtraining.core.model

import java.io.Serializable

/**
 * An absolute address of a web page the app opens (a web tab, a settings link, a message link).
 */
data class Url(val value: String) : Serializable {

    override fun toString(): String = value
}
