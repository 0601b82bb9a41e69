/*
 * Generates a sequence, opens the testing window with Test Sequence, and checks its three plots
 * against values computed here from the model's sequence x. The plots are the running mean of the
 * k-th power with its bounds and expected line, the running mean of products of values a gap
 * apart, and the scatter of pairs. Most tests use the Mersenne Twister; the last uses the
 * congruential defaults to show their short period in the scatter.
 */
package TalmeRia.Topic_1___Basic_Monte_Carlo.No1_RandomGeneratorTest_pkg;

import static TalmeRia.Topic_1___Basic_Monte_Carlo.No1_RandomGeneratorTest_pkg.Driver.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.opensourcephysics.drawing2d.Element;

/**
 * The sequence testing window: the moment, correlation and scatter plots of a sequence.
 */
public class SequenceTestingTest {
  /**
   * Allows for rounding between the plot's running sums and the means summed here.
   */
  private static final double TOLERANCE = 1e-9;
  private No1_RandomGeneratorTest model;

  @After
  public void tearDown() throws Exception { stop(model); }

  /** Generates a Mersenne Twister sequence of n and clicks Test Sequence. */
  private No1_RandomGeneratorTestView testMersenneSequence(int n) throws Exception {
    model = start();
    click(model._view.MersenneGenerate);
    generate(model, n);
    click(model._view.TestButton);
    return model._view;
  }

  /**
   * Average of term(s) over s = 0 to n - 1, used to predict a plot's last point.
   */
  private double mean(int n, java.util.function.IntToDoubleFunction term) {
    double sum = 0;
    for (int s = 0; s < n; s++) sum += term.applyAsDouble(s);
    return sum / n;
  }

  private static Set<Double> ys(Element element) {
    return Arrays.stream(element.getPoints()).map(point -> point[1]).collect(Collectors.toSet());
  }

  @Test
  public void testSequenceOpensTheTestingWindowAndClosingItShowsTheButtonAgain() throws Exception {
    No1_RandomGeneratorTestView view = testMersenneSequence(10);
    Frame frame = showingFrame("Random Generator Test - Sequence Testing Frame");
    assertNotNull(frame);
    // While the testing window is open, Test Sequence is hidden; closing the window clears
    // showCalcFrame and shows the button again.
    assertFalse(view.TestButton.isVisible());
    close(frame);
    assertFalse(frame.isShowing());
    assertFalse(model.showCalcFrame);
    assertTrue(view.TestButton.isVisible());
  }

  @Test
  public void momentPlotShowsTheRunningMeanItsBoundsAndTheExpectedLine() throws Exception {
    No1_RandomGeneratorTestView view = testMersenneSequence(100);
    double[][] moment = view.MomentTrail.getPoints();
    assertEquals(100, moment.length);
    // Moment x runs from 1, so step 100 holds the mean of all 100 values at the starting power.
    assertArrayEquals(new double[] {100, mean(100, s -> model.x[s])}, moment[99], TOLERANCE);
    // Bound points come every 30 steps from step 1. At step 1 the upper bound is 0.5 plus
    // sqrt(1/12), the standard deviation of a uniform value on [0, 1).
    assertArrayEquals(new double[] {1, 31, 61, 91},
        Arrays.stream(view.MomentUpperBoundTrace.getPoints()).mapToDouble(point -> point[0]).toArray(), 0);
    assertEquals(0.5 + Math.sqrt(1 / 12.0), view.MomentUpperBoundTrace.getPoints()[0][1], TOLERANCE);
    double[][] line = view.MomentAnalyticCurve.getPoints();
    assertEquals(Set.of(0.5), ys(view.MomentAnalyticCurve));
    assertArrayEquals(new double[] {0, 100}, new double[] {line[0][0], line[line.length - 1][0]}, TOLERANCE);
    // The y limits must equal exactly the smallest and largest y over all four moment elements.
    Set<Double> all = new HashSet<>(ys(view.MomentTrail));
    all.addAll(ys(view.MomentUpperBoundTrace));
    all.addAll(ys(view.MomentLowerBoundTrace));
    all.addAll(ys(view.MomentAnalyticCurve));
    double[] limits = view.MomentPlottingPanel.getLimits();
    assertArrayEquals(new double[] {Collections.min(all), Collections.max(all)}, new double[] {limits[2], limits[3]}, 0);
  }

