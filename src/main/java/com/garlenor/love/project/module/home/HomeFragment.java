/*
 * Runs the home screen list: a gift row at index 0, a filter row at index 1, and then pages of
 * recommended users loaded from the server. The first load, pull-to-refresh, load-more and retry
 * all go through requestRecommendList and appendUsers, which share the items list and the page,
 * firstLoad and loadingMore flags. A tap on a user row opens that user's profile, and a tap on the
 * gift row opens the gift wall. The conversation button on a user row either opens a chat or sends
 * an accost request first, and the top buttons start a voice or video match or open the invite
 * screen. initView must run before any request, because it creates homeData, the adapter and the
 * two header rows that the responses write into.
 */
package com.garlenor.love.project.module.home;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.elderix.libbase.http.model.ApiResult;
import com.obdalio.app.R;
import com.garlenor.love.project.model.data.FilterData;
import com.garlenor.love.project.model.data.GiftListData;
import com.garlenor.love.project.model.data.HomeData;
import com.garlenor.love.project.model.data.RecommendListData;
import com.garlenor.love.project.module.ItemListAdapter;
import com.garlenor.love.project.module.mine.InviteFriendActivity;

import app.util.ActivityUtils;
import app.util.JsonUtils;
import app.util.ListUtils;
import app.util.ToastUtils;
import app.store.UserManager;
import app.chat.support.RongImHelper;
import app.http.HttpClient;
import app.http.codec.ParamEncoder;
import app.http.request.HttpPostRequest;
import app.http2.HttpCallback;
import app.http2.StringHttpCallback;
import app.dialog.RechargeDialogFragment;
import app.chat.support.AppConfigHelper;
import app.base.BaseFragment;
import com.opensource.svgaplayer.SVGACallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description：首页
 */
