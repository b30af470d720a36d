/*
 * Holds the parsed data of one animation: frame range and rate, bounds, layers with a lookup by
 * id, precomps, fonts, characters, images and markers, plus collected warnings. The fields are
 * public and filled from outside. The methods only read them, to derive the duration, find markers
 * by name and find layers by id.
 */
package app.animation.lottie;

import android.graphics.Rect;

import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

import app.animation.lottie.model.Font;
import app.animation.lottie.model.FontCharacter;
import app.animation.lottie.model.Marker;
import app.animation.lottie.model.layer.Layer;
import app.animation.lottie.utils.Logger;

public class Composition {
  public final PerformanceTracker performanceTracker = new PerformanceTracker();
  public Rect bounds;
  public float startFrame, endFrame;
  public float frameRate;
  public boolean hasDependencies;

  // This is stored as a set to avoid duplicates.
  public final HashSet<String> warnings = new HashSet<>();

  public Map<String, List<Layer>> precomps;
  public Map<String, FontCharacter> characters;
  public Map<String, ImageAsset> images;
  public List<Marker> markers;
  public SparseArrayCompat<Font> fonts;
  public List<Layer> layers;
  // Layers keyed by their id.
  public LongSparseArray<Layer> layerMap;

  public int loadCount = 0;

  /**
   * Truncates the result to whole milliseconds: frames 0 to 60 at 30 fps give 60 / 30 * 1000 =
   * 2000.
   */
  public float getDuration() {
    return (long) (getDurationFrames() / frameRate * 1000);
  }

  public float getDurationFrames() {
    return endFrame - startFrame;
  }

  /**
   * Matches names without regard to case, and also ignores one trailing carriage return on the
   * stored name. Returns the first match in list order, or null when none matches.
   */
  public Marker getMarker(String markerName) {
    markers.size();
    for (int i = 0; i < markers.size(); i++) {
      Marker marker = markers.get(i);
      boolean matches = marker.name.equalsIgnoreCase(markerName);
      if (!matches && marker.name.endsWith("\r")) {
        // A stored name may carry a trailing carriage return.
        matches = marker.name.substring(0, marker.name.length() - 1).equalsIgnoreCase(markerName);
      }
      if (matches) {
        return marker;
      }
    }
    return null;
  }

  /**
   * Logs every warning, but the set keeps only one copy of repeated text.
   */
  public void addWarning(String warning) {
    Logger.warning(warning);
    warnings.add(warning);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("LottieComposition:\n");
    for (Layer layer : layers) {
      sb.append(layer.toString("\t"));
    }
    return sb.toString();
  }

  /**
   * Returns null when no layer has this id.
   */
  public Layer getLayerById(long id) {
    return layerMap.get(id, null);
  }
}
