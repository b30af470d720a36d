/*
 * Robolectric shadow whose empty static init takes the place of SoLoader.init(Context, int), so
 * the call does nothing in tests that apply this shadow.
 */
package com.VelriBex;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test host only: Robolectric's application has no native library folder, so SoLoader's init (run
 * by Fresco.initialize) has nothing to scan; the images here decode on the JVM.
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {
  @Implementation
  public static void init(Context context, int flags) {
  }
}
