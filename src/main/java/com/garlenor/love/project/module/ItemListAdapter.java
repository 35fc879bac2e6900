/*
 * Binds a mixed list of typed entries in a RecyclerView, using the BaseMultiItemQuickAdapter
 * library. Each entry reports its own integer type. The constructor maps each type to a layout,
 * onCreateDefViewHolder inflates that layout, and convert routes the entry to the matching bind
 * method. The bind methods fill text, load images through ImageLoader, and register child click
 * ids, which the host screen handles through the base adapter's child-click listener. The
 * recommended-user binder also reads the logged-in user from the UserManager singleton to decide
 * how the greeting button looks.
 */
package com.garlenor.love.project.module;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.google.android.flexbox.FlexboxLayout;
import com.obdalio.app.R;
import com.garlenor.love.project.model.data.AdvertisingWallData;
import com.garlenor.love.project.model.data.BlackData;
import com.garlenor.love.project.model.data.CoinLogsData;
import com.garlenor.love.project.model.data.ConfigBean;
import com.garlenor.love.project.model.data.DiamondData;
import com.garlenor.love.project.model.data.DiamondLogsData;
import com.garlenor.love.project.model.data.FilterData;
import com.garlenor.love.project.model.data.GiftListData;
import com.garlenor.love.project.model.data.LikeMineData;
import com.garlenor.love.project.model.data.MineLikeData;
import com.garlenor.love.project.model.data.RecommendListData;
import com.garlenor.love.project.model.data.SeeMineData;
import com.garlenor.love.project.model.data.SignDailyData;
import com.garlenor.love.project.module.home.ConfessionWallActivity;
import com.garlenor.love.project.widget.LuckyNoticeView;

import app.lib.base.image.ImageLoader;
import app.store.UserManager;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no fields of its own; mContext, used by the binders for image loading and tag
 * inflation, comes from the base adapter.
 */
