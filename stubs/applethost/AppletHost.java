package applethost;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

import TalmeRia.Topic_1___Basic_Monte_Carlo.No1_RandomGeneratorTest_pkg.No1_RandomGeneratorTest;
import TalmeRia.Topic_1___Basic_Monte_Carlo.No1_RandomGeneratorTest_pkg.No1_RandomGeneratorTestApplet;

/**
 * Stand-in for the applet's host (an applet viewer or a browser): a frame of the applet's size
 * that holds the applet, gives it its parameters (name=value arguments) and the working folder
 * as code base, calls init() and start(), and stop() and destroy() when the frame closes.
 */
public class AppletHost implements AppletStub {
  private final Map<String, String> parameters = new HashMap<>();

  public static void main(String[] args) {
    AppletHost host = new AppletHost();
    for (String arg : args) {
      int equals = arg.indexOf('=');
      if (equals > 0) host.parameters.put(arg.substring(0, equals), arg.substring(equals + 1));
    }
    No1_RandomGeneratorTestApplet applet = new No1_RandomGeneratorTestApplet();
    applet.setStub(host);
    JFrame frame = new JFrame("No1_RandomGeneratorTestApplet");
    frame.getContentPane().add(applet);
    frame.getContentPane().setPreferredSize(No1_RandomGeneratorTest._getEjsAppletDimension());
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        applet.stop();
        applet.destroy();
        System.exit(0);
      }
    });
    applet.init();
    applet.start();
    frame.pack();
    frame.setVisible(true);
  }

  public boolean isActive() { return true; }

  public URL getDocumentBase() { return getCodeBase(); }

  public URL getCodeBase() {
    try {
      return new File(System.getProperty("user.dir")).toURI().toURL();
    } catch (MalformedURLException exc) {
      throw new IllegalStateException(exc);
    }
  }

  public String getParameter(String name) { return parameters.get(name); }

  public AppletContext getAppletContext() { return null; }

  public void appletResize(int width, int height) { }
}
