/*
 * Collects a new user's nickname, sex and optional avatar, saves them, then reloads the user and
 * opens the main screen. Submitting runs up to three requests in order: an avatar upload when a
 * path is set, the profile save with the returned URL, and a user fetch whose result is stored
 * before MainActivity starts. The static accessors expose avatarPath and sex to code that holds
 * the activity, and the avatar picker is handed a callback built with this activity. chooseSex
 * keeps the sex field and the two toggles in step.
 */
package com.garlenor.love.project.module.login;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.libbase.http.model.ApiResult;
import com.garlenor.love.project.model.data.UserData;
import com.garlenor.love.project.module.home.MainActivity;
import com.obdalio.app.R;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.base.BaseActivity;
import app.chat.support.PictureHelper;
import app.config.ActivityConfig;
import app.http.HttpClient;
import app.http2.HttpCallback;
import app.http2.StringHttpCallback;
import app.login.avatar.AvatarPickCallback;
import app.store.UserManager;

/**
 * A new user's profile: avatar, nickname and sex, saved before the main screen opens.
 */
public class ComplementInfoActivity extends BaseActivity {
    public ImageView ivHead;
    public EditText editNick;
    public TextView tvMale;
    public TextView tvFemale;
    /**
     * Local path of the picked avatar; null or empty means none was picked, and submit then skips
     * the upload.
     */
    public String avatarPath;
    /**
     * 1 selects the male toggle and 2 the female one in chooseSex; it starts at 1.
     */
    public int sex = 1;

    public static void setAvatarPath(ComplementInfoActivity activity, String path) {
        activity.avatarPath = path;
    }

    public static String getAvatarPath(ComplementInfoActivity activity) {
        return activity.avatarPath;
    }

    public static int getSex(ComplementInfoActivity activity) {
        return activity.sex;
    }

    @Override
    public void updateActivityConfig(ActivityConfig config) {
        config.setToolbarEnabled(true);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_complement_info;
    }

    @Override
    public void initView() {
        setCenterTitle("完善资料");
        ivHead = findViewById(R.id.iv_head);
        editNick = findViewById(R.id.edit_nick);
        tvMale = findViewById(R.id.tv_male);
        tvFemale = findViewById(R.id.tv_female);
        ivHead.setOnClickListener(v -> PictureHelper.selectAvatar(this, new AvatarPickCallback(this)));
        tvMale.setOnClickListener(v -> chooseSex(1));
        tvFemale.setOnClickListener(v -> chooseSex(2));
        findViewById(R.id.btn_next).setOnClickListener(v -> submit());
        // Selecting male here makes the toggles match the default value of sex before the user
        // touches them.
        chooseSex(1);
    }

    /**
     * Stores the value and selects only the matching toggle; a value other than 1 or 2 would be
     * stored with both toggles deselected.
     */
    public void chooseSex(int sex) {
        this.sex = sex;
        tvMale.setSelected(sex == 1);
        tvFemale.setSelected(sex == 2);
    }

    public void submit() {
        // An empty nickname stops here with a toast, before any request is made.
        if (TextUtils.isEmpty(editNick.getText())) {
            ToastUtils.showShort("请填写昵称");
            return;
        }
        // With no avatar the upload is skipped and saveInfo gets an empty string, which it leaves
        // out of the request.
        if (TextUtils.isEmpty(avatarPath)) {
            saveInfo("");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        HttpClient.upload("/v1/user/upload").addFile("file", new File(avatarPath)).params(params)
                .bindLifecycle(bindUntilDestroy())
                .setCallback((request, response, body) -> runOnUiThread(() -> {
                    try {
                        // Expects a body shaped like {"data":{"res_url":...}}; a parse error or a
                        // missing key lands in the catch, so nothing is saved and the user can
                        // submit again.
                        saveInfo(new JSONObject(body).getJSONObject("data").getString("res_url"));
                    } catch (Exception e) {
                        ToastUtils.showShort("上传失败");
                    }
                })).start();
    }

    public void saveInfo(String avatar) {
        Map<String, Object> info = new HashMap<>();
        info.put("nickname", editNick.getText().toString());
        info.put("sex", sex);
        // An empty avatar string sends no avatar field at all.
        if (!TextUtils.isEmpty(avatar)) {
            info.put("avatar", avatar);
        }
        HttpClient.post("/v1/user/save_info").params(info).bindLifecycle(bindUntilDestroy())
                .execute(new StringHttpCallback<Object>(this) {
                    @Override
                    public void onHttpSuccess(ApiResult<Object> result) {
                        // Only a success result moves on; any other result shows nothing and
                        // leaves the user on this form.
                        if (result.isResultSuccess()) {
                            openMain();
                        }
                    }

                    @Override
                    public void onHttpError(String code, String message) {
                        ToastUtils.showShort(message);
                    }

                    // Left empty; the ApiResult overload above carries the handling for this
                    // request.
                    @Override
                    public void onHttpSuccess(Object data) {
                    }
                });
    }

    /** The saved profile becomes the stored user before the main screen reads it. */
    public void openMain() {
        HttpClient.post("/v1/user/info").bindLifecycle(bindUntilDestroy()).execute(new HttpCallback<UserData>() {
            @Override
            public void onHttpSuccess(UserData user) {
                UserManager.getInstance().saveUser(user);
                ActivityUtils.startActivity(MainActivity.class);
                // Finishing keeps the profile form out of the back stack once the main screen is
                // open.
                finish();
            }

            @Override
            public void onHttpError(String code, String message) {
                ToastUtils.showShort(message);
            }
        });
    }
}
