/*
 * Provides a component that accepts no value, shared as one instance that the factory returns
 * regardless of its options.
 */
package app.view.empty;

import app.options.ComponentOptions;

public class EmptyComponent<R> implements Component<R> {

    public static final EmptyComponent<?> EMPTY = new EmptyComponent<>();
    public static final ComponentFactory<?> FACTORY = new EmptyComponentFactory<>();

    @SuppressWarnings("unchecked")
    public static <R> ComponentFactory<R> getFactory() {
        // Unchecked cast of the single factory to any R; neither class holds values of type R.
        return (ComponentFactory<R>) FACTORY;
    }

    public static class EmptyComponentFactory<R> implements ComponentFactory<R> {

        @SuppressWarnings("unchecked")
        @Override
        public Component<R> create(ComponentOptions options, boolean hasToolTip) {
            // Each call returns the same EMPTY instance, whatever the options or tooltip flag.
            return (Component<R>) EMPTY;
        }
    }

    @Override
    public boolean accepts(Object value, Host onValueChanged) {
        // Returns false for any value, null included.
        return false;
    }
}