public class ItemListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

	public ItemListAdapter() {
		// Starts with no data; entries are supplied later through the base adapter's data methods.
		super(null);
		// The type comes from the entity itself, so an entity's getItemType value chooses both its
		// layout here and its binder in convert.
		MultiTypeDelegate<MultiItemEntity> multiTypeDelegate = new MultiTypeDelegate<MultiItemEntity>() {
			@Override
			public int getItemType(MultiItemEntity entity) {
				return entity.getItemType();
			}
		};
		// These ids must stay in step with the cases in convert; an entity whose type has no
		// layout registered here has no layout to inflate.
		multiTypeDelegate.registerItemType(1, R.layout.layout_ad_gift_wall);//广告跑马灯
		multiTypeDelegate.registerItemType(2, R.layout.layout_filter);//筛选
		multiTypeDelegate.registerItemType(3, R.layout.layout_city);
		multiTypeDelegate.registerItemType(4, R.layout.layout_report);//举报
		multiTypeDelegate.registerItemType(5, R.layout.layout_mine_like);//我喜欢的
		multiTypeDelegate.registerItemType(6, R.layout.layout_like_mine);//喜欢我的
		multiTypeDelegate.registerItemType(7, R.layout.layout_diamond);
		multiTypeDelegate.registerItemType(8, R.layout.layout_diamond_money);
		multiTypeDelegate.registerItemType(9, R.layout.layout_seen_mine);//谁看过我
		multiTypeDelegate.registerItemType(10, R.layout.layout_sign_day1);
		multiTypeDelegate.registerItemType(11, R.layout.layout_sign_day2);
		multiTypeDelegate.registerItemType(12, R.layout.layout_daily_task);
		multiTypeDelegate.registerItemType(13, R.layout.layout_black_list);
		multiTypeDelegate.registerItemType(14, R.layout.layout_gift_wall_1);
		multiTypeDelegate.registerItemType(15, R.layout.layout_gift_wall_2);
		multiTypeDelegate.registerItemType(16, R.layout.layout_coins_logs);
		multiTypeDelegate.registerItemType(17, R.layout.layout_diamond_logs);
		// Registering the delegate replaces any addItemType mapping, which is why
		// onCreateDefViewHolder reads layouts back from this delegate.
		setMultiTypeDelegate(multiTypeDelegate);
	}

	/**
	 * 添加标签
	 */
	public final void addFlexTag(FlexboxLayout flexboxLayout, Context context, String text, int color) {
		// Inflated without a parent, so the FlexboxLayout supplies the tag's layout params when it
		// is added.
		View inflate = LayoutInflater.from(context).inflate(R.layout.text_home_flex, null);
		TextView tv_tag = inflate.findViewById(R.id.tv_tag);
		tv_tag.setText(text);
		// The color argument is a color resource id and is resolved here, not a packed ARGB value.
		tv_tag.setTextColor(ColorUtils.getColor(color));
		flexboxLayout.addView(inflate);
	}

	public final void bindFilter(BaseViewHolder holder, FilterData data){

	}
	public final void bindCoinLog(BaseViewHolder holder, CoinLogsData.CoinsLogsBean bean){
		holder.setText(R.id.tv_desc, bean.getInfo());
		holder.setText(R.id.tv_time, bean.getCreated_at() + " " + bean.getTime_at());
		// parseDouble throws if the amount is null or not numeric. Only values above zero get "+"
		// and white; a debit carries its own "-" and is shown in red, as is zero.
		if (Double.parseDouble(bean.getEffect_coins()) > 0){
			holder.setText(R.id.tv_price, "+"+bean.getEffect_coins());
			holder.setTextColor(R.id.tv_price, ColorUtils.getColor(R.color.app_white));
		} else {
			holder.setText(R.id.tv_price, bean.getEffect_coins());
			holder.setTextColor(R.id.tv_price, ColorUtils.getColor(R.color.color_FF6060));
		}
		// Shows the running balance after this entry, exactly as the server string gives it.
		holder.setText(R.id.tv_total_price, "余额:"+bean.getCoins());
	}
	public final void bindDiamondLog(BaseViewHolder holder, DiamondLogsData.DiamondLogsBean bean){
		holder.setText(R.id.tv_desc, bean.getInfo());
		holder.setText(R.id.tv_time, bean.getCreated_at() + " " + bean.getTime_at());
		// Follows the same rule as the coin log: "5" shows as "+5" in white, "-5" stays "-5" in
		// red, and "0" shows in red with no sign; a null or non-numeric string throws.
		if (Double.parseDouble(bean.getEffect_diamond()) > 0){
			holder.setText(R.id.tv_price, "+"+bean.getEffect_diamond());
			holder.setTextColor(R.id.tv_price, ColorUtils.getColor(R.color.app_white));
		} else {
			holder.setText(R.id.tv_price, bean.getEffect_diamond());
			holder.setTextColor(R.id.tv_price, ColorUtils.getColor(R.color.color_FF6060));
		}
		holder.setText(R.id.tv_total_price, "余额:"+bean.getDiamond());
	}
	public final void bindDiamondItem(BaseViewHolder holder, DiamondData.DiamondListBean bean){
		holder.setText(R.id.tv_coins, bean.getDiamond()); //钻石数
		holder.setText(R.id.tv_price, bean.getCoins() + "金币"); //钻石等值金币
		// Marks the button as a child click target; the host's item-child click callback receives
		// this view id and the row position, and there it performs the exchange.
		holder.addOnClickListener(R.id.content_layout_change);//兑换金币
	}
	public final void bindDiamondRmbItem(BaseViewHolder holder, DiamondData.DiamondRmbListBean bean){
		holder.setText(R.id.tv_coins, bean.getDiamond()); //钻石数
		holder.setText(R.id.tv_price, bean.getRmb() + "元"); //钻石价格
		holder.addOnClickListener(R.id.content_layout_change);
	}
	public final void bindBlackItem(BaseViewHolder holder, BlackData.BlackListBean bean){
		ImageLoader.load(mContext, bean.getIcon(), (ImageView) holder.getView(R.id.iv_head));
		holder.setText(R.id.tv_nick,bean.getName());
		holder.addOnClickListener(R.id.tv_remove); //移出黑名单
	}
	/**
	 * 绑定广告综合模型
	 */
	public final void bindAdvertisingWall(BaseViewHolder holder, AdvertisingWallData data){
		// The server time is in seconds, and 1000L forces long arithmetic so the product cannot
		// overflow an int; 3600 becomes 3,600,000 ms before formatting.
		holder.setText(R.id.tv_time, TimeUtils.millis2String(data.getOption_time() * 1000L));
		ImageLoader.loadPlaceholder(mContext, data.getGift_url(), (ImageView) holder.getView(R.id.iv_gift));
		// SpanUtils styles the segment most recently appended, so the color set below tints only
		// the " x" count suffix, not the gift name.
		SpanUtils span = SpanUtils.with((TextView) holder.getView(R.id.tv_gift_name));
		span.append(data.getGift_name());
		span.append(" x" + data.getGift_count());
		span.setForegroundColor(ColorUtils.getColor(R.color.color_E4C1FF));
		// create applies the last pending segment and writes the result into the TextView; without
		// it the name stays unset.
		span.create();
		ImageLoader.load(mContext, data.getSender_avatar(), (ImageView) holder.getView(R.id.iv_send_head));
		ImageLoader.load(mContext, data.getAccept_avatar(), (ImageView) holder.getView(R.id.iv_accept_head));
		holder.setText(R.id.tv_send_name, data.getSender_name());
		holder.setText(R.id.tv_accept_name, data.getAccept_name());
		// A new listener replaces the old one on every bind, so recycled rows never stack
		// handlers.
		holder.getView(R.id.tv_all).setOnClickListener(v -> {
			ActivityUtils.startActivity(ConfessionWallActivity.class);
		});

		// In this holder, setGone(id, true) makes the view visible and false makes it GONE;
		// hideHead therefore removes both the header text and the header block.
		if (data.isHideHead()) {
			holder.setGone(R.id.tv1, false);
			holder.setGone(R.id.constraint_layout, false);
		} else {
			holder.setGone(R.id.tv1, true);
			holder.setGone(R.id.constraint_layout, true);
		}
	}

	/**
	 * 表白墙
	 */
	public final void bindGiftItem(BaseViewHolder holder, GiftListData.GiftListBean bean){
		ImageLoader.load(mContext, bean.getSenderAvatar(), (ImageView) holder.getView(R.id.nice_image1));
		ImageLoader.load(mContext, bean.getAcceptAvatar(), (ImageView) holder.getView(R.id.nice_image2));
		ImageLoader.loadPlaceholder(mContext, bean.getGiftUrl(), (ImageView) holder.getView(R.id.iv_gift));
		TextView tv_name = holder.getView(R.id.tv_name);
		TextView tv_gift_name = holder.getView(R.id.tv_gift_name);
		SpanUtils span = SpanUtils.with(tv_name);
		span.append(bean.getSenderName());
		span.append(" 赠送 ");
		// Tints only the " 赠送 " segment, which sits between the sender and receiver names that
		// follow the default text color.
		span.setForegroundColor(ColorUtils.getColor(R.color.color_FF6060));
		span.append(bean.getAcceptName());
		span.create();
		SpanUtils span1 = SpanUtils.with(tv_gift_name);
		span1.append(bean.getGiftName());
		span1.append(" x" + bean.getGiftCount());
		span1.setForegroundColor(ColorUtils.getColor(R.color.color_E4C1FF));
		span1.create();
		// Seconds are converted to milliseconds the same way as in the advertising wall.
		holder.setText(R.id.tv_time, TimeUtils.millis2String(bean.getOptionTime() * 1000L));
	}

	public final void bindGiftNotice(BaseViewHolder holder, GiftListData data){
		// An empty or missing list returns before touching the switcher, so it keeps whatever list
		// and flipping state it already had.
		if (data.getGift_list() == null || data.getGift_list().size() == 0) return;
		// The switcher receives a new ArrayList holding the same entries, separate from the
		// entity's own list.
		List<GiftListData.GiftListBean> list = new ArrayList<>();
		if (ObjectUtils.isNotEmpty(data.getGift_list())) {
			list.addAll(data.getGift_list());
		}
		LuckyNoticeView switcher = holder.getView(R.id.advert_switcher);
		switcher.setGiftList(list);
		// Flipping is restarted on every bind of this row.
		switcher.startFlipping();
	}

	/**
	 * 喜欢我的 item
	 */
	public final void bindLikeMine(BaseViewHolder holder, LikeMineData.LikeMineBean mineLikeBean){
		ImageLoader.load(mContext, mineLikeBean.getAvatar(), (ImageView) holder.getView(R.id.iv_head));//设置头像
		holder.setText(R.id.tv_nick, mineLikeBean.getNickname());//设置昵称
		holder.setText(R.id.tv_intro, mineLikeBean.getIntro());//设置签名
		holder.setText(R.id.tv_age, mineLikeBean.getAge()); //年龄
		// Only sex == 1 gets the male badge; every other value, including 0 or unknown, falls
		// through to the female style.
		if (mineLikeBean.getSex() == 1) { //男性
			holder.setBackgroundRes(R.id.ll_sex, R.drawable.ic_sex_male_bg);
			holder.setImageResource(R.id.iv_sex, R.drawable.ic_male_sex);
		} else { //女性
			holder.setImageResource(R.id.iv_sex, R.drawable.ic_female_sex);
			holder.setBackgroundRes(R.id.ll_sex, R.drawable.ic_sex_female_bg);
		}
		// setVisible hides without collapsing layout space; the real-person badge needs real_auth
		// == 2, and the mutual-like tag shows only when each_like is true.
		holder.setVisible(R.id.iv_real,mineLikeBean.getReal_auth() == 2);
		holder.setVisible(R.id.tv_each,mineLikeBean.isEach_like());
	}

	/**
	 * 我喜欢的 item
	 */
	public final void bindMineLike(BaseViewHolder holder, MineLikeData.MineLikeBean mineLikeBean){
		ImageLoader.load(mContext, mineLikeBean.getAvatar(), (ImageView) holder.getView(R.id.iv_head));//设置头像
		holder.setText(R.id.tv_nick, mineLikeBean.getNickname());//设置昵称
		holder.setText(R.id.tv_intro, mineLikeBean.getIntro());//设置签名
		holder.setText(R.id.tv_age, mineLikeBean.getAge()); //年龄
		if (mineLikeBean.getSex() == 1) { //男性
			holder.setBackgroundRes(R.id.ll_sex, R.drawable.ic_sex_male_bg);
			holder.setImageResource(R.id.iv_sex, R.drawable.ic_male_sex);
		} else { //女性
			holder.setImageResource(R.id.iv_sex, R.drawable.ic_female_sex);
			holder.setBackgroundRes(R.id.ll_sex, R.drawable.ic_sex_female_bg);
		}
		holder.setVisible(R.id.iv_real,mineLikeBean.getReal_auth() == 2);  //是否真人认证
	}

	/**
	 * 推荐用户
	 */
	public final void bindRecommendUser(BaseViewHolder holder, RecommendListData.UserListBean userListBean){
		// The avatar is loaded with corner rounding of 8, unlike the square loads used in the like
		// lists.
		ImageLoader.loadRounded(mContext, userListBean.getAvatar(), (ImageView) holder.getView(R.id.iv_head), 8);//头像
		holder.setText(R.id.tv_nick, userListBean.getNickname());//昵称
		// Unlike the like lists, this badge uses the real field with value 1 and collapses when
		// absent.
		holder.setGone(R.id.iv_real,userListBean.getReal() == 1);//真人认证
		// The value is shown as minutes: 0 to 3, or a negative value, shows "刚刚", 45 shows
		// "45分钟前", and 60 or more hides the label entirely.
		if (userListBean.getActive_time() <= 3){ //刚刚在线
			holder.setGone(R.id.tv_active_time,true);//活跃状态
			holder.setText(R.id.tv_active_time, "刚刚");
		} else if (userListBean.getActive_time() < 60){//一个小时以内在线
			holder.setGone(R.id.tv_active_time, true);
			holder.setText(R.id.tv_active_time, userListBean.getActive_time() + "分钟前");
		} else {
			// Hiding here matters because a recycled row may still carry a label from an earlier
			// user.
			holder.setGone(R.id.tv_active_time, false);
		}

		if (userListBean.getSex() == 1) { //男性
			holder.setBackgroundRes(R.id.ll_sex, R.drawable.ic_sex_male_bg);
			holder.setImageResource(R.id.iv_sex, R.drawable.ic_male_sex);
		} else { //女性
			holder.setBackgroundRes(R.id.ll_sex, R.drawable.ic_sex_female_bg);
			holder.setImageResource(R.id.iv_sex, R.drawable.ic_female_sex);
		}

		holder.setText(R.id.tv_age, userListBean.getAge()); ///年龄

		// An empty or null intro falls back to the default prompt text.
		if (ObjectUtils.isNotEmpty(userListBean.getIntro()))
			holder.setText(R.id.tv_intro, userListBean.getIntro());
		else  //没有签名,默认文案
			holder.setText(R.id.tv_intro, "来和我聊聊天吧!");

		holder.addOnClickListener(R.id.iv_conversation); // 发起打招呼
		// The greeting button is hidden on the current user's own card; the comparison calls
		// equals on the logged-in user's id.
		if (UserManager.getInstance().getUserId().equals(userListBean.getUid())){
			holder.setVisible(R.id.iv_conversation, false);
		} else {
			holder.setVisible(R.id.iv_conversation, true);
			// 男性才有是否打过招呼功能
			if (ObjectUtils.isNotEmpty(UserManager.getInstance().getUserInfo())
					&& ObjectUtils.isNotEmpty(UserManager.getInstance().getUserInfo().getInfo().getSex())
					&& UserManager.getInstance().getUserInfo().getInfo().getSex() == 1){
				// For a logged-in user with sex 1, the button's selected state mirrors whether
				// this user has already been greeted.
				holder.getView(R.id.iv_conversation).setSelected(userListBean.isAccosted());
			}else{
				// Every other case, including missing user info, shows the button as selected.
				holder.getView(R.id.iv_conversation).setSelected(true);
			}
		}
		FlexboxLayout flexboxLayout = holder.getView(R.id.flexbox);
		// Clearing first is required because the holder is recycled; without it, tags from earlier
		// users would accumulate.
		flexboxLayout.removeAllViews();
		if (ObjectUtils.isNotEmpty(userListBean.getTags())){
			// Tags arrive as one comma-separated string: "a,b" gives two chips, trailing empty
			// pieces are dropped by split, and a middle ",," yields an empty chip.
			String[] split = userListBean.getTags().split(",");
			for (int i = 0; i < split.length; i++){
				addFlexTag(flexboxLayout, mContext, split[i], R.color.white);
			}
		}
	}

	public final void bindConfigItem(BaseViewHolder holder, ConfigBean bean){
		holder.setText(R.id.tv_desc, bean.getVal());//条目名称
		// The check icon reflects the selected flag, so the row's look follows the bean's checked
		// state on each bind.
		holder.getView(R.id.iv_check).setSelected(bean.isChecked());//条目选择
	}

	/**
	 * 谁看过我
	 */
	public final void bindSeenMine(BaseViewHolder holder, SeeMineData.SeenMineBean mineLikeBean){
		ImageLoader.load(mContext, mineLikeBean.getAvatar(), (ImageView) holder.getView(R.id.iv_head));//设置头像
		holder.setText(R.id.tv_nick, mineLikeBean.getNickname());//设置昵称
		// The intro slot shows the time this user viewed the profile instead of a signature.
		holder.setText(R.id.tv_intro, mineLikeBean.getSeen_at());//查看时间
		holder.setText(R.id.tv_age, mineLikeBean.getAge()); //年龄
		if (mineLikeBean.getSex() == 1) { //男性
			holder.setBackgroundRes(R.id.ll_sex, R.drawable.ic_sex_male_bg);
			holder.setImageResource(R.id.iv_sex, R.drawable.ic_male_sex);
		} else { //女性
			holder.setImageResource(R.id.iv_sex, R.drawable.ic_female_sex);
			holder.setBackgroundRes(R.id.ll_sex, R.drawable.ic_sex_female_bg);
		}
		holder.setVisible(R.id.iv_real,mineLikeBean.getReal_auth() == 2);
	}

	// 按类型对应的布局创建 ViewHolder
	@Override
	public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
		// The layout id comes from the delegate registered in the constructor, keyed by the same
		// view type convert switches on.
		View itemView = getItemView(getMultiTypeDelegate().getLayoutId(viewType), parent);
		return new BaseViewHolder(itemView);
	}

	public final void bindSignDay(BaseViewHolder holder, SignDailyData.DaySignListBean item){
		holder.setText(R.id.tv_sign_day, "第"+item.getDay()+"天");
		// coins_type 1 labels the reward as 金币, and any other value as 钻石; day 3 with 20 coins of
		// type 1 shows "第3天" and "20金币".
		holder.setText(R.id.tv_sign_coins, item.getCoins() + (item.getCoins_type() == 1 ? "金币" : "钻石"));
		// Only the type-10 layout shows the reward icon, so the type-11 layout is never asked for
		// it.
		if (item.getItemType() == 10) {
			holder.setImageResource(R.id.iv_coins, item.getCoins_type() == 1? R.drawable.ic_coins:R.drawable.ic_diamond);
		}
		// State 0 and state 1 both hide the signed mark and differ only in the type-10 background;
		// type 11 uses the seven-day background for both.
		if (item.getState() == 0) {
			holder.setGone(R.id.iv_sign_have, false);
			if (item.getItemType() == 10) holder.setImageResource(R.id.iv_sign_bg, R.drawable.ic_sign_no_bg);
			else holder.setImageResource(R.id.iv_sign_bg, R.drawable.ic_sign_seven_day_bg);
		} else if (item.getState() == 1){
			holder.setGone(R.id.iv_sign_have, false);
			if (item.getItemType() == 10) holder.setImageResource(R.id.iv_sign_bg, R.drawable.ic_can_sign_bg);
			else holder.setImageResource(R.id.iv_sign_bg, R.drawable.ic_sign_seven_day_bg);
		} else {
			// Any state other than 0 or 1 counts as signed and shows the mark; for type 11 only
			// the mark image is set and the background is left as it was.
			holder.setGone(R.id.iv_sign_have, true);
			if (item.getItemType() == 10) {
				holder.setImageResource(R.id.iv_sign_bg, R.drawable.ic_can_sign_bg);
				holder.setImageResource(R.id.iv_sign_have, R.drawable.ic_sign_have_bg);
			} else holder.setImageResource(R.id.iv_sign_have, R.drawable.ic_sign_have_seven_day_bg);
		}
	}

	public final void bindDailyTask(BaseViewHolder holder, SignDailyData.DayTaskListBean item){
		ImageLoader.loadPlaceholder(mContext, item.getIcon_url(), (ImageView) holder.getView(io.rong.callkit.R.id.iv_icon));
		SpanUtils span = SpanUtils.with((TextView) holder.getView(io.rong.imkit.R.id.tv_title));
		span.append(item.getTask_name());
		// The reward is appended as its own segment and tinted red; coins_type 1 with count 10
		// reads "(金币+10)".
		span.append("(" + (item.getCoins_type() == 1? "金币":"钻石") + "+" + item.getCoins_count() + ")");
		span.setForegroundColor(ColorUtils.getColor(R.color.color_FF6060));
		span.create();
		holder.setText(R.id.tv_subtitle, item.getTask_desc());
		// States 0 and 1 register the button for child clicks, and the host tells go from receive
		// by the state; state 2 shows done with no registration, and any other state leaves the
		// button image untouched.
		switch (item.getState()){
			case 0:
				holder.setImageResource(R.id.iv_btn, R.drawable.ic_task_go);
				holder.addOnClickListener(R.id.iv_btn);
				break;
			case 1:
				holder.setImageResource(R.id.iv_btn, R.drawable.ic_task_receive);
				holder.addOnClickListener(R.id.iv_btn);
				break;
			case 2:
				holder.setImageResource(R.id.iv_btn, R.drawable.ic_task_have_done);
				break;
		}
	}

	@Override
	public void convert(BaseViewHolder helper, MultiItemEntity item) {
		// Each case checks the entry's class before casting, so an entry whose class does not
		// match its type is left unbound rather than throwing.
		switch (item.getItemType()){
			case 1:
				if (item instanceof GiftListData){
					bindGiftNotice(helper,(GiftListData) item);
				}
				break;
			case 2:
				if (item instanceof FilterData){
					bindFilter(helper,(FilterData) item);
				}
				break;
			case 3:
				if (item instanceof RecommendListData.UserListBean){
					bindRecommendUser(helper,(RecommendListData.UserListBean) item);
				}
				break;
			case 4:
				if (item instanceof ConfigBean){
					bindConfigItem(helper,(ConfigBean) item);
				}
				break;
			case 5:
				if (item instanceof MineLikeData.MineLikeBean){
					bindMineLike(helper,(MineLikeData.MineLikeBean) item);
				}
				break;
			case 6:
				if (item instanceof LikeMineData.LikeMineBean){
					bindLikeMine(helper,(LikeMineData.LikeMineBean) item);
				}
				break;
			case 7:
				if (item instanceof DiamondData.DiamondListBean){
					bindDiamondItem(helper,(DiamondData.DiamondListBean) item);
				}
				break;
			case 8:
				if (item instanceof DiamondData.DiamondRmbListBean){
					bindDiamondRmbItem(helper,(DiamondData.DiamondRmbListBean) item);
				}
				break;
			case 9:
				if (item instanceof SeeMineData.SeenMineBean){
					bindSeenMine(helper,(SeeMineData.SeenMineBean) item);
				}
				break;
			// Both sign-day layouts share one binder, which reads the type again to pick
			// layout-specific images.
			case 10:
			case 11:
				if (item instanceof SignDailyData.DaySignListBean){
					bindSignDay(helper,(SignDailyData.DaySignListBean) item);
				}
				break;
			case 12:
				if (item instanceof SignDailyData.DayTaskListBean){
					bindDailyTask(helper,(SignDailyData.DayTaskListBean) item);
				}
				break;
			case 13:
				if (item instanceof BlackData.BlackListBean){
					bindBlackItem(helper,(BlackData.BlackListBean) item);
				}
				break;
			case 14:
				if (item instanceof AdvertisingWallData){
					bindAdvertisingWall(helper,(AdvertisingWallData) item);
				}
				break;
			case 15:
				if (item instanceof GiftListData.GiftListBean){
					bindGiftItem(helper,(GiftListData.GiftListBean) item);
				}
				break;
			case 16:
				if (item instanceof CoinLogsData.CoinsLogsBean){
					bindCoinLog(helper,(CoinLogsData.CoinsLogsBean) item);
				}
				break;
			case 17:
				if (item instanceof DiamondLogsData.DiamondLogsBean){
					bindDiamondLog(helper,(DiamondLogsData.DiamondLogsBean) item);
				}
				break;
		}
	}
}
