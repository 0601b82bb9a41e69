package org.opensourcephysics.displayejs;

import org.opensourcephysics.drawing2d.Element;

/**
 * Stand-in for the runtime library's InteractiveTrace: points drawn as markers, joined by a line
 * when connected.
 */
public class InteractiveTrace extends Element {
  public InteractiveTrace() {
    markerStyle = "ELLIPSE";
  }
}
