package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import org.opensourcephysics.display.OSPRuntime;

/**
 * Stand-in for the runtime library's ControlFrame: a JFrame. Closing a frame whose exit property
 * is true ends the simulation and, unless in launcher mode, the program; closing any other frame
 * hides it and writes false to its visible variable.
 */
public class ControlFrame extends ControlWindow {
  private final JFrame frame = new JFrame();
  private boolean exit;

  public ControlFrame() {
    frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        if (!exit) closedByUser();
        else {
          control.invokeAction("onExit()");
          if (!OSPRuntime.isLauncherMode()) System.exit(0);
        }
      }
    });
  }

  @Override
  public Object getObject() { return frame; }

  @Override
  public Container getContainer() { return frame.getContentPane(); }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "title" -> frame.setTitle((String) value);
      case "exit" -> exit = toBoolean(value);
      default -> super.apply(property, value);
    }
  }
}
