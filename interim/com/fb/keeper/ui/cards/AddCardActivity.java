package com.fb.keeper.ui.cards; public class AddCardActivity extends androidx.appcompat.app.AppCompatActivity {}
