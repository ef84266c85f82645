package tracking;

public interface ContextDataProvider
{
    ContextData getContextData();

    final class ContextDataProviderDefaults
    {
        /**
         * Default gives a new empty ContextData on each call, adding nothing to dispatch.
         */
        public static ContextData getContextData(final ContextDataProvider contextDataProvider) {
            return new ContextData(null, 1, null);
        }
    }
}
