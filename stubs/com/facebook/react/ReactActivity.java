/*
 * Stand-in for React Native's ReactActivity: it creates the subclass's delegate on create and hands
 * it the resume and pause of the activity. Java, so that Kotlin reads mainComponentName as a property.
 */
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

public abstract class ReactActivity extends Activity {
  private ReactActivityDelegate delegate;

  protected abstract String getMainComponentName();

  protected abstract ReactActivityDelegate createReactActivityDelegate();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    delegate = createReactActivityDelegate();
    delegate.onCreate();
  }

  @Override
  protected void onResume() {
    super.onResume();
    delegate.onResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
    delegate.onPause();
  }
}
