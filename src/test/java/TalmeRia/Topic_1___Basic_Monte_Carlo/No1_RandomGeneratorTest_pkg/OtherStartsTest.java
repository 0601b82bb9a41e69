/*
 * Starts the model in ways other than a plain main call and checks each one: as a pane inside a
 * caller's frame, and as an applet in a host frame with its parameters. It also covers
 * look-and-feel and decoration options, a screen index that does not exist, launcher mode, and
 * description pages switched off and on. Each test keeps the model and any frame it made in
 * fields, so the teardown can end the simulation and dispose of the frame even when an assertion
 * fails.
 */
package TalmeRia.Topic_1___Basic_Monte_Carlo.No1_RandomGeneratorTest_pkg;

import static TalmeRia.Topic_1___Basic_Monte_Carlo.No1_RandomGeneratorTest_pkg.Driver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Point;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.colos.ejs.library.utils.LocaleItem;
import org.junit.After;
import org.junit.Test;
import org.opensourcephysics.display.OSPRuntime;

import applethost.AppletHost;

/**
 * The starts besides main: the embedded panel, the applet, main's options and the page switches.
 */
public class OtherStartsTest {
  private static final String MAIN_WINDOW = "Random Generator Test - Random Sequence Frame";
  private No1_RandomGeneratorTest model;
  private Frame frame;

  @After
  public void tearDown() throws Exception {
    stop(model);
    if (frame != null) onEdt(frame::dispose);
  }

  /**
   * Depth-first search in component order: a child is tested before its own children, and the
   * first match wins. It returns null when nothing matches.
   */
  private static Component find(Container container, Predicate<Component> wanted) {
    for (Component child : container.getComponents()) {
      if (wanted.test(child)) return child;
      Component found = child instanceof Container ? find((Container) child, wanted) : null;
      if (found != null) return found;
    }
    return null;
  }

