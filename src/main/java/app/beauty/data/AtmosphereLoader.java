/*
 * Reads atmospheres.json on the thread that runs it and parses it with Gson into the repository's
 * atmosphereData. It then posts AtmosphereLoadNotifier to the repository's handler, so the
 * callback runs on that handler's thread.
 */
package app.beauty.data;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.beauty.AtmosphereItem;
import app.beauty.AtmosphereList;

class AtmosphereLoader implements Runnable {

    final StickerRepository repository;
    final Callback<List<AtmosphereItem>> callback;

    AtmosphereLoader(StickerRepository repository, Callback<List<AtmosphereItem>> callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void run() {
        String readData = repository.readFileContent(repository.atmospheresPath);
        // An empty read, including a failed one, skips parsing and posting, so the callback never
        // runs.
        if (!TextUtils.isEmpty(readData)) {
            repository.atmosphereData = new Gson().fromJson(readData,
                    new TypeToken<AtmosphereList>() {
                    }.getType());
            repository.handler.post(new AtmosphereLoadNotifier(this));
        }
    }
}
