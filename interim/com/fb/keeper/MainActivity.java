package com.fb.keeper; public class MainActivity extends androidx.appcompat.app.AppCompatActivity {}
