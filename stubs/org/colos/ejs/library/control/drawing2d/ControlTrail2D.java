package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementTrail;

/**
 * Stand-in for the runtime library's ControlTrail2D: an ElementTrail.
 */
public class ControlTrail2D extends ControlDrawable {
  public ControlTrail2D() { super(new ElementTrail()); }
}
