/*
 * Shows downloadable sticker packs as thumbnails, each with a download or loading overlay, and
 * lets a downloaded pack become the SDK's dynamic sticker. A tap on a pack not yet on disk fetches
 * its zip with okdownload into the SDK sticker folder, unpacks it there and marks the item
 * downloaded. The downloading map holds the keys in flight and decides which overlay a row shows.
 * A tap on a downloaded pack sets it in the SDK, saves its key and index to SettingsStore and
 * posts an ACTION_ENABLE_CANCEL event. Download callbacks refresh the list through the handler.
 */
package app.beauty.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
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

public class DefaultStickerAdapter extends RecyclerView.Adapter<StickerViewHolder> {
    /**
     * Read from SettingsStore when the adapter is built, so the last saved sticker index is
     * highlighted again; -1 matches no row.
     */
    public int selectedPosition = SettingsStore.getInstance().getStickerPosition();
    public List<StickerItem> stickers;
    public MtSDK sdk;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * adapter.
     */
    public Handler handler;
    /**
     * Maps sticker key to zip URL. Keys are added on a tap and removed in download callbacks, and
     * a row whose key is present shows the loading overlay.
     */
    public Map<String, String> downloading;

    public DefaultStickerAdapter(List<StickerItem> stickers, MtSDK sdk) {
        handler = new Handler();
        downloading = new ConcurrentHashMap<>();
        this.stickers = stickers;
        this.sdk = sdk;
        // A static okdownload setting, so the limit of 5 tasks running at once applies to every
        // task in the process, not just this adapter's.
        DownloadDispatcher.setMaxParallelRunningCount(5);
    }

    public void clearSelection() {
        // No row has index -1, so after the rebind nothing is highlighted. The -1 is also saved,
        // so a new adapter starts with no selection.
        selectedPosition = -1;
        SettingsStore.getInstance().setStickerPosition(selectedPosition);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final StickerViewHolder holder, final int position) {
        // The click listener below captures this item, so a tap acts on the pack bound here.
        final StickerItem item = stickers.get(holder.getAdapterPosition());
        if (selectedPosition == position) {
            holder.itemView.setSelected(true);
        } else {
            holder.itemView.setSelected(false);
        }

        Glide.with(holder.itemView.getContext()).load(stickers.get(position).getUrl()).into(holder.thumbView);
        // There are three overlay states: a downloaded pack shows neither overlay, a key in
        // downloading shows the animated loader, and anything else shows the download icon.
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
                    // 检测是否正在下载
                    if (downloading.containsKey(item.getKey())) {
                        return;
                    }

                    // 开始下载
                    DownloadTask.Builder builder = new DownloadTask.Builder(item.getZipUrl(), new File(sdk.getStickerPath()));
                    // Allows no more than one progress callback per 30 ms, and a single connection
                    // fetches the file.
                    builder.setMinIntervalMillisCallbackProcess(30);
                    builder.setConnectionCount(1);
                    // The key is marked before the task is queued, so further taps start no second
                    // download.
                    downloading.put(item.getKey(), item.getZipUrl());
                    // The task runs asynchronously, and this listener only handles its start and
                    // end.
                    builder.build().enqueue(new DownloadListener2() {
                        @Override
                        public void taskStart(DownloadTask task) {
                            // 开始下载
                            // 刷新
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Rebinds rows so the tapped one swaps its download icon for
                                    // the loader, since its key is already marked.
                                    notifyDataSetChanged();
                                }
                            });
                        }

                        @Override
                        public void taskEnd(DownloadTask task, EndCause status, Exception exception) {
                            // Only a completed download is unpacked; every other end cause goes to
                            // the else branch.
                            if (status == EndCause.COMPLETED) {
                                // 移除
                                downloading.remove(item.getKey());

                                // 解压到特效目录
                                File stickerFolder = new File(sdk.getStickerPath());
                                // The downloaded zip lands inside the sticker folder, is unzipped
                                // into that same folder, and is then deleted.
                                File stickerZip = task.getFile();
                                try {
                                    if (stickerZip != null) {
                                        FileUtils.unzip(stickerZip, stickerFolder);
                                        stickerZip.delete();
                                    }

                                    // Marked downloaded before apply, so the rebind posted below
                                    // hides both overlays.
                                    item.setDownloaded(true);
                                    item.apply(holder.itemView.getContext());

                                    // 刷新
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            notifyDataSetChanged();
                                        }
                                    });
                                } catch (Exception e) {
                                    // A failed unpack or apply removes the zip, redraws the row
                                    // and shows the message.
                                    if (stickerZip != null) {
                                        stickerZip.delete();
                                    }
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            notifyDataSetChanged();
                                            // Runs in the posted runnable on the handler's thread
                                            // and shows the message from unzip or apply.
                                            Toast.makeText(holder.itemView.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            } else {
                                // 移除
                                downloading.remove(item.getKey());

                                // 下载失败
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The key is already out of downloading, so this rebind
                                        // brings back the download icon and a new tap can retry.
                                        notifyDataSetChanged();

                                        // A task may end without an exception; the row then resets
                                        // with no toast.
                                        if (exception != null) {
                                            Toast.makeText(holder.itemView.getContext(), exception.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            }
                        }
                    });
                } else {
                    // A holder with no adapter position is ignored, so index -1 is never saved
                    // from a tap.
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }

                    sdk.setDynamicStickerName(item.getKey());

                    //保存到配置
                    SettingsStore.getInstance().setStickerName(item.getKey());

                    // The old index is kept for the second notify below; it is -1 after
                    // clearSelection.
                    int oldPosition = selectedPosition;
                    selectedPosition = holder.getAdapterPosition();

                    SettingsStore.getInstance().setStickerPosition(selectedPosition);

                    // 保留上次状态：仅修改和处理两个位置即可
                    notifyItemChanged(selectedPosition);
                    notifyItemChanged(oldPosition);

                    // Posts the string "default" under the ACTION_ENABLE_CANCEL tag.
                    RxBus.get().post("ACTION_ENABLE_CANCEL", "default");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return stickers == null ? 0 : stickers.size();
    }

    @NonNull
    @Override
    public StickerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.item_mt_sticker, viewGroup, false);
        return new StickerViewHolder(itemView);
    }
}
