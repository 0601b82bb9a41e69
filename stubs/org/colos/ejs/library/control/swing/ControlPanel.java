package org.colos.ejs.library.control.swing;

import java.awt.Container;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

/**
 * Stand-in for the runtime library's ControlPanel: a JPanel that holds other elements.
 */
public class ControlPanel extends ControlSwingElement {
  private final JPanel panel = new JPanel();

  @Override
  public Object getObject() { return panel; }

  @Override
  public Container getContainer() { return panel; }

  @Override
  protected void apply(String property, Object value) {
    if (!"borderType".equals(property)) super.apply(property, value);
    else if (value.toString().endsWith("ETCHED")) {
      panel.setBorder(BorderFactory.createEtchedBorder(
          value.toString().startsWith("RAISED") ? EtchedBorder.RAISED : EtchedBorder.LOWERED));
    }
  }
}
