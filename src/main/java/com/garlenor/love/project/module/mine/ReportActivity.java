/*
 * Screen for reporting another user. The reported user's id comes from the USER_ID extra. Report
 * reasons are read from the local ConfigBean table, type 4 sorted by key, and shown in a
 * two-column grid. Tapping one makes it the only checked reason and stores its key in reportType.
 * The toolbar's right text validates the typed reason and posts uid, rep_uid, type, content and
 * img_urls as a JSON body.
 */
package com.garlenor.love.project.module.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.elderix.libbase.http.model.ApiResult;
import com.obdalio.app.R;
import com.garlenor.love.project.gen.ConfigBeanDao;
import com.garlenor.love.project.model.data.ConfigBean;
import com.garlenor.love.project.module.ItemListAdapter;

import app.base.BaseActivity;
import app.http2.StringHttpCallback;
import app.store.DatabaseManager;
import app.store.UserManager;
import app.http.HttpClient;
import app.http.codec.ParamEncoder;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;

public class ReportActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recyclerview)
    public RecyclerView mRecyclerView;

    @BindView(R.id.edit_content)
    public EditText mEtContent;

    public ItemListAdapter adapter;
    /**
     * Holds only ConfigBean rows, since onItemClick casts every element to ConfigBean.
     */
    public List<MultiItemEntity> items = new ArrayList<>();
    /**
     * Defaults to 1, so a report sent without tapping any reason uses type 1.
     */
    public int reportType = 1;
    /**
     * Converted with Integer.valueOf in submitReport. A null or non-numeric value throws
     * NumberFormatException there.
     */
    public String reportedUserId;
    /**
     * Sent as the img_urls array in the report body.
     */
    public List<String> imageUrls = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_report;
    }

    @Override
    public void initView() {
        setCenterTitle("举报");
        setToolbarRightText("提交");

        Bundle extras = getIntent().getExtras();
        // Without extras there is no user to report, so the screen closes, and the return skips
        // the list setup.
        if (extras == null) {
            finish();
            return;
        }
        reportedUserId = extras.getString("USER_ID");


        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        QueryBuilder<ConfigBean> queryBuilder = DatabaseManager.getInstance().getDaoSession().getConfigBeanDao().queryBuilder();
        // Restricts the list to config rows of type 4, and orderAsc lists them by ascending key.
        queryBuilder.where(ConfigBeanDao.Properties.Type.eq(4));
        queryBuilder.orderAsc(ConfigBeanDao.Properties.Key);
        List<ConfigBean> data = queryBuilder.list();
        items.addAll(data);
        adapter = new ItemListAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.setNewData(items);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Single choice. For example, tapping position 2 checks item 2, unchecks every other item,
        // and sets reportType to item 2's key.
        for (int i = 0; i < items.size(); i++) {
            if (i == position) {
                ((ConfigBean) items.get(i)).setChecked(true);
                reportType = ((ConfigBean) items.get(i)).getKey();

            } else {
                ((ConfigBean) items.get(i)).setChecked(false);
            }
        }

        // Handing the same list back to the adapter redraws the rows, so the new checked states
        // show.
        this.adapter.setNewData(items);
    }


    @Override
    public void setToolbarRightTextClick() {
        // Because the text is trimmed, input made only of spaces counts as empty and blocks
        // submission.
        String content = getContent();
        if (ObjectUtils.isEmpty(content)) {
            ToastUtils.showShort("请填写举报理由");
            return;
        }

        submitReport();
    }

    public final void submitReport() {
        Map<String, Object> params = new HashMap();
        // The current user's uid is converted to an Integer and throws if it is not numeric.
        params.put("uid", Integer.valueOf(UserManager.getInstance().getUid()));
        params.put("rep_uid", Integer.valueOf(reportedUserId));
        params.put("type", reportType);
        params.put("content" , getContent());
        params.put("img_urls" , imageUrls);

        HttpClient.getServiceByTag("/v1/user/do_report")
                .jsonBody(ParamEncoder.toJson(params)).bindLifecycle(bindUntilDestroy())
                .execute(new StringHttpCallback<Object>(this) {
                    @Override
                    public void onHttpSuccess(ApiResult<Object> result) {
                        // On success the user sees a confirmation toast and the screen closes.
                        // Otherwise the server's message is shown and the user stays to edit.
                        if (result.isResultSuccess()) {
                            ToastUtils.showShort("举报成功");
                            finish();
                        } else  {
                            ToastUtils.showShort(result.getMsg());
                        }
                    }

                    @Override
                    public void onHttpError(String errorCode, String errorMessage) {

                    }

                    @Override
                    public void onHttpSuccess(Object o) {

                    }
                });
    }

    /**
     * Read again when submitting, so the content sent is the trimmed text at that moment.
     */
    public final String getContent() {
        return mEtContent.getText().toString().trim();
    }
}
