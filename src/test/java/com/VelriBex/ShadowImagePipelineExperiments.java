/*
 * Robolectric shadow that makes Fresco's ImagePipelineExperiments report native code as disabled,
 * so the pipeline uses its Java fallbacks.
 */
package com.VelriBex;

import com.facebook.imagepipeline.core.ImagePipelineExperiments;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test host only: the JVM has none of Fresco's native code, so the pipeline that Fresco.initialize
 * builds runs without it, as Fresco's own switch for that allows: downloaded and encoded bytes stay
 * in Java memory (buffer memory chunks) and images are resized by the Java transcoder.
 */
@Implements(ImagePipelineExperiments.class)
public class ShadowImagePipelineExperiments {
  @Implementation
  public boolean isNativeCodeDisabled() {
    // Always true, whatever the pipeline configuration asked for.
    return true;
  }
}
