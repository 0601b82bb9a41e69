package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.LayoutManager;

import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import org.colos.ejs.library.control.ControlElement;

/**
 * Stand-in for the runtime library's base of the Swing elements: the properties every component
 * takes (parent, position, visible, size, background, font, alignment, and layout for a
 * container).
 */
public abstract class ControlSwingElement extends ControlElement {
  private String position;
  private Container parent;

  /** The container that children go into, or null for an element that holds none. */
  public Container getContainer() { return null; }

  protected Component getComponent() { return (Component) getObject(); }

  @Override
  protected void apply(String property, Object value) {
    Component component = getComponent();
    switch (property) {
      case "parent" -> addTo(((ControlSwingElement) control.getElement((String) value)).getContainer());
      case "position" -> {
        position = (String) value;
        if (parent != null) addTo(parent);
      }
      case "visible" -> component.setVisible(toBoolean(value));
      case "size" -> component.setPreferredSize(toDimension(value));
      case "background" -> component.setBackground(toColor(value));
      case "font" -> component.setFont(toFont(value));
      case "layout" -> getContainer().setLayout(toLayout((String) value, getContainer()));
      case "alignment" -> {
        int alignment = "LEFT".equals(value) ? SwingConstants.LEFT
            : "RIGHT".equals(value) ? SwingConstants.RIGHT : SwingConstants.CENTER;
        if (component instanceof JLabel) ((JLabel) component).setHorizontalAlignment(alignment);
        if (component instanceof AbstractButton) ((AbstractButton) component).setHorizontalAlignment(alignment);
      }
      default -> { }
    }
  }

  /** Adds the component to the container, at its position when the container has a border layout. */
  private void addTo(Container container) {
    parent = container;
    if (container.getLayout() instanceof BorderLayout && position != null) {
      container.add(getComponent(), Character.toUpperCase(position.charAt(0)) + position.substring(1));
    } else {
      container.add(getComponent());
    }
    if (container instanceof JComponent) ((JComponent) container).revalidate();
  }

  /** BORDER:h,v  VBOX  HBOX  FLOW:align,h,v  GRID:rows,cols,h,v */
  private static LayoutManager toLayout(String text, Container target) {
    String[] parts = text.split("[:,]");
    int[] numbers = new int[4];
    for (int i = 1; i < parts.length; i++) {
      if (parts[i].trim().matches("-?\\d+")) numbers[i - 1] = Integer.parseInt(parts[i].trim());
    }
    switch (parts[0].trim()) {
      case "VBOX": return new BoxLayout(target, BoxLayout.Y_AXIS);
      case "HBOX": return new BoxLayout(target, BoxLayout.X_AXIS);
      case "GRID": return new GridLayout(numbers[0], numbers[1], numbers[2], numbers[3]);
      case "FLOW":
        int align = "left".equalsIgnoreCase(parts[1].trim()) ? FlowLayout.LEFT
            : "right".equalsIgnoreCase(parts[1].trim()) ? FlowLayout.RIGHT : FlowLayout.CENTER;
        return new FlowLayout(align, numbers[1], numbers[2]);
      default: return new BorderLayout(numbers[0], numbers[1]);
    }
  }
}
