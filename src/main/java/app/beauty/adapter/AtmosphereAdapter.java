/*
 * Lists downloadable atmosphere effects as thumbnails, downloads a tapped item's zip before it can
 * be chosen, and passes a chosen item's key to the SDK. Binding picks one of three row states from
 * the item's downloaded flag and the in-flight map, and a tap either starts a download or makes
 * the item current. Download callbacks clear the in-flight entry, unpack the zip into the SDK's
 * atmosphere folder, mark the item and post a full redraw through the handler. The chosen key and
 * position are written to SettingsStore, and the position is read back when a new adapter is
 * built.
 */
package app.beauty.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.bumptech.glide.Glide;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher;
import com.liulishuo.okdownload.core.listener.DownloadListener2;
import com.zenrovo.sdk.MtSDK;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.resources.ids.LayoutIds;
import app.beauty.data.FileUtils;
import app.beauty.data.SettingsStore;
import app.beauty.AtmosphereItem;

public class AtmosphereAdapter extends RecyclerView.Adapter<StickerViewHolder> {

    public List<AtmosphereItem> items;

    /**
     * Read once at construction; -1 means nothing is selected, because no row has that position.
     */
    public int selectedPosition = SettingsStore.getInstance().getAtmospherePosition();

    /**
     * Created with no looper argument, so its posts run on the looper of the thread that builds
     * the adapter; every redraw requested from a download callback goes through it.
     */
    public Handler handler = new Handler();

    /**
     * Maps an item key to its zip URL while that item's download is in flight; only the key's
     * presence is ever read. Entries are added on tap and removed from download callbacks.
     */
    public Map<String, String> downloading = new ConcurrentHashMap<>();

    public MtSDK sdk;

    public AtmosphereAdapter(List<AtmosphereItem> items, MtSDK sdk) {
        this.items = items;
        this.sdk = sdk;
        // The OkDownload limit is static, so it applies to every download task in the process and
        // is set again by each new adapter.
        DownloadDispatcher.setMaxParallelRunningCount(5);
    }

    /**
     * Unselects every row with -1, gives the SDK an empty item name, stores the empty key with -1,
     * then redraws all rows.
     */
    public void clearSelection() {
        selectedPosition = -1;

        // 设置空气效果
        sdk.setAtmosphereItemName("");
        // 保存设置
        SettingsStore.getInstance().setAtmosphere("", selectedPosition);

        notifyDataSetChanged();
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.item_mt_sticker, parent, false);
        return new StickerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final StickerViewHolder holder, int position) {
        final AtmosphereItem item = items.get(holder.getAdapterPosition());

        if (selectedPosition == position) {
            holder.itemView.setSelected(true);
        } else {
            holder.itemView.setSelected(false);
        }

        Glide.with(holder.itemView.getContext())
                .load(items.get(position).getUrl())
                .into(holder.thumbView);

        // A downloaded item shows neither the download badge nor the spinner, an item whose key is
        // in downloading shows the spinner, and any other item shows the download badge.
        if (item.isDownloaded()) {
            holder.downloadView.setVisibility(View.GONE);
            holder.loadingView.setVisibility(View.GONE);
            holder.stopLoading();
        } else if (downloading.containsKey(item.getKey())) {
            holder.downloadView.setVisibility(View.GONE);
            holder.loadingView.setVisibility(View.VISIBLE);
            holder.startLoading();
        } else {
            holder.downloadView.setVisibility(View.VISIBLE);
            holder.loadingView.setVisibility(View.GONE);
            holder.stopLoading();
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on an item not yet on disk only downloads it; the item becomes selectable
                // on a later tap once the download has finished.
                if (!item.isDownloaded()) {
                    if (downloading.containsKey(item.getKey())) {
                        return;
                    }

                    // The target is the SDK's atmosphere folder, so the library names the file
                    // inside it; taskEnd later reads that file back with getFile.
                    DownloadTask.Builder builder = new DownloadTask.Builder(
                            item.getZipUrl(), new File(sdk.getAtmospherePath()));
                    // Progress callbacks are spaced at least 30 ms apart, and the file is fetched
                    // over a single connection.
                    builder.setMinIntervalMillisCallbackProcess(30);
                    builder.setConnectionCount(1);
                    // The key is marked before the task is queued, so further taps start no second
                    // download.
                    downloading.put(item.getKey(), item.getZipUrl());
                    DownloadTask downloadTask = builder.build();
                    downloadTask.enqueue(new DownloadListener2() {
                        @Override
                        public void taskStart(DownloadTask downloadTask) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Redraws every row so the tapped one switches from the
                                    // download badge to the spinner.
                                    notifyDataSetChanged();
                                }
                            });
                        }

                        @Override
                        public void taskEnd(DownloadTask downloadTask, EndCause status, Exception exception) {
                            if (status == EndCause.COMPLETED) {
                                downloading.remove(item.getKey());
                                File destFile = new File(sdk.getAtmospherePath());
                                File testFile = downloadTask.getFile();
                                try {
                                    if (testFile != null) {
                                        FileUtils.unzip(testFile, destFile);
                                        testFile.delete();
                                    }
                                    // The downloaded flag is set only after unzip returns, so an
                                    // exception from unzip leaves the item downloadable again.
                                    item.setDownloaded(true);
                                    item.apply(holder.itemView.getContext());
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            notifyDataSetChanged();
                                        }
                                    });
                                } catch (Exception e) {
                                    // A failed unpack or apply removes the zip, redraws the row
                                    // and shows the message.
                                    if (testFile != null) {
                                        testFile.delete();
                                    }
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            notifyDataSetChanged();
                                            Toast.makeText(holder.itemView.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            } else {
                                // For any end cause other than COMPLETED, the key is dropped so
                                // the item can be tapped again, the rows redraw, and a toast shows
                                // the exception message when the library supplied one.
                                downloading.remove(item.getKey());
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        notifyDataSetChanged();
                                        if (exception != null) {
                                            Toast.makeText(holder.itemView.getContext(), exception.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            }
                        }
                    });
                } else {
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }

                    sdk.setAtmosphereItemName(item.getKey());
                    SettingsStore.getInstance().setAtmosphere(item.getKey(), holder.getAdapterPosition());

                    // Only the old and new rows are redrawn. Example: with row 2 selected, a tap
                    // on row 5 sets selectedPosition to 5 and redraws rows 5 and 2.
                    int lastSelectedPosition = selectedPosition;
                    selectedPosition = holder.getAdapterPosition();
                    notifyItemChanged(selectedPosition);
                    notifyItemChanged(lastSelectedPosition);

                    // Posted under the ACTION_ENABLE_CANCEL tag with an empty string as the
                    // payload, once a downloaded item has been chosen.
                    RxBus.get().post("ACTION_ENABLE_CANCEL", "");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }
}
