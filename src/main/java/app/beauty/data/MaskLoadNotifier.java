package app.beauty.data;

// Runnable posted to the repository's handler once the mask data has been loaded
class MaskLoadNotifier implements Runnable
{
    // Final field for the MaskLoader instance, used to access data and callback
    private final MaskLoader loader;

    // Constructor to initialize MaskLoadNotifier with a specific MaskLoader instance
    MaskLoadNotifier(MaskLoader loader)
    {
        this.loader = loader;
    }

    @Override
    public void run()
    {
        // Check if a callback is registered
        if (loader.callback != null)
        {
            // Access the MaskList items through the repository and return them via the callback
            loader.callback.onResult(loader.repository.maskData.getItems());
        }
    }
}
