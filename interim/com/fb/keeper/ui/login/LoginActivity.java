package com.fb.keeper.ui.login; public class LoginActivity extends androidx.appcompat.app.AppCompatActivity {}
