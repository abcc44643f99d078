package saveable

/**
 * Registry of value providers whose values can be saved and restored by key.
 */
interface SaveableStateRegistry {
	/**
	 * Handle returned by [SaveableStateRegistry.registerProvider].
	 */
	interface Registration {
		/**
		 * Unregisters the provider this registration belongs to.
		 */
		fun unregister()
	}

	/**
	 * Checks whether the value can be stored in the SaveableStateRegistry
	 *
	 * @param value The value to check
	 *
	 * @return true if the value can be stored in the registry
	 */
	fun canBeSaved(value : Any) : Boolean

	/**
	 * Registers a provider of values under the given key
	 *
	 * @param key Key the provided values are stored under
	 * @param valueProvider Lambda providing the value to store
	 *
	 * @return An implementation of the [Registration] interface
	 */
	fun registerProvider(key : String, valueProvider : () -> Any?) : Registration

	/**
	 * Executes all the registered providers and returns the values they provided
	 *
	 * @return a map containing provided values
	 */
	fun performSave() : Map<String, List<Any?>>

	/**
	 * Returns a restored value for the given key.
	 *
	 * @return A restored value or null if nothing is saved.
	 */
	fun consumeRestored(key : String) : Any?
}
