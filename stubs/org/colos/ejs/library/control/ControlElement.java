package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Stand-in for the runtime library's ControlElement: an element of a view, configured by named
 * properties. A property whose value names a variable of the control's table is linked to it and
 * takes the variable's value at each update; any other value is a constant. Texts are never
 * linked, so a title such as "N" stays a title.
 */
public abstract class ControlElement {
  private static final Set<String> TEXT_PROPERTIES = Set.of("text", "title", "titleX", "titleY", "menuName");
  protected EjsControl control;
  private final Map<String, String> properties = new HashMap<>();
  private final Map<String, String> links = new HashMap<>();
  private final Map<String, Object> linkedValues = new HashMap<>();

  /** The wrapped Swing or drawing object. */
  public abstract Object getObject();

  /** Takes a property's value: a constant's text, or the value of the linked variable. */
  protected abstract void apply(String property, Object value);

  public ControlElement setProperty(String property, String value) {
    properties.put(property, value);
    if (control != null && !TEXT_PROPERTIES.contains(property) && control.hasVariable(value)) {
      links.put(property, value);
      linkedValues.put(property, control.getObject(value));
      apply(property, control.getObject(value));
    } else {
      links.remove(property);
      apply(property, value);
    }
    return this;
  }

  /** The variable that the property is linked to, or null. */
  protected String getLinkedVariable(String property) { return links.get(property); }

  /** Linked properties whose variable changed take the new value. */
  void update() {
    links.forEach((property, variable) -> {
      Object value = control.getObject(variable);
      if (!Objects.equals(value, linkedValues.get(property))) {
        linkedValues.put(property, value);
        apply(property, value);
      }
    });
    refresh();
  }

  /** Runs at each update, after the linked properties. */
  protected void refresh() { }

  /** Clears what the element has drawn. */
  protected void reset() { }

  /** The user changed the property: the variable it is linked to takes the value. */
  protected void variableChanged(String property, Object value) {
    String variable = links.get(property);
    if (variable == null || !control.isUpdateSimulation()) return;
    linkedValues.put(property, value);
    control.variableChanged(variable, value);
  }

  /** Runs the named action properties that are set, then the element's second action. */
  protected void fire(String... actionProperties) {
    if (control == null || !control.isUpdateSimulation()) return;
    for (String property : actionProperties) {
      if (properties.get(property) != null) control.invokeAction(properties.get(property));
    }
    if (properties.get("_ejs_SecondAction_") != null) control.invokeAction(properties.get("_ejs_SecondAction_"));
  }

  protected static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString().trim());
  }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
  }

  protected static int toInt(Object value) { return (int) Math.round(toDouble(value)); }

  /** "w,h" as a Dimension. */
  protected static Dimension toDimension(Object value) {
    String[] numbers = value.toString().split(",");
    return new Dimension(Integer.parseInt(numbers[0].trim()), Integer.parseInt(numbers[1].trim()));
  }

  /** A Color, a Color constant's name, or "r,g,b" or "r,g,b,a". */
  protected static Color toColor(Object value) {
    if (value == null || value instanceof Color) return (Color) value;
    String text = value.toString().trim();
    try {
      if (!Character.isDigit(text.charAt(0))) return (Color) Color.class.getField(text).get(null);
    } catch (ReflectiveOperationException exc) {
      return null;
    }
    String[] parts = text.split(",");
    int[] rgba = {0, 0, 0, 255};
    for (int i = 0; i < parts.length && i < 4; i++) rgba[i] = Integer.parseInt(parts[i].trim());
    return new Color(rgba[0], rgba[1], rgba[2], rgba[3]);
  }

  /** "Name,STYLE,size" as a Font. */
  protected static Font toFont(Object value) {
    String[] parts = value.toString().split(",");
    try {
      return new Font(parts[0].trim(), Font.class.getField(parts[1].trim()).getInt(null), Integer.parseInt(parts[2].trim()));
    } catch (ReflectiveOperationException exc) {
      return new Font(parts[0].trim(), Font.PLAIN, Integer.parseInt(parts[2].trim()));
    }
  }
}