  private static AbstractButton button(Container container, String text) {
    return (AbstractButton) find(container, c -> c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()));
  }

  /** Starts the applet in its host and returns it. */
  private No1_RandomGeneratorTestApplet hostApplet(String... parameters) {
    // AppletHost.main skips arguments without an '=' after their first character, calls the
    // applet's init and start, then packs and shows the frame before returning, so the frame can
    // be found straight away.
    AppletHost.main(parameters);
    frame = showingFrame("No1_RandomGeneratorTestApplet");
    // The applet is the host frame's first content component, and the model is read back from its
    // _model field.
    No1_RandomGeneratorTestApplet applet = (No1_RandomGeneratorTestApplet) ((JFrame) frame).getContentPane().getComponent(0);
    model = (No1_RandomGeneratorTest) applet._model;
    return applet;
  }

  @Test
  public void modelPaneGeneratesInsideTheCallersFrame() throws Exception {
    JFrame caller = new JFrame("Caller");
    frame = caller;
    JComponent pane = No1_RandomGeneratorTest.getModelPane(new String[0], caller);
    onEdt(() -> {
      caller.setContentPane(pane);
      caller.pack();
      caller.setVisible(true);
    });
    assertNull(showingFrame(MAIN_WINDOW));
    // Finds the showing text field that holds the default length 1000.
    type((JTextField) find(pane, c -> c instanceof JTextField && c.isShowing() && "1000".equals(((JTextField) c).getText())), "20");
    click(button(pane, "Generate Sequence"));
    // The button's text has a space on each side, and the match is exact.
    AbstractButton test = button(pane, " Test Sequence ");
    waitFor(test::isShowing);
    click(button(pane, "Reset"));
    close(showingFrame("Intro Page"));
  }

  @Test
  public void appletTakesItsParametersAndStopEndsTheSimulation() throws Exception {
    // Seven parameters: locale picks the locale item, and the other six are the set whose presence
    // gives the simulation a connection; the next test drops username and gets none.
    No1_RandomGeneratorTestApplet applet = hostApplet("locale=es", "moodle_upload_file=f", "ejsapp_id=1",
        "user_id=2", "context_id=3", "language=en", "username=u");
    assertNull(showingFrame(MAIN_WINDOW));
    assertTrue(model._view.GenerateButton.isShowing());
    assertSame(LocaleItem.getLocaleItem("es"), applet._simulation.getLocaleItem());
    assertNotNull(applet._simulation.eMersion);
    // _reset goes through the simulation's reset, which pauses, resets the model and the view, and
    // initializes again, so a returns to 57.
    onEdt(() -> {
      model.a = 99;
      applet._reset();
    });
    assertEquals(57, model.a);
    onEdt(() -> {
      model.LinCongruentColour = Color.GRAY;
      applet._initialize();
    });
    assertEquals(new Color(255, 100, 100), model.LinCongruentColour);
    click(model._view.GenerateButton);
    onEdt(applet::stop);
    assertNull(model.x);
    assertFalse(applet._simulation.isPlaying());
  }

  @Test
  public void appletWithoutAllSixParametersHasNoConnection() throws Exception {
    No1_RandomGeneratorTestApplet applet = hostApplet("moodle_upload_file=f", "ejsapp_id=1", "user_id=2",
        "context_id=3", "language=en");
    assertNull(applet._simulation.eMersion);
  }

  @Test
  public void lookAndFeelOptionsSetAnInstalledOneAndWarnOfAnUnknownOne() throws Exception {
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    try {
      model = start("-_lookAndFeel", "Metal", "-_decorateWindows");
      assertTrue(JFrame.isDefaultLookAndFeelDecorated());
      stop(model);
      model = start("-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows");
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
      stop(model);
      // Output is captured only around the start with an unknown name. That start prints a warning
      // naming it and keeps the Nimbus look and feel from the start before.
      System.setOut(new PrintStream(printed, true));
      model = start("-_lookAndFeel", "NoSuchLook");
      assertTrue(printed.toString().contains("NoSuchLook"));
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertNotNull(showingFrame(MAIN_WINDOW));
    } finally {
      // The look and feel and the decoration default are global to the JVM, so they go back to
      // Metal and undecorated for the tests that follow.
      System.setOut(out);
      UIManager.setLookAndFeel(new MetalLookAndFeel());
      JFrame.setDefaultLookAndFeelDecorated(false);
    }
  }

  @Test
  public void aScreenThatDoesNotExistChangesNothing() throws Exception {
    // The property asks for screen 7; with no such screen, the main window keeps its usual
    // location of 14, 12.
    System.setProperty("screen", "7");
    try {
      model = start();
      assertEquals(new Point(14, 12), showingFrame(MAIN_WINDOW).getLocation());
    } finally {
      System.clearProperty("screen");
    }
  }

  @Test
  public void inLauncherModeClosingTheMainWindowEndsTheSimulationOnly() throws Exception {
    // In launcher mode, closing the main window ends the simulation and disposes of its windows
    // but must not exit the JVM, since the test keeps running after the close.
    System.setProperty("org.osp.launcher", "true");
    try {
      model = start();
      click(model._view.GenerateButton);
      close(showingFrame(MAIN_WINDOW));
      assertNull(model.x);
      assertFalse(model._getSimulation().isPlaying());
      assertNull(showingFrame(MAIN_WINDOW));
      assertNull(showingFrame("Intro Page"));
    } finally {
      System.clearProperty("org.osp.launcher");
      // OSPRuntime's launcher flag is reset as well, so later tests start outside launcher mode.
      OSPRuntime.setLauncherMode(false);
    }
  }

  @Test
  public void pageSwitchesStopAndRestartTheirPages() throws Exception {
    model = start();
    type(model._view.LinearCongruentSequenceLengthInput, "20");
    // With Evol Page off the model does not step: 300 ms after Generate the count is still 0, and
    // turning the page back on lets the run reach 20.
    onEdt(() -> model._setPageEnabled("Evol Page", false));
    click(model._view.GenerateButton);
    Thread.sleep(300);
    assertEquals(0, model.i);
    onEdt(() -> model._setPageEnabled("Evol Page", true));
    waitFor(() -> model.i == 20);

    // With FixRel Page off, deselecting the generator leaves Generate visible; it hides only once
    // the page is on again and the update after an action runs.
    onEdt(() -> model._setPageEnabled("FixRel Page", false));
    click(model._view.LinearCongruentGenerate);
    assertTrue(model._view.GenerateButton.isVisible());
    onEdt(() -> {
      model._setPageEnabled("FixRel Page", true);
      model._getSimulation().updateAfterModelAction();
    });
    assertFalse(model._view.GenerateButton.isVisible());

    onEdt(() -> {
      // With Init Page off, _initialize leaves the colour grey; with it on, _initialize restores
      // 255, 100, 100.
      model.LinCongruentColour = Color.GRAY;
      model._setPageEnabled("Init Page", false);
      model._initialize();
    });
    assertEquals(Color.GRAY, model.LinCongruentColour);
    onEdt(() -> {
      model._setPageEnabled("Init Page", true);
      model._initialize();
    });
    assertEquals(new Color(255, 100, 100), model.LinCongruentColour);

    // Switching an unknown page prints a warning naming it, which is caught here from System.out.
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed, true));
    try {
      onEdt(() -> model._setPageEnabled("Outro Page", false));
    } finally {
      System.setOut(out);
    }
    assertTrue(printed.toString().contains("Page not found: Outro Page"));
    click(model._view.LinearCongruentGenerate);
    generate(model, 10);
  }
}
