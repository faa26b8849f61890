package com.fb.keeper.ui.account; public class AccountActivity extends androidx.appcompat.app.AppCompatActivity {}
