package org.colos.ejs.library.control.swing;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * Stand-in for the runtime library's ControlPlottingPanel: a PlottingPanel2D, repainted at each
 * update.
 */
public class ControlPlottingPanel extends ControlSwingElement {
  private final PlottingPanel2D panel = new PlottingPanel2D();

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "autoscaleX" -> panel.autoscaleX = toBoolean(value);
      case "autoscaleY" -> panel.autoscaleY = toBoolean(value);
      case "minimumX" -> panel.minimumX = toDouble(value);
      case "maximumX" -> panel.maximumX = toDouble(value);
      case "minimumY" -> panel.minimumY = toDouble(value);
      case "maximumY" -> panel.maximumY = toDouble(value);
      case "xMarginPercentage" -> panel.xMarginPercentage = toDouble(value);
      case "yMarginPercentage" -> panel.yMarginPercentage = toDouble(value);
      case "titleX" -> panel.titleX = (String) value;
      case "titleY" -> panel.titleY = (String) value;
      default -> super.apply(property, value);
    }
    panel.repaint();
  }

  @Override
  protected void refresh() { panel.repaint(); }
}
