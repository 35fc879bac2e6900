package app.pool;

public abstract class StateVerifier {


    public static StateVerifier create() {
        return new DefaultStateVerifier();
    }

    /**
     * Sets to true when the value monitored by this class is released and to false when the value has
     * been acquired.
     */
    public abstract void setReleased(boolean isReleased);

    /**
     * Should be called in methods that could operate on a released object that would lead to
     * undefined behavior.
     */
    public abstract void throwIfReleased();

    public static class DefaultStateVerifier extends StateVerifier {
        /**
         * volatile, so a release made on one thread is seen by throwIfReleased on another without
         * locking.
         */
        public volatile boolean released;

        public DefaultStateVerifier() {
        }

        @Override
        public void setReleased(boolean isReleased) {
            released = isReleased;
        }

        @Override
        public void throwIfReleased() {
            // Only the flag is checked. A new verifier starts unreleased and does not throw.
            if (released) {
                throw new IllegalStateException(
                        "Already released");
            }
        }
    }
}
