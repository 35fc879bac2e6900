package app.beauty.data;

/**
 * Notifier class to handle callback upon loading atmosphere items.
 * This class is responsible for notifying the registered callback with the
 * loaded atmosphere items data once the loading process is complete.
 */
class AtmosphereLoadNotifier implements Runnable {

    private final AtmosphereLoader loader;

    /**
     * Constructor to initialize AtmosphereLoadNotifier with an instance of AtmosphereLoader.
     *
     * @param loader The AtmosphereLoader instance used to load atmosphere items.
     */
    AtmosphereLoadNotifier(AtmosphereLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        // Delivered on the handler thread. It reads atmosphereData when it runs and throws if Gson
        // produced null.
        if (loader.callback != null)
            loader.callback.onResult(loader.repository.atmosphereData.getItems());
    }
}
