package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.swing.ControlWindow;

/**
 * Stand-in for the runtime library's EjsControl: a table of variable values and the elements
 * whose properties are linked to them. update() pushes the model's values into the table and
 * then into the linked properties. A control the user changes writes its variable back and
 * calls read(name) when that variable is listened to, then runs its actions.
 */
public class EjsControl {
  private static int defaultScreen;
  private final Object defaultTarget;
  private final String windowName;
  private final Frame frame;
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, Object> values = new HashMap<>();
  private final Set<String> listeners = new HashSet<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private boolean updateSimulation = true;

  /** A variable's value, as getValue hands it out. */
  public static class Value {
    private final Object object;

    Value(Object object) { this.object = object; }

    public Object getObject() { return object; }
  }

  /**
   * @param defaultTarget the target of actions that name none
   * @param windowName the window whose contents are meant for the frame
   * @param frame a frame that shows the contents of that window, or null
   */
  public EjsControl(Object defaultTarget, String windowName, Frame frame) {
    this.defaultTarget = defaultTarget;
    this.windowName = windowName;
    this.frame = frame;
  }

  /** Windows open on that screen when it exists. */
  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  public static int getDefaultScreen() { return defaultScreen; }

  /** Runs Swing work on the event thread and waits for it. */
  public static void onEventThread(Runnable runnable) {
    if (SwingUtilities.isEventDispatchThread()) runnable.run();
    else try {
      SwingUtilities.invokeAndWait(runnable);
    } catch (InterruptedException | InvocationTargetException exc) {
      exc.printStackTrace();
    }
  }

  public void initialize() { }

  public void setUserCodebase(URL codebase) { }

  /** No elements menu here. */
  public void addElementsMenuEntries() { }

  /** While false, control changes call nothing. */
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  boolean isUpdateSimulation() { return updateSimulation; }

  /** Actions that start with name+"." are called on the target. */
  public void addTarget(String name, Object target) { targets.put(name, target); }

  public void addListener(String variable) { listeners.add(variable); }

  public void setValue(String variable, Object value) { values.put(variable, value); }

  boolean hasVariable(String variable) { return values.containsKey(variable); }

  public Object getObject(String variable) { return values.get(variable); }

  public Value getValue(String variable) { return new Value(values.get(variable)); }

  public int getInt(String variable) { return ((Number) values.get(variable)).intValue(); }

  public boolean getBoolean(String variable) { return (Boolean) values.get(variable); }

  /** A control changed the variable: the table takes the value, and a listened variable is read. */
  void variableChanged(String variable, Object value) {
    values.put(variable, value);
    if (listeners.contains(variable)) read(variable);
  }

  /** Copies the control's value of the variable into the model. */
  public void read(String variable) { }

  /** Keeps the model from writing the variable into the table until it is read. */
  public void blockVariable(String variable) { }

  /** Writes the model's variables into the table. */
  public void propagateValues() { }

  /** Calls an action such as "_model.method()", or "method()" on the default target. */
  public void invokeAction(String action) {
    String call = action.trim().replaceAll("\\(\\)\\s*;?$", "");
    int dot = call.lastIndexOf('.');
    Object target = dot < 0 ? defaultTarget : targets.get(call.substring(0, dot));
    try {
      Method method = target.getClass().getMethod(call.substring(dot + 1));
      method.setAccessible(true);
      method.invoke(target);
    } catch (InvocationTargetException exc) {
      exc.getCause().printStackTrace();
    } catch (ReflectiveOperationException | RuntimeException exc) {
      System.out.println("Action warning. Cannot call: " + action + " (" + exc + ")");
    }
  }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    if (frame != null && name.equals(windowName) && element instanceof ControlWindow) {
      ((ControlWindow) element).holdHidden();
    }
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public ControlElement getConfigurableElement(String name) { return elements.get(name); }

  /** The element's component; for a window, its contents, and that window then never shows. */
  public Component getComponent(String name) {
    ControlElement element = elements.get(name);
    if (!(element instanceof ControlWindow)) return element == null ? null : (Component) element.getObject();
    ((ControlWindow) element).holdHidden();
    return ((ControlWindow) element).getContainer();
  }

  /** Pushes the model's values into the table, then into the linked properties, and repaints. */
  public void update() {
    propagateValues();
    onEventThread(() -> elements.values().forEach(ControlElement::update));
  }

  /** Clears every trail and trace. */
  public void reset() { resetTraces(); }

  public void resetTraces() {
    onEventThread(() -> elements.values().forEach(ControlElement::reset));
  }
}
