package org.opensourcephysics.display;

import javax.swing.JFrame;
import javax.swing.UIManager;

/**
 * Stand-in for the runtime library's OSPRuntime: the look and feel and the launcher mode.
 */
public class OSPRuntime {
  public static boolean loadTranslatorTool = true;
  public static boolean loadExportTool = true;
  private static boolean launcherMode;

  /** Sets an installed look and feel, by name or class, with decorated windows or not. */
  public static void setLookAndFeel(boolean decorate, String name) {
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (info.getName().equalsIgnoreCase(name) || info.getClassName().equals(name)) {
        try {
          UIManager.setLookAndFeel(info.getClassName());
          JFrame.setDefaultLookAndFeelDecorated(decorate);
        } catch (Exception exc) {
          System.out.println("setLookAndFeel() warning. " + exc);
        }
        return;
      }
    }
    System.out.println("setLookAndFeel() warning. Look and feel not found: " + name);
  }

  /** In launcher mode, closing the main window does not end the Java process. */
  public static void setLauncherMode(boolean mode) { launcherMode = mode; }

  public static boolean isLauncherMode() { return launcherMode; }
}
