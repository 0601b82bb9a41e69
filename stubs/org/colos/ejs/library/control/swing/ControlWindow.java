package org.colos.ejs.library.control.swing;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.control.EjsControl;

/**
 * Stand-in for the runtime library's base of the window elements. While windows are kept
 * hidden, none shows; when released, each window whose visible property is true shows. A window
 * held hidden (its contents shown elsewhere) never shows by itself.
 */
public abstract class ControlWindow extends ControlSwingElement {
  private static boolean keepHidden;
  private static final List<ControlWindow> waiting = new ArrayList<>();
  private boolean visible;
  private boolean heldHidden;
  private Point location = new Point();

  public static void setKeepHidden(boolean keep) {
    keepHidden = keep;
    if (keep) return;
    List<ControlWindow> released = new ArrayList<>(waiting);
    waiting.clear();
    for (ControlWindow window : released) window.showOrHide();
  }

  protected Window getWindow() { return (Window) getObject(); }

  /** The window never shows by itself from now on. */
  public void holdHidden() {
    heldHidden = true;
    showOrHide();
  }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "visible" -> {
        visible = toBoolean(value);
        if (visible && keepHidden) waiting.add(this);
        showOrHide();
      }
      case "location" -> {
        location = new Point(toDimension(value).width, toDimension(value).height);
        getWindow().setLocation(location);
      }
      case "size" -> getWindow().setSize(toDimension(value));
      case "background" -> getContainer().setBackground(toColor(value));
      default -> super.apply(property, value);
    }
  }

  /** The user closed the window: its visible variable becomes false. */
  protected void closedByUser() {
    visible = false;
    getWindow().setVisible(false);
    variableChanged("visible", false);
    fire();
  }

  private void showOrHide() {
    boolean show = visible && !heldHidden && !keepHidden;
    if (show == getWindow().isVisible()) return;
    EjsControl.onEventThread(() -> {
      GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
      int screen = EjsControl.getDefaultScreen();
      if (show && screen >= 0 && screen < screens.length) {
        Rectangle bounds = screens[screen].getDefaultConfiguration().getBounds();
        getWindow().setLocation(location.x + bounds.x, location.y + bounds.y);
      }
      getWindow().setVisible(show);
    });
  }
}
