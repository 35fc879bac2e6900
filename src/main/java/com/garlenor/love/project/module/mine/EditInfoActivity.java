/*
 * Lets the signed-in user view and edit their profile, then submit it back to the server. The
 * screen loads the full profile once in initData and keeps it in userInfo. Every picker, the
 * nickname screen and each upload write straight into that object. On save, the photo grid and the
 * intro text are copied into it and the whole object is posted as JSON. Married, income and
 * education labels come from locally stored config rows, while height choices are generated in
 * memory. Photos and the avatar are uploaded first, and only the returned URLs are kept.
 */
package com.garlenor.love.project.module.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.elderix.libbase.http.model.ApiResult;
import com.obdalio.app.R;
import com.garlenor.love.project.gen.ConfigBeanDao;
import com.garlenor.love.project.model.data.ConfigBean;
import com.garlenor.love.project.model.data.FullInfoData;
import com.garlenor.love.project.model.data.UserDetailPhotoData;
import com.garlenor.love.project.model.data.UserFullInfoData;
import com.garlenor.love.project.module.mine.adapter.UserDetailPhotoAdapter;

import app.base.BaseActivity;
import app.store.DatabaseManager;
import app.http2.StringHttpCallback;
import lib.http.callback.ResponseCallback;
import app.decoration.GridItemDecoration;
import app.chat.support.FileUtil;
import app.chat.support.PictureHelper;
import app.http.HttpClient;
import app.http.request.MultipartRequest;
import app.http.codec.ParamEncoder;
import app.lib.base.image.ImageLoader;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.greendao.query.QueryBuilder;

import org.json.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.luck.picture.lib.listener.OnResultCallbackListener;

/**
 * Also receives child clicks from the photo grid: taps on the add tile and on delete buttons.
 */
