package org.colos.ejs.library.control.swing;

import java.awt.Color;
import java.text.DecimalFormat;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import net.objecthunter.exp4j.ExpressionBuilder;

/**
 * Stand-in for the runtime library's ControlParsedNumberField: a JTextField that shows its
 * variable in its format. Typing blocks the variable, so a running simulation does not
 * overwrite the text; Enter evaluates the text and writes the number to the variable, then runs
 * the action. Text that is no number changes nothing and turns red, with the error as tooltip.
 */
public class ControlParsedNumberField extends ControlSwingElement {
  private final JTextField field = new JTextField();
  private DecimalFormat format = new DecimalFormat("0.###");
  private Object value;
  private boolean showing;

  public ControlParsedNumberField() {
    field.addActionListener(event -> enter());
    field.getDocument().addDocumentListener(new DocumentListener() {
      public void insertUpdate(DocumentEvent event) { typed(); }

      public void removeUpdate(DocumentEvent event) { typed(); }

      public void changedUpdate(DocumentEvent event) { }
    });
  }

  @Override
  public Object getObject() { return field; }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "variable" -> {
        this.value = value;
        show();
      }
      case "format" -> {
        format = new DecimalFormat((String) value);
        show();
      }
      case "editable" -> field.setEditable(toBoolean(value));
      case "columns" -> field.setColumns(toInt(value));
      default -> super.apply(property, value);
    }
  }

  @Override
  protected void reset() { show(); }

  private void typed() {
    if (!showing && getLinkedVariable("variable") != null) control.blockVariable(getLinkedVariable("variable"));
  }

  private void show() {
    field.setForeground(Color.BLACK);
    field.setToolTipText(null);
    if (!(value instanceof Number)) return;
    showing = true;
    field.setText(format.format(value));
    showing = false;
  }

  private void enter() {
    try {
      value = new ExpressionBuilder(field.getText()).build().evaluate();
    } catch (RuntimeException exc) {
      field.setForeground(Color.RED);
      field.setToolTipText(exc.getMessage());
      return;
    }
    show();
    variableChanged("variable", value);
    fire("action");
  }
}