public class HomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.svga_gift)
    public SVGAImageView svgaImageView;
    @BindView(R.id.recyclerview)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.constraint_layout)
    public ConstraintLayout constraintLayout;
    /**
     * Holds the latest gift list so that a refresh can put it back at index 0 when it rebuilds
     * items.
     */
    public HomeData homeData;
    /**
     * Index 0 is the gift row, index 1 the filter row, and users follow from index 2;
     * requestGiftList uses set(0, …), so both header entries must already exist.
     */
    public List<MultiItemEntity> items = new ArrayList<>();
    public ItemListAdapter itemAdapter;
    /**
     * The next page to ask for; appendUsers increments it after each non-empty page and onRefresh
     * resets it to 1.
     */
    public int page = 1;
    /**
     * Stays true until the first list response or error; while it is true, an empty page does not
     * end load-more and an error shows the retry view.
     */
    public boolean firstLoad = true;
    /**
     * The load-more listener sets this to true and only onRefresh sets it back to false;
     * appendUsers reads it to choose between replacing the adapter data and adding to it.
     */
    public boolean loadingMore = false;

    /**
     * 向用户搭讪
     *
     * @param uidList 用户uid
     * @param position 用户位置
     */
    public final void accostFriend(List<Integer> uidList, int position) {
        // Unlike the list requests, which send an encoded body, this request passes its uid list
        // through params().
        Map<String, Object> params = new HashMap<>();
        params.put("uid_list", uidList);
        HttpPostRequest postRequest = HttpClient.post("/v1/city/accost_friend");
        postRequest.params(params);
        postRequest.bindLifecycle(bindUntilDestroy());
        // Only the ApiResult overload of onHttpSuccess acts; the other overrides are left empty.
        postRequest.execute(new StringHttpCallback<Object>(getActivity()) {
            @Override
            public void onHttpSuccess(Object tag) {

            }

            @Override
            public void onHttpError(String code, String msg) {

            }

            @Override
            public void onHttpSuccess(ApiResult<Object> result) {
                if (result.isResultSuccess()) {
                    // A refresh may rebuild items while this request is in flight, so the entry at
                    // position is bounds- and type-checked before it is marked accosted.
                    if (position < items.size() && items.get(position) instanceof RecommendListData.UserListBean) {
                        ((RecommendListData.UserListBean) items.get(position)).setAccosted(true);
                        itemAdapter.notifyItemChanged(position);
                    }
                    // unbind sets svgaImageView to null, so a response that arrives after the
                    // views are released skips the animation.
                    if (svgaImageView != null) {
                        svgaImageView.setVisibility(View.VISIBLE);
                        // Plays the effect once; the callback set just below hides the view again
                        // when playback finishes.
                        svgaImageView.setLoops(1);
                        svgaImageView.startAnimation();
                        svgaImageView.setCallback(new SVGACallback() {
                            @Override
                            public void onFinished() {
                                if (svgaImageView != null) {
                                    svgaImageView.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onStep(int frame, double percentage) {

                            }

                            @Override
                            public void onPause() {

                            }
                        });
                    }
                } else if (result.getCode().intValue() == 1010) {
                    RechargeDialogFragment rechargeDialogFragment = new RechargeDialogFragment();
                    rechargeDialogFragment.show(getChildFragmentManager(), null);
                } else {
                    ToastUtils.show(result.getMsg());
                }
            }

        });
    }

    public final void requestGiftList() {
        Map<String, Object> params = new HashMap<>();
        // Always asks for the first page of gifts; no paging state is kept for this list.
        params.put("page", 1);
        HttpPostRequest postRequest = HttpClient.post("/v1/city/gift_list");
        postRequest.body(ParamEncoder.encode(params));
        postRequest.bindLifecycle(bindUntilDestroy());
        postRequest.execute(new HttpCallback<GiftListData>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onHttpError(String code, String msg) {

            }

            @Override
            public void onHttpSuccess(GiftListData data) {
                // Kept in homeData so that a later refresh can restore it, then written over the
                // placeholder that initView put at index 0.
                homeData.setGiftListData(data);
                items.set(0, homeData.getGiftListData());
                itemAdapter.setNewData(items);
            }
        });
    }

    public final void requestRecommendList() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        // Asks for the opposite value: a user whose sex is 1 sends 2, and any other value sends 1.
        params.put("sex", UserManager.getInstance().getUser().getInfo().getSex() == 1 ? 2 : 1);
        HttpPostRequest postRequest = HttpClient.post("/v1/city/recommend_list");
        postRequest.body(ParamEncoder.encode(params));
        postRequest.bindLifecycle(bindUntilDestroy());
        postRequest.execute(new HttpCallback<RecommendListData>() {
            @Override
            public void onHttpSuccess(RecommendListData data) {
                // The spinner is still showing only for a pull-to-refresh, so only that reply cuts
                // the list back to the two header rows before appending. For example, a refresh
                // with 10 users leaves items as gift, filter and 10 users, and page ends at 2.
                if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                    if (!(ListUtils.isEmpty(items))) {
                        items.clear();
                        items.add(0, homeData.getGiftListData());
                        items.add(1, new FilterData());
                    }
                    page = 1;
                }
                appendUsers(data.getUser_list());
                showContent();
            }

            @Override
            public void onHttpError(String code, String msg) {
                // Only a failure on the first load replaces the screen with the retry view. Later
                // failures keep the current list and show the message; a failed load-more lets the
                // list ask for the page again. onRetry sets firstLoad back, so a failing retry
                // shows the retry view again.
                if (firstLoad) {
                    showRetry();
                    firstLoad = false;
                } else {
                    ToastUtils.show(msg);
                    showContent();
                    if (loadingMore) {
                        itemAdapter.loadMoreFail();
                    }
                }
            }

            @Override
            public void onComplete() {
                // The spinner is cleared here and not in onHttpSuccess, because onHttpSuccess
                // reads isRefreshing to decide whether to rebuild the list.
                if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * 在线匹配<br/>
     *
     * @param type 1 voice 2 video
     */
    public final void requestMatch(int type) {
        // Type 1 posts to the voice match path and any other value posts to the video one; the
        // request carries no parameters.
        HttpPostRequest postRequest = HttpClient.post(type == 1 ? "/v1/city/voice_match" : "/v1/city/video_match");
        postRequest.bindLifecycle(bindUntilDestroy());
        postRequest.execute(new HttpCallback<String>() {
            @Override
            public void onHttpSuccess(String string) {

            }

            @Override
            public void onHttpError(String code, String msg) {

            }

            @Override
            public void onHttpSuccess(ApiResult<String> result) {
                if (result.isResultSuccess()) {
                    // The matched user's id is read from the result data and passed to the call
                    // matching the same type check.
                    String userId = JsonUtils.getString(result.getResultData(), "userId");
                    if (type == 1) {
                        RongImHelper.startVoiceCall(getContext(), userId);
                    } else {
                        RongImHelper.startVideoCall(getContext(), userId);
                    }
                } else if (result.getCode().intValue() == 1010) {
                    RechargeDialogFragment rechargeDialogFragment = new RechargeDialogFragment();
                    rechargeDialogFragment.show(getChildFragmentManager(), null);
                } else {
                    ToastUtils.show(result.getMsg());
                }
            }
        });

    }

    /**
     * Merges one page of users into the list and tells the adapter whether more pages exist. An
     * empty page on the first load only clears firstLoad, so the screen keeps the two header rows;
     * an empty page later ends load-more. Otherwise page goes up by one. On a first load or
     * refresh the rows go into items and the whole list is handed to the adapter, while a
     * load-more adds only the new rows through addData. Ten is taken as a full page: 7 rows end
     * load-more, and 10 rows let it ask again.
     */
    public final void appendUsers(List<RecommendListData.UserListBean> rows) {
        if (ListUtils.isEmpty(rows)) {
            if (firstLoad) {
                firstLoad = false;
            } else {
                itemAdapter.loadMoreEnd();
            }
        } else {
            page++;
            firstLoad = false;
            if (!loadingMore) {
                items.addAll(rows);
                itemAdapter.setNewData(items);
            } else {
                if (rows.size() > 0) {
                    itemAdapter.addData(rows);
                }
            }
            // fewer than a full page means there is nothing more to load
            if (rows.size() < 10) {
                itemAdapter.loadMoreEnd();
            } else {
                itemAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        // homeData must exist before requestGiftList's response calls setGiftListData on it.
        homeData = new HomeData();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        itemAdapter = new ItemListAdapter();
        mRecyclerView.setAdapter(itemAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        // Empty placeholders, so that the gift response's set(0, …) and the refresh rebuild find
        // the two header positions filled.
        items.add(0, new GiftListData());
        items.add(1, new FilterData());
        itemAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Set before the request so that appendUsers adds the rows through addData instead
                // of replacing the adapter data.
                loadingMore = true;
                requestRecommendList();
            }
        }, mRecyclerView);
        itemAdapter.setOnItemClickListener(this);
        itemAdapter.setOnItemChildClickListener(this);
        // The gift and user requests run at the same time; whichever answers second still finds
        // the header rows in place, because the gift reply replaces only index 0.
        showLoading();
        requestGiftList();
        requestRecommendList();
        boolean isHasVersion = AppConfigHelper.hasNewVersion();
        // The layout is hidden when hasNewVersion returns true and shown otherwise.
        constraintLayout.setVisibility(isHasVersion ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onRetry() {
        // Setting firstLoad back to true makes a failed retry show the retry view again, and makes
        // an empty retry response clear the flag without ending load-more.
        showLoading();
        firstLoad = true;
        requestRecommendList();
    }

    @Override
    public void onRefresh() {
        // Clears loadingMore so the reply replaces the list instead of adding to it; the swipe has
        // already started the spinner, which onHttpSuccess checks.
        loadingMore = false;
        page = 1;
        requestRecommendList();
    }

    @OnClick({R.id.iv_voice_speed, R.id.iv_video_speed, R.id.iv_invite})
    public void onClickViewed(View v) {
        // The voice and video buttons pass 1 and 2 to requestMatch; the invite button opens
        // InviteFriendActivity.
        switch (v.getId()) {
            case R.id.iv_voice_speed:
                requestMatch(1);
                break;
            case R.id.iv_video_speed:
                requestMatch(2);
                break;
            case R.id.iv_invite:
                ActivityUtils.start(InviteFriendActivity.class);
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A user whose sex is 2 always opens the chat directly. Any other user opens it only if
        // the row is already accosted; otherwise an accost request is sent, and the row's position
        // goes with it so the success handler can mark that row. A row with an empty uid does
        // nothing.
        if (view.getId() == R.id.iv_conversation) {
            if (adapter.getData().get(position) instanceof RecommendListData.UserListBean) {
                RecommendListData.UserListBean userListBean = (RecommendListData.UserListBean) adapter.getData().get(position);
                if (ListUtils.isNotEmpty(UserManager.getInstance().getUser()) && ListUtils.isNotEmpty(UserManager.getInstance().getUser().getInfo().getSex())
                        && UserManager.getInstance().getUser().getInfo().getSex() == 2) {
                    RongImHelper.startConversation(getContext(), userListBean.getUid(), userListBean.getNickname());
                } else {
                    if (userListBean.isAccosted()) {
                        RongImHelper.startConversation(getContext(), userListBean.getUid(), userListBean.getNickname());
                    } else {
                        if (ListUtils.hasText(userListBean.getUid())) {
                            List<Integer> uids = new ArrayList<>();
                            // parseInt needs uid to be a decimal integer string; any other text
                            // throws NumberFormatException.
                            uids.add(Integer.parseInt(userListBean.getUid()));
                            accostFriend(uids, position);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // User rows open the profile for their uid and the gift row opens GiftWallActivity; a tap
        // on the filter row does nothing here.
        if (adapter.getData().get(position) instanceof RecommendListData.UserListBean) {
            RecommendListData.UserListBean userListBean = (RecommendListData.UserListBean) adapter.getData().get(position);
            AppConfigHelper.openPersonCenter(getContext(), userListBean.getUid());
        } else if (adapter.getData().get(position) instanceof GiftListData) {
            ActivityUtils.start(GiftWallActivity.class);
        }
    }
}
