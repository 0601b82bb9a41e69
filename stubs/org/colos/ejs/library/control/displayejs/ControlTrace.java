package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.drawing2d.ControlDrawable;
import org.opensourcephysics.displayejs.InteractiveTrace;

/**
 * Stand-in for the runtime library's ControlTrace: an InteractiveTrace.
 */
public class ControlTrace extends ControlDrawable {
  public ControlTrace() { super(new InteractiveTrace()); }
}
