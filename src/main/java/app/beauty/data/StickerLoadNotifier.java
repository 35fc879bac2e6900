package app.beauty.data;

/**
 * Notifies the completion of loading stickers and callbacks with the loaded data.
 * This class is responsible for extracting the loaded list of stickers from the {@link StickerRepository}
 * and passing it to the callback provided by the user.
 */
class StickerLoadNotifier implements Runnable {
    /**
     * The loader supplies both the callback and the repository it filled.
     */
    private final StickerLoader loader;

    /**
     * Constructor for the StickerLoadNotifier.
     *
     * @param loader The StickerLoader instance that contains the loaded data and callback.
     */
    StickerLoadNotifier(StickerLoader loader) {
        this.loader = loader;
    }

    /**
     * The run method is executed when the loading operation is complete.
     * It processes the loaded data and calls the provided callback with the list of stickers.
     */
    @Override
    public void run() {


        // Extracts the items from the loaded sticker data and invokes the callback with the list of items.
        if (loader.callback != null)
            loader.callback.onResult(loader.repository.stickerData.getItems());
    }
}
