/*
 * Edits a nickname. The field is prefilled from the "nick" extra, and the toolbar's "保存" text
 * returns the trimmed text under "nick" with result code 2.
 */
package com.garlenor.love.project.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;

import com.obdalio.app.R;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.base.BaseActivity;

public class UpdateNickActivity extends BaseActivity {

    @BindView(R.id.edit_nick)
    public EditText mEtNick;

    @Override
    public int getLayout() {
        return R.layout.activity_update_nick;
    }

    @Override
    public void initView() {
        setCenterTitle("修改昵称");
        setToolbarRightText("保存");
        Bundle extras = getIntent().getExtras();
        // Without extras the field starts empty.
        if(extras != null) {
            String nick = extras.getString("nick");
            mEtNick.setText(nick);
        }


    }


    @Override
    public void setToolbarRightTextClick() {
        // Empty or whitespace-only names are rejected with a toast and the screen stays open.
        if(ObjectUtils.isEmpty(mEtNick.getText().toString().trim())){
            ToastUtils.showShort("昵称不能为空");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("nick",mEtNick.getText().toString().trim());
        // The result code is 2, not RESULT_OK, so the caller has to match 2 to read the name.
        this.setResult(2,intent);
        finish();
    }
}
