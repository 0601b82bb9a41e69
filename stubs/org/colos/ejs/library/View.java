package org.colos.ejs.library;

import java.awt.Component;

/**
 * Stand-in for the runtime library's View: what a simulation calls on its view.
 */
public interface View {
  /** Pushes the model's values to the controls and repaints. */
  void update();

  /** Brings the controls back to their first state. */
  void reset();

  /** The Swing component of the named element; for a window, its contents. */
  Component getComponent(String name);
}