public class EditInfoActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recyclerView_detail)
    public RecyclerView mRvDetail;
    @BindView(R.id.edit_intro)
    public EditText mEditIntro;
    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.tv_nick)
    public TextView tvNick;
    @BindView(R.id.tv_userid)
    public TextView tvUserId;
    @BindView(R.id.tv_sex)
    public TextView tvSex;
    @BindView(R.id.tv_birth)
    public TextView tvBirth;
    @BindView(R.id.tv_height)
    public TextView tvHeight;
    @BindView(R.id.tv_income)
    public TextView tvIncome;
    @BindView(R.id.tv_education)
    public TextView tvEducation;
    @BindView(R.id.tv_married)
    public TextView tvMarried;
    @BindView(R.id.tv_sign_count)
    public TextView tvSignCount;

    /**
     * Null until the full_info request succeeds, and the save and picker handlers dereference it,
     * so they rely on initData having completed.
     */
    public UserFullInfoData userInfo;//用户资料,本地缓存修改后提交

    /**
     * Backing list for whichever option picker is open; each load method refills it just before
     * showOptionsPicker reads it by selected index.
     */
    public List<ConfigBean> configList = new ArrayList<>();

    /**
     * Grid contents: type 1 entries are uploaded image URLs, and the single type 2 entry is the
     * add tile, kept at the end while fewer than six photos exist.
     */
    public List<UserDetailPhotoData> photoList = new ArrayList<>();
    /**
     * One shared instance, so contains and remove can find the add tile by identity no matter
     * where it sits in photoList.
     */
    public UserDetailPhotoData addPhotoData;//添加图标
    public UserDetailPhotoAdapter photoAdapter;

    /**
     * Read by the custom layout's button handlers when they are clicked, after showOptionsPicker
     * has assigned the built picker here.
     */
    public OptionsPickerView pickerView;


    @Override
    public int getLayout() {
        return R.layout.activity_edit_info;
    }

    @Override
    public void initData() {
        // Fetches the complete profile; the same object is kept for editing and used to fill the
        // views.
        HttpClient.post("/v1/user/full_info")
                .bindLifecycle(bindUntilDestroy())
                .execute(new StringHttpCallback<FullInfoData>(this) {
                    @Override
                    public void onHttpSuccess(FullInfoData data) {
                        userInfo = data.getFull_info();
                        fillUserInfo(data.getFull_info());
                    }

                    @Override
                    public void onHttpError(String code, String message) {
                        // Without the profile there is nothing to edit, so the screen closes.
                        ToastUtils.showShort(message);
                        finish();
                    }
                });
    }

    @Override
    public void initListener() {
        mEditIntro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counter shows the remaining characters of a 30-character budget: typing "hello"
                // leaves 30 - 5 = 25.
                if (ObjectUtils.isEmpty(s)) {
                    tvSignCount.setText("30");
                } else {
                    tvSignCount.setText(30 - s.length() + "");
                }
            }
        });
    }

    @Override
    public void initView() {
        setCenterTitle("编辑资料");
        setToolbarRightText("保存");
        getRightTextView().setTextColor(ColorUtils.getColor(R.color.color_FF6060));

        mRvDetail.setHasFixedSize(true);
        // Three columns, so six photos fill two rows.
        mRvDetail.setLayoutManager(new GridLayoutManager(this, 3));
        mRvDetail.addItemDecoration(new GridItemDecoration());

        // Type 2 marks the add tile; it has no URL.
        addPhotoData = new UserDetailPhotoData("", 2);
        photoAdapter = new UserDetailPhotoAdapter(photoList);
        mRvDetail.setAdapter(photoAdapter);

        photoAdapter.setOnItemChildClickListener(this);
    }

    /**
     * 显示用户资料
     *
     * @param info
     */
    public final void fillUserInfo(UserFullInfoData info) {
        tvNick.setText(info.getNickname());
        tvUserId.setText(info.getUid());
        tvSex.setText(info.getSex() == 1 ? "男" : "女");
        tvBirth.setText(info.getBirth());
        // Config type 3 holds marital status labels; the row is found by the stored key, and the
        // view is left unchanged if no row matches.
        ConfigBean marriedConfig = DatabaseManager.getInstance().queryConfig(3, info.getMarried());
        if (marriedConfig != null) {
            tvMarried.setText(marriedConfig.getVal());
        }
        // Zero is treated as not set, so the height text keeps its layout default.
        if (info.getHeight() != 0) {
            tvHeight.setText(String.valueOf(info.getHeight()));
        }
        ConfigBean incomeConfig = DatabaseManager.getInstance().queryConfig(2, info.getIncome());
        if (incomeConfig != null) {
            // Income and education likewise skip key 0 even when a config row exists for it.
            if (info.getIncome() != 0) {
                tvIncome.setText(incomeConfig.getVal());
            }
        }
        ConfigBean educationConfig = DatabaseManager.getInstance().queryConfig(1, info.getEducation());
        if (educationConfig != null) {
            if (info.getEducation() != 0) {
                tvEducation.setText(educationConfig.getVal());
            }
        }
        ImageLoader.load(this, info.getAvatar(), ivHead);
        if (ObjectUtils.isNotEmpty(info.getImages())) {
            if (info.getImages().size() > 0) {
                // Existing entries are only cleared when the server returned at least one image.
                photoList.clear();
                for (int i = 0; i < info.getImages().size(); i++) {
                    UserDetailPhotoData data = new UserDetailPhotoData(info.getImages().get(i), 1);
                    photoList.add(data);
                }
            }
        }
        // Appends the add tile only when fewer than six photos exist: three images give three
        // photo tiles plus the add tile, while six images give no add tile.
        if (photoList.size() < 6) {
            photoList.add(addPhotoData);
        }
        photoAdapter.setNewData(photoList);

        if (ObjectUtils.isNotEmpty(info.getIntro())) {
            mEditIntro.setText(info.getIntro());
        }
    }

    @Override
    public void setToolbarRightTextClick() {//提交保存
        // Rebuilds the image list from the grid, keeping only type 1 entries so the add tile's
        // empty URL is never sent.
        userInfo.getImages().clear();
        for (int i = 0; i < photoList.size(); i++) {
            if (photoList.get(i).getType() == 1) {
                userInfo.getImages().add(photoList.get(i).getUrl());
            }
        }
        // Whitespace-only intros are saved as an empty string.
        if (ObjectUtils.isEmpty(mEditIntro.getText().toString().trim())) {
            userInfo.setIntro("");
        } else {
            userInfo.setIntro(mEditIntro.getText().toString().trim());
        }
        LogUtils.i(ParamEncoder.toJson(userInfo));


        // Posts the whole edited profile, not just changed fields.
        HttpClient.post("/v1/user/save_info")
                .upJson(ParamEncoder.toJson(userInfo))
                .bindLifecycle(bindUntilDestroy())
                .execute(new StringHttpCallback<Object>(this) {
                    @Override
                    public void onHttpSuccess(ApiResult<Object> userFullInfoDataDataResult) {
                        // The screen closes only when the server reports success; otherwise its
                        // message is shown and editing can continue.
                        if (userFullInfoDataDataResult.isResultSuccess()) {
                            ToastUtils.showShort("保存成功");
                            finish();
                        } else {
                            ToastUtils.showShort(userFullInfoDataDataResult.getMsg());
                        }
                    }

                    @Override
                    public void onHttpError(String code, String message) {

                    }

                    @Override
                    public void onHttpSuccess(Object data) {

                    }
                });
    }

    public final void showBirthPicker() {

        // Selectable range runs from the first day of 1960 up to the same month and day eighteen
        // years before today.
        Calendar startDate = Calendar.getInstance();
        startDate.set(1960, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // For example, with the current year Y, the latest birth date that can be chosen is this
        // month and day in year Y - 18.
        endDate.set(endDate.get(Calendar.YEAR) - 18, endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));

        TimePickerBuilder pickerView = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            String dateString = TimeUtils.date2String(date, "yyyy-MM-dd");
            tvBirth.setText(dateString);
            // The date is stored as yyyy-MM-dd text in both the view and the profile.
            userInfo.setBirth(dateString);
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(20)//确定按钮文字大小
                .setContentTextSize(18)//取消按钮文字大小
                .setTitleText("")
                .isCyclic(false)//循环
                .setSubmitColor(ColorUtils.getColor(R.color.color_FF6060))
                .setCancelColor(ColorUtils.getColor(R.color.color_323232))//选项的文字颜色
                .setTitleBgColor(ColorUtils.getColor(R.color.app_white))//标题背景颜色 Night mode
                .setBgColor(ColorUtils.getColor(R.color.app_white))//滚轮背景颜色 Night mode
                .setDate(endDate)//默认选中项
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "", "", "")//单位
                .isCenterLabel(false)
                .isDialog(false);//是否只显示中间选中项的label文字.false则每项item全部都带有label。
        // The end of the range is also the preselected date.
        pickerView.build().show();
    }

    /**
     * 选择
     *
     * @param type 1.婚姻 2.身高 3.月收入 4学历
     */
    public final void showOptionsPicker(int type) {
        // The type parameter here uses its own numbering (1 married, 2 height, 3 income, 4
        // education), distinct from config row types.
        OptionsPickerBuilder optionsPickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {//条件选择回调
            //返回的分别是三个级别的选中位置
            try {
                // The first-level index points into configList, which the matching load method
                // filled; the key is what is saved and the val is what is shown.
                String name = configList.get(options1).getVal();
                int id = configList.get(options1).getKey();
                switch (type) {
                    case 1:
                        tvMarried.setText(name);
                        userInfo.setMarried(id);
                        break;
                    case 2:
                        tvHeight.setText(name);
                        // For height the key is the number of centimetres, so choosing "170cm"
                        // saves 170.
                        userInfo.setHeight(id);
                        break;
                    case 3:
                        tvIncome.setText(name);
                        userInfo.setIncome(id);
                        break;
                    case 4:
                        tvEducation.setText(name);
                        userInfo.setEducation(id);
                        break;
                }
            } catch (Exception e) {

            }
        }).setLayoutRes(R.layout.pickerview_custom_options, v -> {
            // The custom layout replaces the built-in buttons, so confirming must call returnData
            // to fire the selection callback above before dismissing.
            final TextView tvFinish = v.findViewById(R.id.tv_finish);
            final TextView cancel = v.findViewById(R.id.iv_cancel);
            tvFinish.setOnClickListener(v1 -> {
                pickerView.returnData();
                pickerView.dismiss();
            });

            cancel.setOnClickListener(v12 -> pickerView.dismiss());
        }).setLineSpacingMultiplier(2.5f)
                .setOutSideCancelable(true)
                .setContentTextSize(18)
                .setItemVisibleCount(4);

        // Assigned before show so the button handlers, which read the field when clicked, act on
        // this picker.
        pickerView = optionsPickerView.build();
        // Lists the entries in configList order, which the load methods sort by key.
        pickerView.setPicker(configList);
        pickerView.show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the nickname screen started below; it returns result code 2 with the
        // new name under "nick".
        if (requestCode == 1 && resultCode == 2 && data != null) {
            String nick = data.getStringExtra("nick");
            tvNick.setText(nick);
            userInfo.setNickname(nick);
        }
    }


    @OnClick({R.id.constraint_layout1, R.id.constraint_layout4, R.id.constraint_layout5, R.id.constraint_layout6, R.id.constraint_layout7, R.id.constraint_layout8, R.id.iv_head})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                PictureHelper.selectAvatar(EditInfoActivity.this, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        for (LocalMedia media : result) {
                            LogUtils.v("是否压缩:" + media.isCompressed());
                            LogUtils.v("压缩:" + media.getCompressPath());
                            LogUtils.v("原图:" + media.getPath());
                            LogUtils.v("是否裁剪:" + media.isCut());
                            LogUtils.v("裁剪:" + media.getCutPath());
                            LogUtils.v("是否开启原图:" + media.isOriginal());
                            LogUtils.v("原图路径:" + media.getOriginalPath());
                            LogUtils.v("Android Q 特有Path:" + media.getAndroidQToPath());
                            LogUtils.v("choose mode:" + media.getMimeType());
                            // The avatar uses the cropped file path, and the image is shown
                            // locally before the upload finishes.
                            String mediaPath = media.getCutPath();
                            File file = new File(mediaPath);
                            ImageLoader.loadFile(EditInfoActivity.this, file, ivHead, userInfo.getSex() == 1 ? R.drawable.ic_edit_head_male : R.drawable.ic_edit_head_female);
                            // Type 1 makes the upload result replace the avatar URL rather than
                            // add a photo.
                            uploadImage(file, 1);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.constraint_layout1:
                Bundle bundle = new Bundle();
                bundle.putString("nick", userInfo.getNickname());
                // Passes the current nickname so the edit screen can prefill it, with request code
                // 1 matched in onActivityResult.
                ActivityUtils.startActivityForResult(bundle, this, UpdateNickActivity.class, 1);
                break;
            case R.id.constraint_layout5:
                // Each option row first loads its choices into configList, then opens the picker
                // with its own type number.
                loadMarriedOptions();
                showOptionsPicker(1);
                break;
            case R.id.constraint_layout6:
                loadHeightOptions();
                showOptionsPicker(2);
                break;
            case R.id.constraint_layout7:
                loadIncomeOptions();
                showOptionsPicker(3);
                break;
            case R.id.constraint_layout8:
                loadEducationOptions();
                showOptionsPicker(4);
                break;
            case R.id.constraint_layout4:
                showBirthPicker();
                break;
        }
    }

    /**
     * 婚姻状况3
     */
    public final void loadMarriedOptions() {
        // The query result replaces configList entirely; marital status is config type 3, sorted
        // by key.
        configList.clear();
        QueryBuilder<ConfigBean> userLoveQueryBuilder = DatabaseManager.getInstance().getDaoSession().getConfigBeanDao().queryBuilder();
        userLoveQueryBuilder.where(ConfigBeanDao.Properties.Type.eq(3));
        userLoveQueryBuilder.orderAsc(ConfigBeanDao.Properties.Key);
        configList = userLoveQueryBuilder.list();
    }

    /**
     * 身高
     */
    public final void loadHeightOptions() {
        configList.clear();
        // Heights are generated as 51 entries, 150cm to 200cm, under a synthetic type 5 with key
        // equal to the centimetre value.
        for (int i = 150; i <= 200; i++) {
            ConfigBean height = new ConfigBean(5, i, i + "cm");
            configList.add(height);
        }
    }

    /**
     * 月收入
     */
    public final void loadIncomeOptions() {
        configList.clear();
        QueryBuilder<ConfigBean> userLoveQueryBuilder = DatabaseManager.getInstance().getDaoSession().getConfigBeanDao().queryBuilder();
        // Monthly income is config type 2, sorted by key.
        userLoveQueryBuilder.where(ConfigBeanDao.Properties.Type.eq(2));
        userLoveQueryBuilder.orderAsc(ConfigBeanDao.Properties.Key);
        configList = userLoveQueryBuilder.list();
    }

    /**
     * 学历
     */
    public final void loadEducationOptions() {
        configList.clear();
        QueryBuilder<ConfigBean> userLoveQueryBuilder = DatabaseManager.getInstance().getDaoSession().getConfigBeanDao().queryBuilder();
        // Education is config type 1, sorted by key.
        userLoveQueryBuilder.where(ConfigBeanDao.Properties.Type.eq(1));
        userLoveQueryBuilder.orderAsc(ConfigBeanDao.Properties.Key);
        configList = userLoveQueryBuilder.list();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv:
                // Only the add tile opens the photo selector; tapping an existing photo does
                // nothing.
                if (photoList.get(position).getType() == 2) {
                    PictureHelper.selectPhoto(EditInfoActivity.this, new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            for (LocalMedia media : result) {
                                LogUtils.v("是否压缩:" + media.isCompressed());
                                LogUtils.v("压缩:" + media.getCompressPath());
                                LogUtils.v("原图:" + media.getPath());
                                LogUtils.v("是否裁剪:" + media.isCut());
                                LogUtils.v("裁剪:" + media.getCutPath());
                                LogUtils.v("是否开启原图:" + media.isOriginal());
                                LogUtils.v("原图路径:" + media.getOriginalPath());
                                LogUtils.v("Android Q 特有Path:" + media.getAndroidQToPath());
                                LogUtils.v("choose mode:" + media.getMimeType());
                                // Photos use the compressed path. When that is not an existing
                                // file, it is treated as a URI string and resolved to a real file
                                // path before upload.
                                String mediaPath = media.getCompressPath();
                                if (new File(mediaPath).exists()) {
                                    LogUtils.i(" file is exists");
                                } else {
                                    //判断是否为uri路径
                                    media.setCompressPath(FileUtil.getRealPathFromUri(EditInfoActivity.this, Uri.parse(mediaPath)));
                                }
                                // Type 2 makes a successful upload insert a new photo tile into
                                // the grid.
                                uploadImage(new File(media.getCompressPath()), 2);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    }, false);
                }
                break;
            case R.id.iv_delete:
                // After removal, the add tile is restored at the end whenever the count drops
                // below six and it is missing: deleting one of six photos leaves five plus the add
                // tile.
                photoList.remove(position);
                if (photoList.size() < 6) {
                    if (!photoList.contains(addPhotoData)) {
                        photoList.add(addPhotoData);
                    }
                }
                photoAdapter.setNewData(photoList);
                break;
        }
    }

    /**
     * 上传文件
     *
     * @param file
     * @param type 图片类型 1.个人头像 2.详情图片
     */
    public final void uploadImage(File file, int type) {
        // The loading dialog is hidden on each outcome handled in the UI-thread block below:
        // success, missing data, or a parse exception.
        showDialogLoading();
        Map<String, String> reqParams = new HashMap<>();
        // The form field "type" is always "1" here; the type parameter only decides how the
        // returned URL is used.
        reqParams.put("type", "1");
        HttpClient.upload("/v1/user/upload")
                .uploadType(MultipartRequest.UploadType.PART)
                .addFile("file", file)
                .params(reqParams)
                .bindLifecycle(bindUntilDestroy())
                .setCallback(new ResponseCallback() {
                    @Override
                    public void onResponse(Request request, Response httpResponse, String response) {
                        // The response callback is handled on the UI thread because the code below
                        // touches views and the adapter.
                        runOnUiThread(() -> {
                            try {
                                JSONObject object = new JSONObject(response);
                                // A non-empty data object counts as success, and its res_url is
                                // the stored image URL.
                                if (ObjectUtils.isNotEmpty(object.getJSONObject("data"))) {
                                    hideDialogLoading();
                                    String avatarUrl = object.getJSONObject("data").getString("res_url");
                                    if (type == 1) {
                                        userInfo.setAvatar(avatarUrl);
                                    } else {
                                        // Inserts the new photo before the last entry, which is
                                        // the add tile. With four photos plus the tile (five
                                        // items), the list grows to six items, so the tile stays.
                                        // With five photos plus the tile, it reaches seven and the
                                        // tile is removed, leaving six photos.
                                        photoList.add(photoList.size() - 1, new UserDetailPhotoData(avatarUrl, 1));
                                        if (photoList.size() < 6 && !photoList.contains(addPhotoData)) {
                                            // Puts the add tile back in the second-to-last slot if
                                            // it was absent while under six entries.
                                            photoList.add(photoList.size() - 1, addPhotoData);
                                        } else if (photoList.size() > 6) {
                                            photoList.remove(addPhotoData);
                                        }
                                        // Refreshes the grid with the same list instance after the
                                        // positions have been adjusted.
                                        photoAdapter.setNewData(photoList);
                                    }

                                } else {
                                    ToastUtils.showShort("上传失败");
                                    hideDialogLoading();
                                }
                            } catch (Exception e) {
                                hideDialogLoading();
                            }
                        });
                    }
                })
                .start();
    }

}
