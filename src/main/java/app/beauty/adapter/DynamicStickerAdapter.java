/*
 * Lists sticker packs with overlays that reflect each pack's download state. A tap on a missing
 * pack downloads its zip into the SDK sticker folder and unpacks it. A tap on a ready pack makes
 * it the SDK's dynamic sticker and saves its key and index. The downloading map links taps,
 * download callbacks and binding, and every redraw triggered by a callback goes through the
 * handler. A selection posts "mengxi" under the ACTION_ENABLE_CANCEL tag.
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
import app.beauty.StickerItem;

public class DynamicStickerAdapter extends RecyclerView.Adapter<StickerViewHolder> {

    public List<StickerItem> items;

    /**
     * Shares the saved sticker index with DefaultStickerAdapter, which reads and writes the same
     * SettingsStore value.
     */
    public int selectedPosition = SettingsStore.getInstance().getStickerPosition();

    /**
     * Built in a field initializer, so it is bound to the looper of the thread running the
     * constructor.
     */
    public Handler handler = new Handler();

    /**
     * Holds the keys of packs being fetched. A key's presence blocks a second download and selects
     * the loading overlay.
     */
    public Map<String, String> downloading = new ConcurrentHashMap<>();

    public MtSDK sdk;

    public DynamicStickerAdapter(List<StickerItem> items, MtSDK sdk) {
        this.items = items;
        this.sdk = sdk;
        // A static okdownload setting: at most 5 tasks run in parallel across the process.
        DownloadDispatcher.setMaxParallelRunningCount(5);
    }

    public void clearSelection() {
        // No row has index -1, so this clears the highlight. Saving it lets the cleared state
        // outlive the adapter.
        selectedPosition = -1;
        SettingsStore.getInstance().setStickerPosition(selectedPosition);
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
        // Captured by the listener below, so each rebind gives the tap a fresh item.
        final StickerItem item = items.get(holder.getAdapterPosition());

        if (selectedPosition == position) {
            holder.itemView.setSelected(true);
        } else {
            holder.itemView.setSelected(false);
        }

        Glide.with(holder.itemView.getContext())
                .load(items.get(position).getUrl())
                .into(holder.thumbView);

        // A downloaded pack shows no overlay, a key in downloading shows and animates the loader,
        // and otherwise the download icon shows.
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
                // A pack not on disk is fetched instead of selected, and a tap while its key is in
                // downloading does nothing.
                if (!item.isDownloaded()) {
                    if (downloading.containsKey(item.getKey())) {
                        return;
                    }

                    DownloadTask.Builder builder = new DownloadTask.Builder(
                            item.getZipUrl(), new File(sdk.getStickerPath()));
                    // Progress callbacks are throttled to one per 30 ms, and a single connection
                    // is used.
                    builder.setMinIntervalMillisCallbackProcess(30);
                    builder.setConnectionCount(1);
                    // The key is marked before the task is queued, so further taps start no second
                    // download.
                    downloading.put(item.getKey(), item.getZipUrl());
                    DownloadTask downloadTask = builder.build();
                    downloadTask.enqueue(new DownloadListener2() {
                        @Override
                        public void taskStart(DownloadTask downloadTask) {
                            // Rebinds on the handler's thread so the row shows the loader now that
                            // its key is marked.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    notifyDataSetChanged();
                                }
                            });
                        }

                        @Override
                        public void taskEnd(DownloadTask downloadTask, EndCause status, Exception exception) {
                            // The key is removed first, so if unzipping fails the row can still be
                            // tapped for another try.
                            if (status == EndCause.COMPLETED) {
                                downloading.remove(item.getKey());
                                File destFile = new File(sdk.getStickerPath());
                                // This is the zip the task wrote inside the sticker folder. If it
                                // is null, nothing is unpacked but the pack is still marked
                                // downloaded.
                                File testFile = downloadTask.getFile();
                                try {
                                    if (testFile != null) {
                                        FileUtils.unzip(testFile, destFile);
                                        testFile.delete();
                                    }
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
                                            // Shows the unzip or apply error after the rebind.
                                            Toast.makeText(holder.itemView.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            } else {
                                // Any other end cause also clears the key, so the download icon
                                // returns and a new tap restarts the fetch.
                                downloading.remove(item.getKey());
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        notifyDataSetChanged();
                                        // No toast appears when the task ended without an
                                        // exception.
                                        if (exception != null) {
                                            Toast.makeText(holder.itemView.getContext(), exception.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            }
                        }
                    });
                } else {
                    // A holder with no adapter position is ignored, leaving the selection and
                    // settings as they were.
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }

                    // 设置动态贴纸素材名
                    sdk.setDynamicStickerName(item.getKey());
                    SettingsStore.getInstance().setStickerName(item.getKey());

                    // The old index is kept so only the two changed rows are redrawn.
                    int lastSelectedPosition = selectedPosition;
                    selectedPosition = holder.getAdapterPosition();
                    SettingsStore.getInstance().setStickerPosition(selectedPosition);

                    notifyItemChanged(selectedPosition);
                    notifyItemChanged(lastSelectedPosition);

                    // Posts the string "mengxi" under the ACTION_ENABLE_CANCEL tag.
                    RxBus.get().post("ACTION_ENABLE_CANCEL", "mengxi");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }
}
