/*
 * Records whether a pooled object is currently released, so that throwIfReleased can fail with
 * IllegalStateException after release. FactoryPool clears the flag on acquire and sets it on
 * release.
 */
package pool;

public abstract class StateVerifier {
    public abstract void setReleased(boolean isReleased);

    public abstract void throwIfReleased();

    public static StateVerifier create() {
        return new DefaultStateVerifier();
    }

    public static class DefaultStateVerifier extends StateVerifier {
        /**
         * Volatile, so a release on one thread is seen by throwIfReleased on another.
         */
        public volatile boolean released;

        public DefaultStateVerifier() {}

        @Override
        public void setReleased(boolean isReleased) {
            released = isReleased;
        }

        @Override
        public void throwIfReleased() {
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
