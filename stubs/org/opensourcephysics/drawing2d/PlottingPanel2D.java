package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.text.DecimalFormat;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;

/**
 * Stand-in for the runtime library's PlottingPanel2D: a panel that draws its axes, with their
 * titles and end values, and its elements. Each axis runs over its set range, or over the range
 * of the elements' points when it autoscales, and the panel shows it widened on both sides by
 * its margin percentage.
 */
public class PlottingPanel2D extends JPanel {
  private static final int LEFT = 60, RIGHT = 20, TOP = 20, BOTTOM = 45;
  public boolean autoscaleX = true, autoscaleY = true;
  public double minimumX, maximumX = 1, minimumY, maximumY = 1;
  public double xMarginPercentage, yMarginPercentage;
  public String titleX = "", titleY = "";
  private final List<Element> elements = new CopyOnWriteArrayList<>();
  private double[] range = {0, 1, 0, 1};

  public PlottingPanel2D() {
    setBackground(Color.WHITE);
    setPreferredSize(new Dimension(600, 400));
    setMinimumSize(new Dimension(100, 100));
  }

  public void addElement(Element element) { elements.add(element); }

  /** The ends of the axes: {xmin, xmax, ymin, ymax}, set or autoscaled; the margins lie outside them. */
  public double[] getLimits() {
    double[] bounds = {Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE};
    for (Element element : elements) {
      for (double[] point : element.getPoints()) {
        bounds[0] = Math.min(bounds[0], point[0]);
        bounds[1] = Math.max(bounds[1], point[0]);
        bounds[2] = Math.min(bounds[2], point[1]);
        bounds[3] = Math.max(bounds[3], point[1]);
      }
    }
    boolean points = bounds[0] <= bounds[1];
    double[] limits = {minimumX, maximumX, minimumY, maximumY};
    if (autoscaleX && points) System.arraycopy(bounds, 0, limits, 0, 2);
    if (autoscaleY && points) System.arraycopy(bounds, 2, limits, 2, 2);
    for (int axis = 0; axis < 4; axis += 2) {
      if (limits[axis + 1] <= limits[axis]) {
        limits[axis] -= 0.5;
        limits[axis + 1] += 0.5;
      }
    }
    return limits;
  }

  double toPixelX(double x) {
    return LEFT + (x - range[0]) / (range[1] - range[0]) * (getWidth() - LEFT - RIGHT);
  }

  double toPixelY(double y) {
    return getHeight() - BOTTOM - (y - range[2]) / (range[3] - range[2]) * (getHeight() - TOP - BOTTOM);
  }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    Graphics2D graphics = (Graphics2D) g.create();
    double[] limits = getLimits();
    double marginX = (limits[1] - limits[0]) * xMarginPercentage / 100;
    double marginY = (limits[3] - limits[2]) * yMarginPercentage / 100;
    range = new double[] {limits[0] - marginX, limits[1] + marginX, limits[2] - marginY, limits[3] + marginY};
    int width = getWidth() - LEFT - RIGHT, height = getHeight() - TOP - BOTTOM;
    DecimalFormat format = new DecimalFormat("0.###");
    FontMetrics metrics = graphics.getFontMetrics();
    graphics.setColor(Color.BLACK);
    graphics.drawRect(LEFT, TOP, width, height);
    for (int end = 0; end < 2; end++) {
      String valueX = format.format(limits[end]), valueY = format.format(limits[2 + end]);
      int x = (int) toPixelX(limits[end]), y = (int) toPixelY(limits[2 + end]);
      graphics.drawLine(x, TOP + height, x, TOP + height + 4);
      graphics.drawString(valueX, x - metrics.stringWidth(valueX) / 2, TOP + height + 4 + metrics.getAscent());
      graphics.drawLine(LEFT - 4, y, LEFT, y);
      graphics.drawString(valueY, LEFT - 6 - metrics.stringWidth(valueY), y + metrics.getAscent() / 2);
    }
    graphics.drawString(titleX, LEFT + (width - metrics.stringWidth(titleX)) / 2, getHeight() - 6);
    Graphics2D vertical = (Graphics2D) graphics.create();
    vertical.rotate(-Math.PI / 2);
    vertical.drawString(titleY, -(TOP + (height + metrics.stringWidth(titleY)) / 2), 14);
    vertical.dispose();
    graphics.clipRect(LEFT, TOP, width + 1, height + 1);
    for (Element element : elements) element.draw(graphics, this);
    graphics.dispose();
  }
}
