package com.fb.keeper.ui.notes; public class AddNotesActivity extends androidx.appcompat.app.AppCompatActivity {}
