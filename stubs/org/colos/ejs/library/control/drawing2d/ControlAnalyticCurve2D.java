package org.colos.ejs.library.control.drawing2d;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;

import org.opensourcephysics.drawing2d.ElementPolygon;

/**
 * Stand-in for the runtime library's ControlAnalyticCurve2D: an ElementPolygon through the points
 * (functionx(t), functiony(t)) for the curve's own parameter t from min to max. The functions may
 * use the numeric variables of the control's table, and are evaluated again whenever one that
 * they use changes.
 */
public class ControlAnalyticCurve2D extends ControlDrawable {
  private static final Pattern NAME = Pattern.compile("[A-Za-z_]\\w*");
  private int points;
  private double min, max;
  private String variable = "t", functionX = "0", functionY = "0";
  private boolean changed = true;
  private List<Object> usedValues = new ArrayList<>();

  public ControlAnalyticCurve2D() { super(new ElementPolygon()); }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "points" -> points = toInt(value);
      case "min" -> min = toDouble(value);
      case "max" -> max = toDouble(value);
      case "variable" -> variable = (String) value;
      case "functionx" -> functionX = (String) value;
      case "functiony" -> functionY = (String) value;
      default -> {
        super.apply(property, value);
        return;
      }
    }
    changed = true;
  }

  /** The curve is not cleared by a reset of the view. */
  @Override
  protected void reset() { }

  @Override
  protected void refresh() {
    Set<String> names = new LinkedHashSet<>();
    List<Object> values = new ArrayList<>();
    Matcher matcher = NAME.matcher(functionX + " " + functionY);
    while (matcher.find()) {
      if (control.getObject(matcher.group()) instanceof Number && !matcher.group().equals(variable)) {
        names.add(matcher.group());
      }
    }
    for (String name : names) values.add(control.getObject(name));
    if (!changed && values.equals(usedValues)) return;
    changed = false;
    usedValues = values;
    element.clear();
    names.add(variable);
    try {
      Expression x = new ExpressionBuilder(functionX).variables(names).build();
      Expression y = new ExpressionBuilder(functionY).variables(names).build();
      for (String name : names) {
        if (!name.equals(variable)) {
          x.setVariable(name, toDouble(control.getObject(name)));
          y.setVariable(name, toDouble(control.getObject(name)));
        }
      }
      for (int i = 0; i < points; i++) {
        double t = points > 1 ? min + i * (max - min) / (points - 1) : min;
        element.addPoint(x.setVariable(variable, t).evaluate(), y.setVariable(variable, t).evaluate());
      }
    } catch (RuntimeException exc) {
      System.out.println("Analytic curve warning. " + exc.getMessage());
    }
  }
}
