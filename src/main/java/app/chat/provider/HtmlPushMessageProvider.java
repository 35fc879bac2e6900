/*
 * Shows HTML push messages as rendered text in the chat list and turns one kind of link into an
 * app event. On binding, the content is parsed with Html.fromHtml and placed in the kit's text
 * layout. The raw content is then searched for an anchor whose href is a digit from 1 to 6, and
 * the first match wires a click listener that posts a CertificationEvent with that digit on the
 * default EventBus. Whatever subscribes to that event decides what happens next. The list summary
 * is the same rendered HTML.
 */
package app.chat.provider;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlenor.love.project.model.data.HtmlPushMessage;

import io.rong.callkit.R;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.event.CertificationEvent;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HtmlPushMessageProvider extends BaseMessageItemProvider<HtmlPushMessage> {
    public HtmlPushMessageProvider() {
        super();
        mConfig.showReadState = true;
        // Read state is shown, and no content bubble is drawn around the text.
        mConfig.showContentBubble = false;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rc_text_message_item, viewGroup, false);
        return new ViewHolder(viewGroup.getContext(), view);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder parentHolder, HtmlPushMessage tipsPushMessage, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        TextView textView = viewHolder.getView(R.id.rc_text);
        textView.setText(Html.fromHtml(tipsPushMessage.getContent()));
        // A recycled view drops the listener set for an earlier message first.
        textView.setOnClickListener(null);
        // With null content, no listener is set, so the view stays as cleared by the line above.
        if (tipsPushMessage.getContent() != null) {
            // Checks run in order from 1 to 6 and stop at the first hit, so content holding both
            // href 2 and href 5 links posts only event 2. The match is literal text, so a tag with
            // single quotes or with another attribute after href does not match. The whole text
            // view is the click target, not the link span alone.
            if (tipsPushMessage.getContent().contains("<a href=\"1\">")) {
                textView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new CertificationEvent(1));
                    }
                });
            } else if (tipsPushMessage.getContent().contains("<a href=\"2\">")) {
                textView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new CertificationEvent(2));
                    }
                });
            } else if (tipsPushMessage.getContent().contains("<a href=\"3\">")) {
                textView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new CertificationEvent(3));
                    }
                });
            } else if (tipsPushMessage.getContent().contains("<a href=\"4\">")) {
                textView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new CertificationEvent(4));
                    }
                });
            } else if (tipsPushMessage.getContent().contains("<a href=\"5\">")) {
                textView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new CertificationEvent(5));
                    }
                });
            } else if (tipsPushMessage.getContent().contains("<a href=\"6\">")) {
                textView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new CertificationEvent(6));
                    }
                });
            }
        }
    }

    @Override
    public Spannable getSummarySpannable(Context context, HtmlPushMessage tipsPushMessage) {
        // Null or empty content yields a null summary rather than an empty span.
        if (tipsPushMessage != null && !TextUtils.isEmpty(tipsPushMessage.getContent())) {
            return new SpannableString(Html.fromHtml(tipsPushMessage.getContent()));
        } else {
            return null;
        }
    }

    @Override
    public boolean isMessageViewType(MessageContent msg) {
        // Destruct-marked messages are left to other providers.
        return msg instanceof HtmlPushMessage && !msg.isDestruct();
    }

    @Override
    public boolean onItemClick(ViewHolder holder, HtmlPushMessage content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Item clicks are not consumed here; link clicks go through the text view's own listener
        // instead.
        return false;
    }

}
