/*
 * Plays gift animations one at a time from a first-in, first-out queue on a full-screen SVGA view.
 * addGift appends a gift and calls playNextGift, which starts loading the head of the queue only
 * when nothing is playing. The loader's result reaches the handler, which starts a single-loop
 * animation. When it finishes or loading fails, resetCurrent drops the head, hides the view and
 * starts the next gift. The playing flag is static, so every instance of this view shares it.
 */
package app.gift.anim;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.opensource.svgaplayer.SVGAImageView;
import com.obdalio.app.R;
import com.garlenor.love.project.model.data.GiftConfigList;

import app.chat.support.ScreenUtils;
import app.chat.support.SvgaLoader;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.ArrayList;
import java.util.List;
import com.blankj.utilcode.util.LogUtils;

public class GiftSvgaView extends FrameLayout {
    public final Context context;
    public SVGAImageView svgaView;
    public SVGAParser svgaParser;
    /**
     * Index 0 is the gift being loaded or played; it stays queued until resetCurrent removes it.
     */
    public List<GiftConfigList.ItemListBean> giftQueue;

    public static boolean isPlaying;
    public SVGAVideoEntity videoItem;
    /**
     * Created without a looper argument, so it runs on the looper of the thread that builds the
     * view; the loader callbacks post to it.
     */
    public Handler handler;

    public GiftSvgaView (Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    /**
     * After this the queue and view are null: playNextGift returns early on the null queue, and
     * the catch in resetCurrent absorbs the null view.
     */
    public void release () {
        if (giftQueue != null) {
            giftQueue.clear();
            giftQueue = null;
            isPlaying = false;
        }
        if (svgaView != null) {
            svgaView.stopAnimation();
            svgaView = null;
            svgaParser = null;
        }
    }

    public final void resetCurrent () {
        try {
            // The flag has to be cleared before playNextGift, which would otherwise return without
            // starting anything.
            isPlaying = false;
            if (giftQueue != null && !giftQueue.isEmpty()) {
                giftQueue.remove(0);
            }
            svgaView.setVisibility(View.GONE);
            playNextGift();
        } catch (Exception e) {
        }
    }

    private void setGiftUserInfo(GiftConfigList.ItemListBean giftBean) {
    }

    public final void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.dialog_svga_gift, this);
        svgaView = root.findViewById(R.id.iv_svga);
        giftQueue = new ArrayList<>();

        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                // 1: move on to the next gift, 2: play the loaded animation
                switch (message.what) {
                    case 1:
                        resetCurrent();
                        break;
                    case 2:
                        try {
                            if (svgaView != null && videoItem != null) {
                                svgaView.setVideoItem(videoItem);
                                LogUtils.i("svgAnim", "view showAnim");
                                svgaView.setVisibility(VISIBLE);
                                svgaView.startAnimation();
                            } else {
                                // With nothing to show the flag is cleared but the head stays
                                // queued, so the next playNextGift call loads it again.
                                isPlaying = false;
                            }
                        } catch (Exception e) {
                            isPlaying = false;
                        }
                        break;
                }
                return false;
            }
        });
        // One loop, so onFinished fires once per gift and advances the queue.
        svgaView.setLoops(1);
        svgaView.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                GiftSvgaView.this.resetCurrent();
            }

            @Override
            public void onStep(int frame, double percentage) {

            }

            @Override
            public void onRepeat() {
            }
        });
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        svgaView.setLayoutParams(lp);
        svgaView.setVisibility(View.GONE);
        svgaParser = new SVGAParser(context);
        giftQueue = new ArrayList<>();
    }

    public void addGift(final GiftConfigList.ItemListBean giftBean) {
        if (giftBean == null) {
            return;
        }
        giftQueue.add(giftBean);
        playNextGift();
    }

    public final void playNextGift() {
        // This guard keeps playback sequential, because nothing starts while a gift is loading or
        // playing.
        if (giftQueue != null && !giftQueue.isEmpty() && !isPlaying) {
            GiftConfigList.ItemListBean giftBean = giftQueue.get(0);
            if (giftBean == null) {
                return;
            }
            setGiftUserInfo(giftBean);
            LogUtils.i("svgAnim", "view loadAnim = " + giftBean.getEffect_url());
            if (svgaView != null) {
                svgaView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
            // Set before the asynchronous load, so a gift added meanwhile is only queued.
            isPlaying = true;
            // Both outcomes are routed through the handler instead of touching views from the
            // callback.
            SvgaLoader.playCachedSvga(svgaParser, giftBean.getEffect_url(), new SvgaLoader.SvgaCallback() {
                @Override
                public void onFailure() {
                    if (handler != null) {
                        handler.sendEmptyMessage(1);
                    }
                }

                @Override
                public void onSuccess(SVGAVideoEntity item) {
                    videoItem = item;
                    if (handler != null) {
                        handler.sendEmptyMessage(2);
                    }
                }
            });
        }
    }

}
