package org.colos.ejs.library;

import java.awt.Rectangle;
import java.awt.Window;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.Timer;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Stand-in for the runtime library's Simulation: runs a model and its view. While playing, a
 * Swing timer steps the model and updates the view on the event thread, so model and painting
 * share one thread. The path to the library, the code base and the EJS flag are taken and not
 * used here.
 */
public abstract class Simulation {
  public VideoUtilClass videoUtil;
  public MoodleConnection eMersion;

  private Model model;
  private View view;
  private int delay = 100;
  private int stepsPerDisplay = 1;
  private boolean autoplay;
  private boolean ended;
  private Timer timer;
  private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");
  private final List<DescriptionPage> descriptionPages = new ArrayList<>();
  private final List<ControlFrame> descriptionWindows = new ArrayList<>();

  private record DescriptionPage(String name, int width, int height, boolean show) { }

  public static void setPathToLibrary(String path) { }

  public void setUnderEjs(boolean underEjs) { }

  public void setCodebase(URL codebase) { }

  public void setModel(Model model) { this.model = model; }

  public Model getModel() { return model; }

  public void setView(View view) { this.view = view; }

  public void setFPS(int fps) { delay = 1000 / fps; }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  public void play() {
    if (ended || isPlaying()) return;
    timer = new Timer(delay, event -> {
      for (int step = 0; step < stepsPerDisplay; step++) {
        model._stepModel();
        model._updateModel();
      }
      view.update();
    });
    timer.start();
  }

  public void pause() {
    if (timer != null) timer.stop();
  }

  public boolean isPlaying() { return timer != null && timer.isRunning(); }

  public boolean isPaused() { return !isPlaying(); }

  public void reset() {
    pause();
    model._resetModel();
    view.reset();
    initialize();
    if (autoplay) play();
  }

  public void initialize() {
    model._initializeModel();
    model._updateModel();
    view.update();
  }

  /** Runs after each action of a control. */
  public void updateAfterModelAction() {
    model._updateModel();
    view.update();
  }

  /** No more play after this. */
  public void setEnded() {
    ended = true;
    pause();
  }

  /** Ends the simulation: frees the model and disposes of its windows. */
  public void onExit() {
    pause();
    model._freeMemory();
    for (String name : getWindowsList()) ((Window) ((EjsControl) view).getElement(name).getObject()).dispose();
    for (ControlFrame window : descriptionWindows) ((Window) window.getObject()).dispose();
  }

  public abstract List<String> getWindowsList();

  public abstract String getMainWindow();

  protected void setViewLocale() { }

  /** Sets the locale item (null keeps the current one), then the view's texts and the description. */
  public void setLocaleItem(LocaleItem item, boolean fromMenu) {
    if (item != null) localeItem = item;
    setViewLocale();
    recreateDescriptionPanel();
  }

  public LocaleItem getLocaleItem() { return localeItem; }

  public void addDescriptionPage(String name, int width, int height, boolean show) {
    descriptionPages.add(new DescriptionPage(name, width, height, show));
  }

  /** A window for each description page, shown with the simulation's windows below the main one. */
  public void recreateDescriptionPanel() {
    for (ControlFrame window : descriptionWindows) ((Window) window.setProperty("visible", "false").getObject()).dispose();
    descriptionWindows.clear();
    Rectangle main = ((Window) ((EjsControl) view).getElement(getMainWindow()).getObject()).getBounds();
    for (DescriptionPage page : descriptionPages) {
      HtmlPageInfo info = model._getHtmlPageInfo(page.name(), getLocaleItem());
      URL url = info == null ? null : ResourceLoader.getResource(info.getLink());
      if (url == null) {
        System.out.println("recreateDescriptionPanel() warning. Page not found: " + page.name());
        continue;
      }
      JEditorPane pane = new JEditorPane();
      pane.setEditable(false);
      try {
        pane.setPage(url);
      } catch (IOException exc) {
        pane.setText(exc.toString());
      }
      ControlFrame window = new ControlFrame();
      ((JFrame) window.getObject()).getContentPane().add(new JScrollPane(pane));
      window.setProperty("title", info.getTitle())
          .setProperty("location", main.x + "," + (main.y + main.height))
          .setProperty("size", page.width() + "," + page.height())
          .setProperty("visible", String.valueOf(page.show()));
      descriptionWindows.add(window);
    }
  }

  /** The model's applet, or null outside an applet. */
  public LauncherApplet initEmersion() { return model._getApplet(); }

  /** No arguments are recognized here. */
  public void processArguments(String[] arguments) { }
}
