package com.fb.keeper.ui.account; public class ChangePasswordActivity extends androidx.appcompat.app.AppCompatActivity {}
