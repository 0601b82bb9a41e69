package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the runtime library's base of the drawn elements: a list of points that a
 * PlottingPanel2D draws as a line, as markers of markerStyle (RECTANGLE or ELLIPSE) edged in
 * color and filled in secondaryColor, or both.
 */
public class Element {
  public boolean noRepeat;
  public boolean connected = true;
  public String markerStyle;
  public int markerSize;
  public float lineWidth = 1;
  public Color color = Color.BLACK;
  public Color secondaryColor;
  private final List<double[]> points = new ArrayList<>();

  /** Adds a point; with noRepeat, a point equal to the last one is skipped. */
  public synchronized void addPoint(double x, double y) {
    double[] last = points.isEmpty() ? null : points.get(points.size() - 1);
    if (noRepeat && last != null && last[0] == x && last[1] == y) return;
    points.add(new double[] {x, y});
  }

  public synchronized void clear() { points.clear(); }

  /** A copy of the points, each {x, y}. */
  public synchronized double[][] getPoints() { return points.toArray(new double[0][]); }

  void draw(Graphics2D graphics, PlottingPanel2D panel) {
    double[][] all = getPoints();
    graphics.setStroke(new BasicStroke(lineWidth));
    if (connected && all.length > 1) {
      Path2D.Double path = new Path2D.Double();
      path.moveTo(panel.toPixelX(all[0][0]), panel.toPixelY(all[0][1]));
      for (double[] point : all) path.lineTo(panel.toPixelX(point[0]), panel.toPixelY(point[1]));
      graphics.setColor(color);
      graphics.draw(path);
    }
    if (markerStyle == null) return;
    for (double[] point : all) {
      double x = panel.toPixelX(point[0]) - markerSize, y = panel.toPixelY(point[1]) - markerSize;
      Shape marker = "ELLIPSE".equals(markerStyle) ? new Ellipse2D.Double(x, y, 2 * markerSize, 2 * markerSize)
          : new Rectangle2D.Double(x, y, 2 * markerSize, 2 * markerSize);
      if (secondaryColor != null) {
        graphics.setColor(secondaryColor);
        graphics.fill(marker);
      }
      graphics.setColor(color);
      graphics.draw(marker);
    }
  }
}
