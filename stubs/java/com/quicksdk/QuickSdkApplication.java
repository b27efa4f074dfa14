package com.quicksdk;

import android.app.Application;

/**
 * Stand-in for QuickSDK (a sign-in and billing service, not rebuilt): the application base class.
 */
public class QuickSdkApplication extends Application {
}
