/*
 * Lists downloadable masks in a RecyclerView: the first tap on a mask downloads its zip, and a tap
 * on a downloaded mask applies it through the sdk. onBindViewHolder picks a row state from the
 * item's downloaded flag and the shared downloading map. The download listener frees the key,
 * copies the file to sdk.getMaskPath(), marks and applies the item, then posts a full redraw on
 * the handler. The selection lives in selectedPosition and is also saved in SettingsStore with the
 * mask key.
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

import app.beauty.MaskItem;
import app.beauty.data.FileUtils;
import app.beauty.data.SettingsStore;
import app.resources.ids.LayoutIds;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MaskAdapter extends RecyclerView.Adapter<StickerViewHolder> {

    private List<MaskItem> items;

    private MtSDK sdk;
    /**
     * Starts from the position saved by the last selection; -1, as written by clearSelection,
     * matches no row.
     */
    private int selectedPosition = SettingsStore.getInstance().getStickerPosition();
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the adapter; download callbacks use it for redraws and toasts.
     */
    private Handler handler = new Handler();
    // keys of the masks whose download is running, mapped to their zip url
    private Map<String, String> downloading = new ConcurrentHashMap<>();

    public MaskAdapter(List<MaskItem> items, MtSDK sdk) {
        this.items = items;
        this.sdk = sdk;
        // This is a static OkDownload setting, so it caps running downloads at 5 for every task in
        // the process, not only this adapter's.
        DownloadDispatcher.setMaxParallelRunningCount(5);
    }

    public void clearSelection() {
        // -1 matches no bound position, so the full redraw below leaves every row unselected; the
        // empty name and -1 are what the store keeps.
        selectedPosition = -1;
        sdk.setMaskName("");
        SettingsStore.getInstance().saveStickerSelection("", selectedPosition);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final StickerViewHolder holder, int i) {
        final MaskItem item = items.get(holder.getAdapterPosition());
        if (selectedPosition == i) {
            holder.itemView.setSelected(true);
        } else {
            holder.itemView.setSelected(false);
        }
        Glide
                .with(holder.itemView.getContext())
                .load(items.get(i).getUrl())
                .into(holder.thumbView);
        // Three states: downloaded hides both icons, a key in downloading shows the animated
        // loading icon, and anything else shows the download icon. stopLoading in the other two
        // branches clears an animation that a recycled holder may still carry.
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
                    if (downloading.containsKey(item.getKey())) return;
                    DownloadTask.Builder builder = new DownloadTask
                            .Builder(item.getZipUrl(), v.getContext().getCacheDir());
                    // Progress callbacks come at most every 30 ms, and a single connection fetches
                    // the file into the app's cache directory.
                    builder.setMinIntervalMillisCallbackProcess(30);
                    builder.setConnectionCount(1);
                    // The key is marked before the task is queued, so further taps start no second
                    // download.
                    downloading.put(item.getKey(), item.getZipUrl());
                    DownloadTask task = builder.build();
                    task.enqueue(new DownloadListener2() {
                        @Override
                        public void taskStart(DownloadTask task) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    notifyDataSetChanged();
                                }
                            });
                        }

                        @Override
                        public void taskEnd(DownloadTask task, EndCause cause, final Exception exception) {
                            if (cause == EndCause.COMPLETED) {
                                // The key is removed before the copy, so if FileUtils.copy throws,
                                // isDownloaded is still false and the redraw in the catch block
                                // shows the download icon again; the next tap then queues a new
                                // task.
                                downloading.remove(item.getKey());
                                // The downloaded file is copied to the sdk's mask path, and the
                                // copy in the cache directory is then deleted.
                                File file = new File(sdk.getMaskPath());
                                File target = task.getFile();
                                try {
                                    if (target != null) {
                                        FileUtils.copy(target, file);
                                        target.delete();
                                    }
                                    // The flag is set before apply, so a failing apply still
                                    // leaves the row drawn as downloaded.
                                    item.setDownloaded(true);
                                    item.apply(holder.itemView.getContext());
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            notifyDataSetChanged();
                                        }
                                    });
                                } catch (Exception e) {
                                    // A failed copy or apply removes the temporary file, redraws
                                    // the row and shows the message.
                                    if (target != null) {
                                        target.delete();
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
                                // Any other end cause, such as an error or a cancel, frees the key
                                // so the next tap starts a new download; the toast shows only when
                                // the listener got an exception.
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
                    // Tapping a downloaded mask selects it: the sdk gets the key, the store keeps
                    // the key and position, and only the old and new rows are redrawn.
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    sdk.setMaskName(item.getKey());
                    SettingsStore.getInstance().saveStickerSelection(item.getKey(), holder.getAdapterPosition());
                    int last = selectedPosition;
                    selectedPosition = holder.getAdapterPosition();
                    notifyItemChanged(selectedPosition);
                    notifyItemChanged(last);
                    RxBus.get().post("ACTION_ENABLE_CANCEL", "");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent only
        // supplies layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_mt_sticker, parent, false);
        StickerViewHolder holder = new StickerViewHolder(itemView);
        return holder;
    }
}
