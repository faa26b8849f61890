package com.facebook; public class AccessToken { public static AccessToken getCurrentAccessToken() { return null; } public boolean isExpired() { return true; } }
