package com.garlenor.love.project.module.login;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The sign-in screen.
 */
public class LoginActivity extends AppCompatActivity {
}
