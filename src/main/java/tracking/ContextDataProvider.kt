/*
 * Gives implementers a default contextData through a static helper that Java callers can also
 * reach.
 */
package tracking

interface ContextDataProvider
{
    val contextData: ContextData
        get() = ContextDataProviderDefaults.getContextData(this)

    class ContextDataProviderDefaults
    {
        companion object {
            @JvmStatic
            fun getContextData(contextDataProvider: ContextDataProvider): ContextData {
                // The provider is never read, so each call builds a new, identical object.
                return ContextData(null, 1, null)
            }
        }
    }
}
