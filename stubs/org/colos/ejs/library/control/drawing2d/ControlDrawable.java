package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * Stand-in for the runtime library's base of the drawn elements: an Element drawn in the
 * PlottingPanel2D of its parent element, cleared when the view resets.
 */
public abstract class ControlDrawable extends ControlElement {
  protected final Element element;

  protected ControlDrawable(Element element) { this.element = element; }

  @Override
  public Object getObject() { return element; }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "parent" -> ((PlottingPanel2D) control.getElement((String) value).getObject()).addElement(element);
      case "norepeat" -> element.noRepeat = toBoolean(value);
      case "connected" -> element.connected = toBoolean(value);
      case "lineColor", "color" -> element.color = toColor(value);
      case "secondaryColor" -> element.secondaryColor = toColor(value);
      case "style" -> element.markerStyle = (String) value;
      case "markersize" -> element.markerSize = toInt(value);
      case "lineWidth" -> element.lineWidth = (float) toDouble(value);
      default -> { }
    }
  }

  @Override
  protected void reset() { element.clear(); }
}
