package org.colos.ejs.library.control.swing;

import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * Stand-in for the runtime library's ControlButton: a JButton that runs its action when clicked.
 */
public class ControlButton extends ControlSwingElement {
  private final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(event -> fire("action"));
  }

  @Override
  public Object getObject() { return button; }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "text" -> button.setText((String) value);
      case "image" -> {
        URL image = ControlButton.class.getResource((String) value);
        button.setIcon(image == null ? null : new ImageIcon(image));
      }
      default -> super.apply(property, value);
    }
  }
}