  @Test
  public void correlationPlotShowsTheRunningMeanOfProductsAndItsBounds() throws Exception {
    No1_RandomGeneratorTestView view = testMersenneSequence(100);
    double[][] correlation = view.CorrelationTrail.getPoints();
    // With gap 1, 100 values give 99 products; the last point averages x[s] * x[s + 1] for s = 0
    // to 98.
    assertEquals(99, correlation.length);
    assertEquals(mean(99, s -> model.x[s] * model.x[s + 1]), correlation[98][1], TOLERANCE);
    assertEquals(4, view.CorrelationLowerBoundTrace.getPoints().length);
    assertEquals(0.25 - Math.sqrt(1 / 24.0), view.CorrelationLowerBoundTrace.getPoints()[0][1], TOLERANCE);
    assertEquals(Set.of(0.25), ys(view.CorrelationAnalyticCurve));
  }

  @Test
  public void scatterPlotShowsConsecutivePairsInTheTraceColour() throws Exception {
    // 11 values give 5 pairs taken two at a time without overlap, from (x0, x1) to (x8, x9); the
    // odd x10 is left out.
    No1_RandomGeneratorTestView view = testMersenneSequence(11);
    double[][] pairs = view.ScatterPlotTrace.getPoints();
    assertEquals(5, pairs.length);
    assertArrayEquals(new double[] {model.x[8], model.x[9]}, pairs[4], 0);
    assertEquals(model.TraceColour, view.ScatterPlotTrace.color);
    assertEquals(model.TraceColour, view.ScatterPlotTrace.secondaryColor);
  }

  @Test
  public void newMomentAndGapRedrawTheirPlots() throws Exception {
    No1_RandomGeneratorTestView view = testMersenneSequence(60);
    // k = 2 turns the moment into the mean of squares, expected 1/3 for a uniform value. Over 60
    // steps the bounds have points only at steps 1 and 31.
    type(view.kField, "2");
    assertEquals(mean(60, s -> model.x[s] * model.x[s]), view.MomentTrail.getPoints()[59][1], TOLERANCE);
    assertEquals(Set.of(1 / 3.0), ys(view.MomentAnalyticCurve));
    assertEquals(2, view.MomentUpperBoundTrace.getPoints().length);
    // A gap of 3 leaves 60 - 3 = 57 products.
    type(view.CorrField, "3");
    assertEquals(57, view.CorrelationTrail.getPoints().length);
    assertEquals(mean(57, s -> model.x[s] * model.x[s + 3]), view.CorrelationTrail.getPoints()[56][1], TOLERANCE);
    // The text k+1 is not taken as a number: k stays 2 and the plot keeps 60 points.
    type(view.kField, "k+1");
    assertEquals(2, model.k);
    assertEquals(60, view.MomentTrail.getPoints().length);
  }

  @Test
  public void mersenneMomentAndCorrelationEndNearTheUniformValuesAndTheScatterFillsTheSquare() throws Exception {
    No1_RandomGeneratorTestView view = testMersenneSequence(1000);
    assertEquals(0.5, view.MomentTrail.getPoints()[999][1], 0.05);
    assertEquals(0.25, view.CorrelationTrail.getPoints()[998][1], 0.04);
    Set<Integer> cells = new HashSet<>();
    // The cell index is floor(4x) * 4 + floor(4y), from 0 to 15; for example, (0.3, 0.9) goes to 1
    // * 4 + 3 = 7. All 16 cells must be hit.
    for (double[] pair : view.ScatterPlotTrace.getPoints()) cells.add((int) (pair[0] * 4) * 4 + (int) (pair[1] * 4));
    assertEquals(16, cells.size());
  }

  /**
   * With a = 57, c = 1 and M = 256, the recurrence visits all 256 residues before repeating, so
   * pairs taken two at a time repeat after 128. 1000 values give 500 pairs but only 128 distinct
   * ones.
   */
  @Test
  public void congruentialDefaultsGiveAtMostHalfTheirPeriodOfDistinctPairs() throws Exception {
    model = start();
    generate(model, 1000);
    click(model._view.TestButton);
    Set<String> pairs = Arrays.stream(model._view.ScatterPlotTrace.getPoints()).map(Arrays::toString)
        .collect(Collectors.toSet());
    assertEquals(128, pairs.size());
  }
}
