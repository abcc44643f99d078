package base

abstract class NamedBase {
    val name: String? = null
}
