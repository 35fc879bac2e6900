/*
 * Routes at launch and finishes at once, so it never stays on the back stack; only a non-empty IM
 * token together with a stored user counts as signed in, and either one missing leads to
 * LoginActivity.
 */
package com.garlenor.love.project.module.login;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.garlenor.love.project.module.home.MainActivity;

import app.store.UserManager;

/**
 * The launcher: the main screen when a session is stored, else the sign-in.
 */
public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean signedIn = !TextUtils.isEmpty(UserManager.getInstance().getImToken())
                && UserManager.getInstance().getUser() != null;
        ActivityUtils.startActivity(signedIn ? MainActivity.class : LoginActivity.class);
        finish();
    }
}
