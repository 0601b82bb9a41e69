package org.colos.ejs.library.control.swing;

import javax.swing.JRadioButton;

/**
 * Stand-in for the runtime library's ControlRadioButton: a JRadioButton in no group, so that a
 * click on the selected button clears it. A click writes the new state to its variable, then
 * runs its action and its actionon or actionoff.
 */
public class ControlRadioButton extends ControlSwingElement {
  private final JRadioButton button = new JRadioButton();

  public ControlRadioButton() {
    button.addActionListener(event -> {
      boolean selected = button.isSelected();
      variableChanged("variable", selected);
      fire("action", selected ? "actionon" : "actionoff");
    });
  }

  @Override
  public Object getObject() { return button; }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "variable", "selected" -> button.setSelected(toBoolean(value));
      case "text" -> button.setText((String) value);
      default -> super.apply(property, value);
    }
  }
}
