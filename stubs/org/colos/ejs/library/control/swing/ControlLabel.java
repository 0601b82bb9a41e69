package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;

/**
 * Stand-in for the runtime library's ControlLabel: a JLabel.
 */
public class ControlLabel extends ControlSwingElement {
  private final JLabel label = new JLabel();

  @Override
  public Object getObject() { return label; }

  @Override
  protected void apply(String property, Object value) {
    if ("text".equals(property)) label.setText((String) value);
    else super.apply(property, value);
  }
}
