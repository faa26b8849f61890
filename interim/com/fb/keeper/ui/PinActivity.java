package com.fb.keeper.ui; public class PinActivity extends androidx.appcompat.app.AppCompatActivity {}
