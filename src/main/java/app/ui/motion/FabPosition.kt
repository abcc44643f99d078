package app.ui.motion

@JvmInline
value class FabPosition internal constructor(private val value: Int) {

  override fun toString(): String {
    // Any value other than Center, including others built inside the module, prints as End.
    return when (this) {
      Center -> "FabPosition.Center"
      else -> "FabPosition.End"
    }
  }

  companion object {
    /**
     * The Floating Action Button is positioned horizontally in the center.
     */
    val Center = FabPosition(0)

    /**
     * The Floating Action Button is positioned at the end.
     */
    val End = FabPosition(1)
  }
}
