/*
 * Renders gift push messages in the chat list. The kit asks isMessageViewType whether a message
 * belongs here, inflates the gift layout for a holder, then calls bindMessageContentViewHolder for
 * each message to fill it. Binding parses the gift id and count from the message's JSON content,
 * looks the gift up in the locally stored gift config through GiftUtil, and shows its name, count
 * and image. Taps and long presses on the text are passed to the parent view, so the kit's own
 * item handling runs. The conversation list shows a fixed summary text instead of the content.
 */
package app.chat.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;

import com.garlenor.love.project.MyApp;
import com.garlenor.love.project.model.data.GiftConfigList;
import com.garlenor.love.project.model.data.GiftPushMessage;

import app.chat.support.GiftUtil;
import app.lib.base.image.ImageLoader;

import app.util.JsonUtils;

import io.rong.callkit.R;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;
import java.util.Locale;

public class GiftPushMessageProvider extends BaseMessageItemProvider<GiftPushMessage> {
    public GiftPushMessageProvider() {
        super();
        // Read state is shown beside the item, but no content bubble is drawn around the gift
        // layout.
        mConfig.showReadState = true;
        mConfig.showContentBubble = false;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int viewType) {
        // The layout comes from the app's resources; at binding, the text view is found by the
        // kit's rc_text id and the image by the app's iv_gift id.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(com.obdalio.app.R.layout.rc_gift_message_item, viewGroup, false);
        return new ViewHolder(viewGroup.getContext(), view);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder parentHolder, GiftPushMessage giftPushMessage, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        TextView textView = viewHolder.getView(R.id.rc_text);
        ImageView iv_gift = viewHolder.getView(com.obdalio.app.R.id.iv_gift);
        // In a right-to-left locale the text is aligned to the view's end, so it follows that
        // direction.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            textView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
        }
        textView.setTag(uiMessage.getMessageId());
        String str = giftPushMessage.getContent();
        //解析  {"id":2,"count":1}
        int giftId = JsonUtils.getInt(str, "id");
        int giftCount = JsonUtils.getInt(str, "count");
        GiftConfigList.ItemListBean itemListBean = GiftUtil.findGiftItemById(giftId);
        // If the id is not in the stored config, the text and image are not set here at all.
        if (itemListBean != null) {
            textView.setText("送出礼物\n" + itemListBean.getName() + "x" + giftCount);
            ImageLoader.loadPlaceholder(MyApp.getContext(), itemListBean.getImage_url(), iv_gift);
        }

        //点击消息会响应
        textView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Forwarding to the parent lets the message row receive the click that the text
                // view would otherwise take for itself.
                ViewParent parent = v.getParent();
                if (parent instanceof View) {
                    ((View) parent).performClick();
                }
            }
        });

        //长按消息会响应
        textView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ViewParent parent = v.getParent();
                if (parent instanceof View) {
                    return ((View) parent).performLongClick();
                }
                // With no View parent, the long press is reported as not handled.
                return false;
            }
        });
    }

    @Override
    public Spannable getSummarySpannable(Context context, GiftPushMessage giftPushMessage) {
        // Every gift message gets this same fixed summary, whatever its content.
        return new SpannableString("[礼物消息]");
    }

    @Override
    public boolean isMessageViewType(MessageContent msg) {
        // Messages marked destruct are not claimed by this provider, even when they are gift
        // messages.
        return msg instanceof GiftPushMessage && !msg.isDestruct();
    }

    @Override
    public boolean onItemClick(ViewHolder holder, GiftPushMessage content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Returning false reports the item click as not handled here.
        return false;
    }

}
