/*
 * Stand-in for QuickSDK (a sign-in and billing service, not rebuilt): the application base class.
 */
package com.quicksdk;

import android.app.Application;

public class QuickSdkApplication extends Application {
}
