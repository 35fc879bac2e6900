/*
 * Shows the user's guest and real-person verification states, and a tap opens the matching
 * verification screen only while that verification is still open. initView reads the cached user
 * data once, sets each icon's selected state and label, and records two flags that onClickViewed
 * checks later. If the user data or its info is null, nothing is changed and both flags stay true,
 * so both screens stay reachable.
 */
package com.garlenor.love.project.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdalio.app.R;
import com.garlenor.love.project.model.data.UserData;

import app.store.UserManager;
import app.base.BaseActivity;
import com.blankj.utilcode.util.ActivityUtils;

public class CertificationActivity extends BaseActivity {


    @BindView(R.id.iv)
    public ImageView ivJiabing;
    @BindView(R.id.iv1)
    public ImageView ivZhenren;
    @BindView(R.id.tv_guest_state)
    public TextView tvGuestState;
    @BindView(R.id.tv_zhenren_state)
    public TextView tvZhenRenState;

    /**
     * True means tapping that row opens its verification screen. Both start true so the rows stay
     * tappable when no user data is cached.
     */
    public boolean guestUnverified = true;
    public boolean realUnverified = true;

    @Override
    public void initView() {
        setCenterTitle("我要认证");
        UserData authInfo = UserManager.getInstance().getUserData();
        if (authInfo != null && authInfo.getInfo() != null) {
            // Only guest_auth 2 counts as verified; every other value, including 0, leaves the
            // guest row tappable.
            if (authInfo.getInfo().getGuest_auth() == 2) {
                ivJiabing.setSelected(true);
                tvGuestState.setText("已认证");
                guestUnverified = false;
            } else {
                ivJiabing.setSelected(false);
                tvGuestState.setText("未认证");
                guestUnverified = true;
            }
            // real_auth 1 and any value outside 1 to 3 keep the row tappable. A value of 3 shows
            // the under-review label but blocks a new submission, the same as 2.
            if (authInfo.getInfo().getReal_auth() == 1) {
                ivZhenren.setSelected(false);
                tvZhenRenState.setText("未认证");
                realUnverified = true;
            } else if (authInfo.getInfo().getReal_auth() == 2) {
                ivZhenren.setSelected(true);
                tvZhenRenState.setText("已认证");
                realUnverified = false;
            } else if (authInfo.getInfo().getReal_auth() == 3) {
                ivZhenren.setSelected(false);
                tvZhenRenState.setText("审核中");
                realUnverified = false;
            } else {
                //未通过
                ivZhenren.setSelected(false);
                tvZhenRenState.setText("审核未通过");
                realUnverified = true;
            }
        }
    }

    @OnClick({R.id.constraint_layout1, R.id.constraint_layout2})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.constraint_layout1:
                if (guestUnverified) {
                    ActivityUtils.startActivity(GuestCertificationActivity.class);
                }
                break;
            case R.id.constraint_layout2:
                if (realUnverified) {
                    ActivityUtils.startActivity(RealCertificationActivity.class);
                }
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_certification;
    }
}
