/*
 * Lists expression packs as thumbnails with download-state overlays. A tap on a pack not yet on
 * disk downloads its zip into the SDK expression folder and unpacks it there. A tap on a ready
 * pack sets it as the SDK's expression recreation name, saves the key and index in one
 * SettingsStore call, and posts the thumb path under ACTION_SHOW_INTERACTION. clearSelection
 * undoes all of this and posts an empty string under the same tag. The downloading map and the
 * handler connect download callbacks to redraws.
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
import app.beauty.ExpressionItem;

public class ExpressionAdapter extends RecyclerView.Adapter<StickerViewHolder> {

    public List<ExpressionItem> items;

    /**
     * Starts from the saved expression index, which is separate from the sticker index the sticker
     * adapters use.
     */
    public int selectedPosition = SettingsStore.getInstance().getExpressionPosition();

    public Handler handler = new Handler();

    /**
     * Holds the keys of packs being fetched. It blocks repeat downloads and makes their rows show
     * the loader.
     */
    public Map<String, String> downloading = new ConcurrentHashMap<>();

    public MtSDK sdk;

    public ExpressionAdapter(List<ExpressionItem> items, MtSDK sdk) {
        this.items = items;
        this.sdk = sdk;
        // Sets okdownload's static cap of 5 parallel tasks; each adapter that is built sets it
        // again.
        DownloadDispatcher.setMaxParallelRunningCount(5);
    }

    public void clearSelection() {
        // -1 matches no row, so every row rebinds without a highlight.
        selectedPosition = -1;
        // 清空表情文字素材名
        sdk.setExpressionRecreationName("");
        // Saves the name and index in one call, here an empty name with -1.
        SettingsStore.getInstance().setExpression("", selectedPosition);
        notifyDataSetChanged();
        // Posts an empty string under ACTION_SHOW_INTERACTION, where a selection posts the thumb
        // path instead.
        RxBus.get().post("ACTION_SHOW_INTERACTION", "");
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.item_mt_sticker, parent, false);
        return new StickerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final StickerViewHolder holder, int position) {
        // Taken from the holder's adapter position and kept by the click listener set below.
        final ExpressionItem item = items.get(holder.getAdapterPosition());

        if (selectedPosition == position) {
            holder.itemView.setSelected(true);
        } else {
            holder.itemView.setSelected(false);
        }

        Glide.with(holder.itemView.getContext())
                .load(items.get(position).getUrl())
                .into(holder.thumbView);

        // Each row takes one of three looks: a downloaded pack shows no overlay, one in flight
        // shows the animated loader, and any other shows the download icon.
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
                if (!item.isDownloaded()) {
                    // Repeat taps during a download return here without starting another.
                    if (downloading.containsKey(item.getKey())) {
                        return;
                    }

                    // Downloads go to the SDK's expression folder rather than the sticker folder,
                    // and the zip is unpacked into that same folder.
                    DownloadTask.Builder builder = new DownloadTask.Builder(
                            item.getZipUrl(), new File(sdk.getExpressionPath()));
                    // Throttles progress callbacks to one per 30 ms over a single connection.
                    builder.setMinIntervalMillisCallbackProcess(30);
                    builder.setConnectionCount(1);
                    // The key is marked before the task is queued, so further taps start no second
                    // download.
                    downloading.put(item.getKey(), item.getZipUrl());
                    DownloadTask downloadTask = builder.build();
                    downloadTask.enqueue(new DownloadListener2() {
                        @Override
                        public void taskStart(DownloadTask downloadTask) {
                            // Redraws so the tapped row shows the loader.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    notifyDataSetChanged();
                                }
                            });
                        }

                        @Override
                        public void taskEnd(DownloadTask downloadTask, EndCause status, Exception exception) {
                            if (status == EndCause.COMPLETED) {
                                // The key is cleared before unzipping, so even if unpacking
                                // throws, the row can be tapped again.
                                downloading.remove(item.getKey());
                                File destFile = new File(sdk.getExpressionPath());
                                // This may be null; the unzip and delete are then skipped and the
                                // pack is still marked downloaded.
                                File testFile = downloadTask.getFile();
                                try {
                                    if (testFile != null) {
                                        FileUtils.unzip(testFile, destFile);
                                        testFile.delete();
                                    }
                                    // Set before apply so the rebind posted below hides both
                                    // overlays.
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
                                            // Shows the error message from unzip or apply on the
                                            // handler's thread after the rebind.
                                            Toast.makeText(holder.itemView.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            } else {
                                // Other end causes also clear the key, so the rebind brings back
                                // the download icon for a retry.
                                downloading.remove(item.getKey());
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        notifyDataSetChanged();
                                        // A task that ends without an exception resets the row
                                        // silently.
                                        if (exception != null) {
                                            Toast.makeText(holder.itemView.getContext(), exception.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            }
                        }
                    });
                } else {
                    // A stale holder's tap is dropped before anything is saved.
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }

                    // 设置表情文字素材名
                    sdk.setExpressionRecreationName(item.getKey());
                    // Saves the key and the tapped index as one pair, the same pair clearSelection
                    // overwrites with an empty name and -1.
                    SettingsStore.getInstance().setExpression(item.getKey(), holder.getAdapterPosition());

                    // The old index is kept so only the old and new rows rebind.
                    int lastSelectedPosition = selectedPosition;
                    selectedPosition = holder.getAdapterPosition();
                    notifyItemChanged(selectedPosition);
                    notifyItemChanged(lastSelectedPosition);

                    RxBus.get().post("ACTION_ENABLE_CANCEL", "");
                    // Reads the item at the new selectedPosition, which equals the tapped index
                    // just set.
                    RxBus.get().post("ACTION_SHOW_INTERACTION", items.get(selectedPosition).getThumbPath());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows.
        return items == null ? 0 : items.size();
    }
}
